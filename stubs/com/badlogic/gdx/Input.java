// Stand-in for the engine's input access, written for this project's callers; the Android
// backend's view implements it.
package com.badlogic.gdx;

public interface Input {
    /** Whether the back key goes to the game instead of closing the activity. */
    void a(boolean catchBack);

    /** null allowed. */
    void setInputProcessor(InputProcessor processor);

    InputProcessor getInputProcessor();
}
