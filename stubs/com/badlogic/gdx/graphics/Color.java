// Stand-in for the engine's Color under its real name: fields r, g, b, a = red, green, blue, alpha.
// Own code written from the project's calls.
package com.badlogic.gdx.graphics;

public class Color {

    public float r, g, b, a;

    public Color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.a = a;
    }
}
