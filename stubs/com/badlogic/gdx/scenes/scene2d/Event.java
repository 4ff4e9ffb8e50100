// Stand-in for the engine's Event under its real name: the supertype of the obfuscated event `c_2`,
// which does the work. Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Event {
}
