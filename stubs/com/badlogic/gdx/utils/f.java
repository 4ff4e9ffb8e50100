// Stand-in for the engine's FloatArray (obfuscated name `f`), used as a stack. Own code written
// from the project's calls.
package com.badlogic.gdx.utils;

public class f {

    private float[] items = new float[16];
    private int size;

    /** add */
    public void a(float value) {
        if (size == items.length) {
            items = java.util.Arrays.copyOf(items, size * 2);
        }
        items[size++] = value;
    }

    /** pop */
    public float a() {
        if (size == 0) {
            throw new IllegalStateException("empty");
        }
        return items[--size];
    }
}
