// Stand-in for the engine's Matrix4: a 4x4 float matrix, column-major (val[column * 4 + row]).
// Own code written from its callers (batch, camera, scene-graph transforms and clipping).
package com.badlogic.gdx.math;

public class Matrix4 {

    public final float[] val = new float[16];

    public Matrix4() {
        c();
    }

    /** identity */
    public Matrix4 c() {
        java.util.Arrays.fill(val, 0f);
        val[0] = val[5] = val[10] = val[15] = 1f;
        return this;
    }

    /** set: copies other */
    public Matrix4 a(Matrix4 other) {
        System.arraycopy(other.val, 0, val, 0, 16);
        return this;
    }

    /** translate: this = this * translation */
    public Matrix4 a(float x, float y, float z) {
        return mul(new int[] { 12, 13, 14 }, x, y, z);
    }

    /** scale: this = this * scaling */
    public Matrix4 b(float x, float y, float z) {
        return mul(new int[] { 0, 5, 10 }, x, y, z);
    }

    /** rotate counter-clockwise about the z axis: this = this * rotation */
    public Matrix4 a(float degrees) {
        float radians = (float) Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return mul(new int[] { 0, 1, 4, 5 }, cos, sin, -sin, cos);
    }

    /** setToOrtho2D: maps x..x+width, y..y+height (near 0, far 1) to -1..1 */
    public Matrix4 a(float x, float y, float width, float height) {
        c();
        val[0] = 2f / width;
        val[5] = 2f / height;
        val[10] = -2f;
        val[12] = -(2f * x + width) / width;
        val[13] = -(2f * y + height) / height;
        val[14] = -1f;
        return this;
    }

    /** this = this * m, where m is the identity with the values at those places */
    private Matrix4 mul(int[] at, float... values) {
        float[] m = new float[16];
        m[0] = m[5] = m[10] = m[15] = 1f;
        for (int i = 0; i < at.length; i++) {
            m[at[i]] = values[i];
        }
        float[] result = new float[16];
        for (int column = 0; column < 4; column++) {
            for (int row = 0; row < 4; row++) {
                float sum = 0f;
                for (int k = 0; k < 4; k++) {
                    sum += val[k * 4 + row] * m[column * 4 + k];
                }
                result[column * 4 + row] = sum;
            }
        }
        System.arraycopy(result, 0, val, 0, 16);
        return this;
    }
}
