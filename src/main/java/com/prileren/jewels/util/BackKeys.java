/*
 * Tests whether an event is an f instance whose n() equals g.keyUp and whose q() passes
 * isBackKeyCode, each method building on the next.
 */
package com.prileren.jewels.util;

import com.badlogic.gdx.e.a.c_2;

public class BackKeys {

    public static boolean isBackKeyEvent(c_2 event) {
        // The instanceof check guards the cast, so other event types give false instead of
        // throwing.
        return (event instanceof com.badlogic.gdx.e.a.f)
            && isBackKeyUpEvent((com.badlogic.gdx.e.a.f)event);
    }

    public static boolean isBackKeyUpEvent(com.badlogic.gdx.e.a.f keyEvent) {
        return keyEvent.n() == com.badlogic.gdx.e.a.g.keyUp
            && isBackKeyCode(keyEvent.q());
    }

    // 4 is the back key, 131 is escape
    public static boolean isBackKeyCode(int keycode) {
        return keycode == 4
            || keycode == 131;
    }

}
