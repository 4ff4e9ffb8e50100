// Stand-in for the engine's DragListener (obfuscated name `g`): a touch that went down on its actor
// becomes a drag once it leaves a small square; drag start, each drag and drag stop are reported.
// Own code written from the project's calls.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.math.ah;

public class g implements d {

    private static final float TAP_SQUARE = 14;

    private final ah point = new ah();
    private float touchDownX, touchDownY;
    private int pressedPointer = -1;
    private boolean dragging;

    @Override
    public boolean a(c_2 event) {
        if (!(event instanceof f)) {
            return false;
        }
        f input = (f) event;
        input.toListenerCoordinates(point);
        switch (input.n()) {
        case touchDown:
            return a(input, point.g, point.h, input.o(), input.p());
        case touchDragged:
            if (input.o() == pressedPointer) {
                if (!dragging && (Math.abs(point.g - touchDownX) > TAP_SQUARE
                        || Math.abs(point.h - touchDownY) > TAP_SQUARE)) {
                    dragging = true;
                    c(input, point.g, point.h, input.o());
                }
                if (dragging) {
                    d(input, point.g, point.h, input.o());
                }
            }
            return true;
        case touchUp:
            b(input, point.g, point.h, input.o(), input.p());
            return true;
        default:
            return false;
        }
    }

    /** touchDown */
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) {
            return false;
        }
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    /** touchUp: ends a drag (drag stop) */
    public void b(f event, float x, float y, int pointer, int button) {
        if (pointer == pressedPointer) {
            if (dragging) {
                e(event, x, y, pointer);
            }
            dragging = false;
            pressedPointer = -1;
        }
    }

    /** dragStart */
    public void c(f event, float x, float y, int pointer) {
    }

    /** drag */
    public void d(f event, float x, float y, int pointer) {
    }

    /** dragStop */
    public void e(f event, float x, float y, int pointer) {
    }
}
