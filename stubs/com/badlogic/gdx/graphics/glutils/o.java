// Stand-in for the engine's ShapeRenderer (obfuscated name `o`): a renderer stand-in that draws
// nothing; nothing reads its state back. Own code written from the project's calls.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class o {

    /** setProjectionMatrix */
    public void a(Matrix4 projection) {
    }

    /** begin */
    public void a(p shapeType) {
    }

    /** setColor */
    public void a(float red, float green, float blue, float alpha) {
    }

    /** filledRect */
    public void b(float x, float y, float width, float height) {
    }

    /** end */
    public void a() {
    }

    /** dispose */
    public void b() {
    }
}
