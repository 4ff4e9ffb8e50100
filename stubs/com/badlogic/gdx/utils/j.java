// Stand-in for the engine's IntMap (obfuscated name `j`): int keys, a public size field, iterable
// values. Own code written from the project's calls.
package com.badlogic.gdx.utils;

import java.util.HashMap;

public class j<V> {

    private final HashMap<Integer, V> map;

    /** size */
    public int a;

    public j() {
        this(16);
    }

    public j(int capacity) {
        this(capacity, 0.75f);
    }

    public j(int capacity, float loadFactor) {
        map = new HashMap<>(capacity, loadFactor);
    }

    /** put: the previous value or null */
    public V a(int key, V value) {
        V old = map.put(key, value);
        a = map.size();
        return old;
    }

    /** get or null */
    public V a(int key) {
        return map.get(key);
    }

    /** containsKey */
    public boolean e(int key) {
        return map.containsKey(key);
    }

    /** clear */
    public void a() {
        map.clear();
        a = 0;
    }

    /** values */
    public Iterable<V> b() {
        return map.values();
    }
}
