// Stand-in for the engine's input processor: the key and touch events the Android backend
// delivers, in view pixels with y down.
package com.badlogic.gdx;

public interface InputProcessor {
    /** Key down. */
    boolean a(int keycode);

    /** Key up. */
    boolean b(int keycode);

    /** Key typed. */
    boolean a(char character);

    /** Touch down. */
    boolean a_(int screenX, int screenY, int pointer, int button);

    /** Touch up. */
    boolean b(int screenX, int screenY, int pointer, int button);

    /** Touch dragged. */
    boolean a(int screenX, int screenY, int pointer);
}
