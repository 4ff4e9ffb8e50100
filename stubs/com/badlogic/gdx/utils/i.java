// Stand-in for the engine's IntArray (obfuscated name `i`): a growable int list with a public size
// field. Own code written from the project's calls.
package com.badlogic.gdx.utils;

public class i {

    private int[] items;

    /** size */
    public int b;

    public i() {
        this(true, 16);
    }

    /** ordered flag: removal here always keeps the order */
    public i(boolean ordered, int capacity) {
        items = new int[Math.max(capacity, 1)];
    }

    /** add */
    public void a(int value) {
        if (b == items.length) {
            items = java.util.Arrays.copyOf(items, b * 2);
        }
        items[b++] = value;
    }

    /** addAll */
    public void a(int... values) {
        for (int value : values) {
            a(value);
        }
    }

    /** pop */
    public int a() {
        return e(b - 1);
    }

    /** clear */
    public void b() {
        b = 0;
    }

    /** contains */
    public boolean c(int value) {
        return indexOf(value) >= 0;
    }

    /** removeValue: true when the value was there */
    public boolean d(int value) {
        int index = indexOf(value);
        if (index < 0) {
            return false;
        }
        e(index);
        return true;
    }

    /** removeIndex: the removed value */
    public int e(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + b);
        }
        int value = items[index];
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        b--;
        return value;
    }

    private int indexOf(int value) {
        for (int n = 0; n < b; n++) {
            if (items[n] == value) {
                return n;
            }
        }
        return -1;
    }
}
