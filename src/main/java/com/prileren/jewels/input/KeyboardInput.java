/*
 * Keeps the last mouse position from mouseMoved events. On a W, A, S or D key press it selects the
 * grid cell under that position and asks the listener to swap it with its neighbour in the key's
 * direction. Other events and keys return false.
 */
package com.prileren.jewels.input;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.ui.GameStage;

public class KeyboardInput implements d {

    private BoardListener listener;
    private float mouseX;
    private float mouseY;

    public KeyboardInput() {
        setListener(null);
    }

    public KeyboardInput(BoardListener listener) {
        setListener(listener);
    }

    public void setListener(BoardListener listener) {
        this.listener = (listener == null) ? NullBoardListener.getInstance() : listener;
    }

    @Override
    public boolean a(c_2 event) {
        if (event instanceof f) {
            f inputEvent = (f) event;
            switch (inputEvent.n()) {
                case mouseMoved:
                    return onMouseMoved(inputEvent);
                case keyDown:
                    return onKeyDown(inputEvent);
            }
        }

        return false;
    }

    private boolean onMouseMoved(f inputEvent) {
        mouseX = inputEvent.l();
        mouseY = inputEvent.m();

        return true;
    }

    private boolean onKeyDown(f inputEvent) {
        int dx = 0;
        // Minus one row is the default, so S changes nothing; W is plus one row, and A and D move
        // along x.
        int dy = -1;

        switch (inputEvent.q()) {
            case 29: // A
                dx = -1;
                dy = 0;
                break;
            case 32: // D
                dy = 0;
                dx = 1;
                break;
            case 47: // S
                break;
            case 51: // W
                dy = 1;
                break;
            default:
                // dx is still 0 here, so unhandled keys return false.
                return dx != 0;
        }

        final int tx0 = GameStage.toGridX(mouseX);
        final int ty0 = GameStage.toGridY(mouseY);
        final int tx1 = tx0 + dx;
        final int ty1 = ty0 + dy;

        // Both cells must be selectable; the key counts as handled even when the swap is refused.
        if (listener.canSelect(tx0, ty0) &&
                listener.canSelect(tx1, ty1)) {
            listener.onSelect(tx0, ty0);
            listener.trySwap(tx0, ty0, tx1, ty1);
        }

        return true;
    }
}
