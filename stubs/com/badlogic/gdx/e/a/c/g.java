// Stand-in for the engine's DragListener (obfuscated name `g`): a touch that went down on its actor
// becomes a drag once it leaves a small square; drag start, each drag and drag stop are reported.
// Own code written from the project's calls.
package com.badlogic.gdx.e.a.c;

import com.badlogic.gdx.e.a.f;

public class g extends TouchListener {

    private static final float TAP_SQUARE = 14;

    private float touchDownX, touchDownY;
    private int pressedPointer = -1;
    private boolean dragging;

    /** touchDown */
    @Override
    public boolean a(f event, float x, float y, int pointer, int button) {
        if (pressedPointer != -1) {
            return false;
        }
        pressedPointer = pointer;
        touchDownX = x;
        touchDownY = y;
        return true;
    }

    @Override
    void dragged(f event, float x, float y, int pointer) {
        if (pointer == pressedPointer) {
            if (!dragging && (Math.abs(x - touchDownX) > TAP_SQUARE
                    || Math.abs(y - touchDownY) > TAP_SQUARE)) {
                dragging = true;
                c(event, x, y, pointer);
            }
            if (dragging) {
                d(event, x, y, pointer);
            }
        }
    }

    /** touchUp: ends a drag (drag stop) */
    @Override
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
