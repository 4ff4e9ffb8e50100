/*
 * Turns touch events for pointer indexes below 10 into cell selection and swaps. A touch on a
 * selectable cell either swaps with a selected neighbour, selects the cell, or re-arms a cell that
 * is already selected. Dragging a selected cell more than DRAG_DISTANCE swaps it one step in the
 * dominant direction, and releasing a re-touched selected cell without a swap deselects it.
 * Per-pointer arrays keep each finger's start point, cell and flags apart.
 */
package com.prileren.jewels.input;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.ui.GameStage;

public class TouchInput implements d {

    /**
     * Drag threshold in the event's x/y units, measured from the touch-down point.
     */
    private static final int DRAG_DISTANCE = 24;
    /**
     * Offsets to the four edge neighbours, paired by index.
     */
    private static final int[] DX = {-1, 1, 0, 0};
    private static final int[] DY = {0, 0, -1, 1};

    private BoardListener listener;

    private float[] touchStartX = new float[10];
    private float[] touchStartY = new float[10];
    private int[] cellX = new int[10];
    private int[] cellY = new int[10];
    private boolean[] touchActive = new boolean[10];
    private boolean[] swapPending = new boolean[10];
    /**
     * Pointer that last selected a new cell; only its release can deselect.
     */
    private int activePointer;

    public TouchInput() {
        setListener(null);
    }

    public TouchInput(BoardListener listener) {
        setListener(listener);
    }

    public void setListener(BoardListener listener) {
        this.listener = (listener == null) ? NullBoardListener.getInstance() : listener;
    }

    @Override
    public boolean a(c_2 event) {
        if (event instanceof f) {
            f inputEvent = (f) event;
            final int pointer = inputEvent.o();

            if (pointer < 10) {
                final float x = inputEvent.l();
                final float y = inputEvent.m();

                switch (inputEvent.n()) {
                    case touchDown:
                        return onTouchDown(x, y, pointer);
                    case touchDragged:
                        return onTouchDragged(x, y, pointer);
                    case touchUp:
                        return onTouchUp(x, y, pointer);
                }
            }
        }

        return false;
    }

    private boolean onTouchDown(float x, float y, int pointer) {
        // Flags are reset first, so a drag left from an earlier touch on this pointer can't fire.
        touchActive[pointer] = false;
        swapPending[pointer] = false;

        final int tx0 = GameStage.toGridX(x);
        final int ty0 = GameStage.toGridY(y);

        if (listener.canSelect(tx0, ty0)) {
            // Tapping next to an already selected cell swaps with it
            for (int i = 0; i < DX.length; ++i) {
                final int tx1 = tx0 + DX[i];
                final int ty1 = ty0 + DY[i];

                // If the selected neighbour accepts a swap onto this cell, the tap is spent on that
                // swap and returns false without starting a drag.
                if (listener.isSelected(tx1, ty1) &&
                        listener.trySwap(tx1, ty1, tx0, ty0)) {
                    return false;
                }
            }

            // A cell that isn't selected is selected at once and becomes the active pointer. A selected
            // cell waits for a drag or a release.
            if (!listener.isSelected(tx0, ty0)) {
                listener.onSelect(tx0, ty0);
                activePointer = pointer;
            } else {
                swapPending[pointer] = true;
            }

            // Only selected cells arm drag tracking, which records the start point and the cell.
            if (listener.isSelected(tx0, ty0)) {
                touchActive[pointer] = true;
                touchStartX[pointer] = x;
                touchStartY[pointer] = y;
                cellX[pointer] = tx0;
                cellY[pointer] = ty0;
            }

            return true;
        } else {
            // A touch on an unselectable cell clears the selection and is not consumed.
            listener.onDeselect();
        }

        return false;
    }

    private boolean onTouchDragged(float x, float y, int pointer) {
        if (touchActive[pointer]) {
            float dx = x - touchStartX[pointer];
            float dy = y - touchStartY[pointer];
            float adx = (dx >= 0) ? dx : -dx;
            float ady = (dy >= 0) ? dy : -dy;
            int stepX, stepY;

            // Vertical wins only when strictly larger, so equal offsets go horizontal; for example
            // dx 30, dy -10 swaps to +x, and dx 10, dy 30 swaps to +y.
            if (ady > adx && ady > DRAG_DISTANCE) {
                stepX = 0;
                stepY = (dy > 0) ? 1 : -1;
            } else if (adx > DRAG_DISTANCE) {
                stepY = 0;
                stepX = (dx > 0) ? 1 : -1;
            } else if (ady > DRAG_DISTANCE) {
                stepX = 0;
                stepY = (dy > 0) ? 1 : -1;
            } else {
                return true;
            }

            if ((stepX != 0 || stepY != 0) &&
                    listener.trySwap(cellX[pointer], cellY[pointer],
                            stepX + cellX[pointer],
                            stepY + cellY[pointer])) {
                // After a successful swap this pointer stops dragging, and its release will not
                // deselect.
                touchActive[pointer] = false;
                swapPending[pointer] = false;
            }

            return true;
        }

        return false;
    }

    private boolean onTouchUp(float x, float y, int pointer) {
        // Matches a second touch on an already selected cell that produced no swap; releasing it
        // deselects, and the event is never consumed.
        if (activePointer == pointer && swapPending[pointer] &&
                listener.isSelected(cellX[pointer], cellY[pointer])) {
            listener.onDeselect();
        }

        return false;
    }
}
