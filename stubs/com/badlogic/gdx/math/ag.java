// Stand-in for the engine's Rectangle (obfuscated name `ag`). Own code written from the project's calls.
package com.badlogic.gdx.math;

public class ag {

    /** shared scratch instance */
    public static ag a = new ag();

    /** x, y, width, height */
    public float c, d, e, f;

    public ag() {
    }

    public ag(float x, float y, float width, float height) {
        a(x, y, width, height);
    }

    /** set */
    public ag a(float x, float y, float width, float height) {
        c = x;
        d = y;
        e = width;
        f = height;
        return this;
    }
}
