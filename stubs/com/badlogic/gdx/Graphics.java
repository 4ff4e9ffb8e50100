// Stand-in for the engine's graphics access: frame time and the view's size in pixels.
package com.badlogic.gdx;

public interface Graphics {
    /** Seconds since the previous frame. */
    float e();

    int getWidth();

    int getHeight();
}
