/*
 * Sends debug, info, error and exception messages to com.badlogic.gdx.h.a methods, each with a tag
 * that tagOf derives from the first argument.
 */
package com.prileren.jewels.util;

import java.util.Locale;

public class Log {

    /**
     * Strings serve as the tag unchanged, a Class gives its simple name, any other object gives
     * its runtime class's simple name, and null gives "null".
     */
    private static String tagOf(Object objOrClz) {
        if (objOrClz == null) {
            return "null";
        } else if (objOrClz instanceof String) {
            return (String)objOrClz;
        } else if (objOrClz instanceof Class) {
            Class<?> clz = (Class<?>)objOrClz;
            return clz.getSimpleName();
        } else {
            return objOrClz.getClass().getSimpleName();
        }
    }

    public static void debug(Object objOrClz, String message) {
        com.badlogic.gdx.h.a.c(tagOf(objOrClz), message);
    }

    public static void info(Object objOrClz, String message) {
        com.badlogic.gdx.h.a.a(tagOf(objOrClz), message);
    }

    public static void infof(Object objOrClz, String format, Object... args) {
        // Locale.US keeps number and decimal formatting the same whatever the device locale is.
        info(objOrClz, String.format(Locale.US, format, args));
    }

    public static void error(Object objOrClz, String message) {
        com.badlogic.gdx.h.a.b(tagOf(objOrClz), message);
    }

    public static void exception(Object objOrClz,
            String message, Exception e) {
        com.badlogic.gdx.h.a.a(tagOf(objOrClz), message, e);
    }

}
