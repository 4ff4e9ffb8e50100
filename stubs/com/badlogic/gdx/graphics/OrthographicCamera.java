// Stand-in for the engine's OrthographicCamera: its combined matrix `f` maps the world to -1..1.
// Own code written from the project's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class OrthographicCamera {

    /** combined projection and view matrix */
    public final Matrix4 f = new Matrix4();

    /** views 0..width, 0..height; with yDown, y runs from the top */
    public void setToOrtho(boolean yDown, float width, float height) {
        if (yDown) {
            f.a(0f, height, width, -height);
        } else {
            f.a(0f, 0f, width, height);
        }
    }
}
