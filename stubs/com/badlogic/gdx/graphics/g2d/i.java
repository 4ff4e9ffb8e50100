// Stand-in for the engine's SpriteBatch under its obfuscated name: the one batch the game makes,
// also usable as the real-named SpriteBatch. Draws nothing; keeps the state the code reads back.
// Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.math.Matrix4;

public class i extends SpriteBatch {

    /** begin */
    public void b() {
        begin();
    }

    /** end */
    public void d() {
        end();
    }

    /** dispose */
    public void c() {
    }

    /** flush: nothing is pending */
    public void f() {
    }

    /** getColor */
    public b e() {
        return color;
    }

    /** setColor */
    public void a(b tint) {
        color.a(tint);
    }

    /** setColor */
    public void a(float red, float green, float blue, float alpha) {
        color.a(red, green, blue, alpha);
    }

    /** setColor from the packed form of e().b() */
    public void a(float packedColor) {
        color.a(packedColor);
    }

    /** setBlendFunction */
    public void a(int src, int dst) {
        setBlendFunction(src, dst);
    }

    /** disableBlending */
    public void g() {
        blending = false;
    }

    /** enableBlending */
    public void h() {
        blending = true;
    }

    /** isBlendingEnabled */
    public boolean j() {
        return blending;
    }

    /** getTransformMatrix */
    public Matrix4 i() {
        return transform;
    }

    /** setTransformMatrix */
    public void a(Matrix4 transform) {
        this.transform.a(transform);
    }

    /** draw at the region's size */
    public void a(s region, float x, float y) {
    }

    /** draw stretched */
    public void a(s region, float x, float y, float width, float height) {
    }

    /** draw scaled and rotated (degrees, counter-clockwise) about the origin */
    public void a(s region, float x, float y, float originX, float originY, float width, float height,
            float scaleX, float scaleY, float rotation) {
    }
}
