/*
 * Returns an int's decimal string, calling String.valueOf only when cache.a(v) gives null and then
 * storing the result.
 */
package com.prileren.jewels.util;

import com.badlogic.gdx.utils.j;

public class IntStringCache {

    private static j<String> cache = new j<String>(1024);

    public static String toCachedString(int v) {
        String str = cache.a(v);
        if (str == null) {
            str = String.valueOf(v);
            cache.a(v, str);
        }
        return str;
    }

}
