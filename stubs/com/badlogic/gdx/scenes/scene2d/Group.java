// Stand-in for the engine's Group under its real name: the obfuscated group `e`. Own code written
// from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

public class Group extends com.badlogic.gdx.e.a.e {
}
