// Stand-in for the engine's Pools (real name): the same pools as its obfuscated twin `ak`.
package com.badlogic.gdx.utils;

public class Pools {

    public static <T> T obtain(Class<T> type) {
        return ak.b(type);
    }

    public static void free(Object object) {
        ak.a(object);
    }
}
