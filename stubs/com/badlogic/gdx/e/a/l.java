// Stand-in for the engine's Touchable (obfuscated name `l`): whether hit testing may pick an actor.
// Own code written from the project's calls.
package com.badlogic.gdx.e.a;

public enum l {
    enabled, disabled
}
