// Stand-in for the engine's Actions under its real name: the obfuscated factories `e.a.a.a_2`, which
// take the real-named Interpolation too (it extends the obfuscated one). Own code written from the
// project's calls.
package com.badlogic.gdx.scenes.scene2d.actions;

public class Actions extends com.badlogic.gdx.e.a.a.a_2 {
}
