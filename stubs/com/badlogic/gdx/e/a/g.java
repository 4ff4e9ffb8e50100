// Stand-in for the engine's InputEvent.Type (obfuscated name `g`). Own code written from the
// project's calls; keyTyped is the stage's own.
package com.badlogic.gdx.e.a;

public enum g {
    touchDown, touchUp, touchDragged, mouseMoved, keyDown, keyUp, keyTyped
}
