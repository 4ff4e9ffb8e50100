// Stand-in for the engine's ScrollPane (obfuscated name `a_2`): shows its widget through its own
// area, scrolled by dragging and flinging; amounts run from 0 (left/top) to the widget's overhang.
// A drag ends the other touches' focus, so it never clicks the widget's buttons. Own code written
// from the project's calls.
package com.badlogic.gdx.e.a.b;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.n;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.j;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.ag;

public class a_2 extends com.badlogic.gdx.e.a.e {

    private static final float TAP_SQUARE = 14, FLING_TIME = 1, OVERSCROLL = 50;

    private b_2 widget;
    private float amountX, amountY, visualAmountX, visualAmountY;
    private boolean overscrollX = true, overscrollY = true;
    private int dragPointer = -1;
    private boolean dragging;
    private float startX, startY, lastX, lastY, movedX, movedY;
    private float velocityX, velocityY, flingTimer;
    private final ag scissor = new ag();

    private final d dragListener = new d() {
        @Override
        public boolean a(c_2 event) {
            return event instanceof f && drag((f) event);
        }
    };

    public a_2(b_2 widget) {
        if (widget != null) {
            d(widget);
        }
        a(dragListener);
    }

    /** setWidget */
    public void d(b_2 widget) {
        if (this.widget != null) {
            this.widget.a();
        }
        this.widget = widget;
        b(widget);
    }

    /** setOverscroll: whether a drag may pull past the ends (it springs back) */
    public void a(boolean overscrollX, boolean overscrollY) {
        this.overscrollX = overscrollX;
        this.overscrollY = overscrollY;
    }

    /** scrollX */
    protected void m(float pixelsX) {
        amountX = pixelsX;
    }

    /** scrollY */
    protected void n(float pixelsY) {
        amountY = pixelsY;
    }

    /** visualScrollX */
    protected void o(float pixelsX) {
        visualAmountX = pixelsX;
    }

    /** visualScrollY */
    protected void p(float pixelsY) {
        visualAmountY = pixelsY;
    }

    private float maxX() {
        return Math.max(0, widget.k() - k());
    }

    private float maxY() {
        return Math.max(0, widget.l() - l());
    }

    private static float clamp(float value, float max, boolean overscroll) {
        float over = overscroll ? OVERSCROLL : 0;
        return Math.max(-over, Math.min(max + over, value));
    }

    private boolean drag(f event) {
        switch (event.n()) {
        case touchDown:
            if (dragPointer != -1 || widget == null) {
                return false;
            }
            dragPointer = event.o();
            startX = lastX = event.l();
            startY = lastY = event.m();
            flingTimer = 0;
            return true;
        case touchDragged:
            if (event.o() != dragPointer) {
                return false;
            }
            if (!dragging && (Math.abs(event.l() - startX) > TAP_SQUARE
                    || Math.abs(event.m() - startY) > TAP_SQUARE)) {
                dragging = true;
                e().cancelTouchFocus(dragListener);
            }
            if (dragging) {
                float dx = event.l() - lastX, dy = event.m() - lastY;
                movedX += dx;
                movedY += dy;
                // The content follows the finger: up raises it, which scrolls towards the bottom.
                m(clamp(amountX - dx, maxX(), overscrollX));
                n(clamp(amountY + dy, maxY(), overscrollY));
            }
            lastX = event.l();
            lastY = event.m();
            return true;
        case touchUp:
            if (event.o() != dragPointer) {
                return false;
            }
            if (dragging) {
                flingTimer = FLING_TIME;
            }
            dragging = false;
            dragPointer = -1;
            return true;
        default:
            return false;
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (widget == null) {
            return;
        }
        if (dragging && delta > 0) {
            // the finger's speed over the last frame, kept for a fling
            velocityX = movedX / delta;
            velocityY = movedY / delta;
            movedX = movedY = 0;
        } else if (flingTimer > 0) {
            float slow = flingTimer / FLING_TIME;
            m(clamp(amountX - velocityX * slow * delta, maxX(), false));
            n(clamp(amountY + velocityY * slow * delta, maxY(), false));
            flingTimer -= delta;
        } else if (!dragging) {
            // an overscroll springs back
            m(amountX + (clamp(amountX, maxX(), false) - amountX) * Math.min(1, delta * 10));
            n(amountY + (clamp(amountY, maxY(), false) - amountY) * Math.min(1, delta * 10));
        }
        o(amountX);
        p(amountY);
        layoutWidget();
    }

    private void layoutWidget() {
        widget.a(-visualAmountX, visualAmountY - maxY());
    }

    /** hit: only inside the pane's area */
    @Override
    public b_2 a(float x, float y, boolean touchable) {
        if (x < 0 || x >= k() || y < 0 || y >= l()) {
            return null;
        }
        return super.a(x, y, touchable);
    }

    /** draw: the widget, clipped to the pane */
    @Override
    public void a(i batch, float parentAlpha) {
        if (widget == null) {
            return;
        }
        layoutWidget();
        j stage = e();
        n.a(stage.e(), c(), ag.a.a(0, 0, k(), l()), scissor);
        if (n.a(scissor)) {
            super.a(batch, parentAlpha);
            batch.f();
            n.a();
        }
    }
}
