// Stand-in for the engine's Array (real name; its obfuscated twin `a_2` extends it): a growable
// list with a public size field. Own code written from the project's calls.
package com.badlogic.gdx.utils;

import java.util.Iterator;
import java.util.NoSuchElementException;

import com.badlogic.gdx.math.z;

public class Array<T> implements Iterable<T> {

    private Object[] items;

    /** size */
    public int b;

    public Array() {
        this(16);
    }

    public Array(int capacity) {
        items = new Object[Math.max(capacity, 1)];
    }

    /** add */
    public void a(T value) {
        if (b == items.length) {
            items = java.util.Arrays.copyOf(items, b * 2);
        }
        items[b++] = value;
    }

    public void add(T value) {
        a(value);
    }

    /** addAll */
    public void a(Array<? extends T> other) {
        for (int n = 0; n < other.b; n++) {
            a(other.a(n));
        }
    }

    /** get */
    @SuppressWarnings("unchecked")
    public T a(int index) {
        if (index < 0 || index >= b) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + b);
        }
        return (T) items[index];
    }

    /** pop: removes and returns the last item */
    public T a() {
        return b(b - 1);
    }

    /** peek: the last item */
    public T b() {
        return a(b - 1);
    }

    public T peek() {
        return b();
    }

    /** removeIndex */
    public T b(int index) {
        T value = a(index);
        System.arraycopy(items, index + 1, items, index, b - index - 1);
        items[--b] = null;
        return value;
    }

    /** indexOf, by identity or by equals */
    private int indexOf(T value, boolean identity) {
        for (int n = 0; n < b; n++) {
            if (identity ? items[n] == value : java.util.Objects.equals(items[n], value)) {
                return n;
            }
        }
        return -1;
    }

    /** contains */
    public boolean a(T value, boolean identity) {
        return indexOf(value, identity) >= 0;
    }

    /** removeValue */
    public boolean c(T value, boolean identity) {
        int index = indexOf(value, identity);
        if (index < 0) {
            return false;
        }
        b(index);
        return true;
    }

    /** clear */
    public void c() {
        java.util.Arrays.fill(items, 0, b, null);
        b = 0;
    }

    public void clear() {
        c();
    }

    /** random item, null when empty */
    @SuppressWarnings("unchecked")
    public T d() {
        return b == 0 ? null : (T) items[z.b.nextInt(b)];
    }

    /** toArray of the given element type */
    @SuppressWarnings("unchecked")
    public <V> V[] a(Class<V> type) {
        V[] result = (V[]) java.lang.reflect.Array.newInstance(type, b);
        System.arraycopy(items, 0, result, 0, b);
        return result;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int next;

            @Override
            public boolean hasNext() {
                return next < b;
            }

            @Override
            @SuppressWarnings("unchecked")
            public T next() {
                if (next >= b) {
                    throw new NoSuchElementException();
                }
                return (T) items[next++];
            }
        };
    }
}
