// Stand-in for the engine's InputEvent under its real name: the stage fires these, so code testing
// for either name sees its input. Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent extends com.badlogic.gdx.e.a.f {
}
