// Stand-in for the engine's SpriteBatch under its real name (the obfuscated `i` extends it): a
// renderer stand-in that draws nothing but keeps the state the code reads back (tint colour,
// blending on or off, transform matrix) and whether it is between begin and end. Own code written
// from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {

    final b color = new b(1f, 1f, 1f, 1f);
    final Matrix4 transform = new Matrix4();
    boolean blending = true;
    private boolean drawing;

    public void begin() {
        if (drawing) {
            throw new IllegalStateException("end must be called before begin");
        }
        drawing = true;
    }

    public void end() {
        if (!drawing) {
            throw new IllegalStateException("begin must be called before end");
        }
        drawing = false;
    }

    public void setColor(float red, float green, float blue, float alpha) {
        color.a(red, green, blue, alpha);
    }

    /** nothing is drawn, so the blend function has no effect */
    public void setBlendFunction(int src, int dst) {
    }

    /** nothing is drawn, so the projection has no effect */
    public void setProjectionMatrix(Matrix4 projection) {
    }

    public void draw(TextureRegion region, float x, float y) {
    }

    public void draw(TextureRegion region, float x, float y, float width, float height) {
    }

    public void draw(TextureRegion region, float x, float y, float originX, float originY, float width,
            float height, float scaleX, float scaleY, float rotation) {
    }
}
