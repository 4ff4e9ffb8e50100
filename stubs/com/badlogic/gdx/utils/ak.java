// Stand-in for the engine's Pools (obfuscated name `ak`; `Pools` is its real-named twin and shares
// these pools): one pool per class. Own code written from the project's calls.
package com.badlogic.gdx.utils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

public class ak {

    private static final HashMap<Class<?>, ArrayList<Object>> pools = new HashMap<>();

    private static ArrayList<Object> pool(Class<?> type) {
        return pools.computeIfAbsent(type, t -> new ArrayList<>());
    }

    /** obtain: a freed instance of exactly this class, or a new one from its no-arg constructor */
    public static synchronized <T> T b(Class<T> type) {
        ArrayList<Object> free = pool(type);
        if (!free.isEmpty()) {
            return type.cast(free.remove(free.size() - 1));
        }
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + type.getName(), e);
        }
    }

    /** free: resets a poolable and keeps the object for reuse */
    public static synchronized void a(Object object) {
        if (object instanceof aj) {
            ((aj) object).c();
        }
        pool(object.getClass()).add(object);
    }
}
