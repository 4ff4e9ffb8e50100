// Stand-in for the engine's Vector2 (obfuscated name `ah`). Own code written from the project's calls.
package com.badlogic.gdx.math;

public class ah {

    /** x, y */
    public float g, h;

    /** set */
    public ah a(float x, float y) {
        g = x;
        h = y;
        return this;
    }
}
