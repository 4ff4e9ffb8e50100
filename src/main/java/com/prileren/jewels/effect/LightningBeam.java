/*
 * Draws a short-lived cross of flame arms from one point toward the board edges, with a center
 * flame on top. configure sets the position, the arm distances and which arms show. Each update
 * adds delta to elapsed, which picks the animation frames for drawing.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.render.DrawUtils;

class LightningBeam extends b_2 {
    private int leftDist;
    private int rightDist;
    private int topDist;
    private int bottomDist;
    private boolean leftEnabled;
    private boolean rightEnabled;
    private boolean topEnabled;
    private boolean bottomEnabled;
    private float elapsed;
    /**
     * One strip is reused and re-pointed before each arm is drawn.
     */
    private final s strip = new s();

    private LightningBeam() {
    }

    public void configure(float x, float y, boolean left, boolean right, boolean top, boolean bottom) {
        b(x);
        c(y);
        // These are the distances to each edge of a 480-unit square. At x 100, y 300 they are left
        // 100, right 380, top 180 and bottom 300.
        leftDist = Math.round(x);
        rightDist = Math.round(480.0F - x);
        topDist = Math.round(480.0F - y);
        bottomDist = Math.round(y);
        leftEnabled = left;
        rightEnabled = right;
        topEnabled = top;
        bottomEnabled = bottom;
        elapsed = 0.0F;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        elapsed += delta;
        // The lifetime is 0.45 seconds of summed delta; the center flame stops earlier, at 0.3.
        if (elapsed > 0.45F) {
            a();
            ak.a(this);
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // additive blending
        batch.a(770, 1);
        float x = i(), y = j();
        s frame = FlameAssets.getFlameX().a(elapsed);
        int width = frame.r(), height = frame.s();
        float dx = -width / 2.0F;
        if (topEnabled) {
            // Each arm is at most one frame tall. With topDist 100 and a frame height of 300, the
            // strip is the 100-tall slice starting at 200 in the frame.
            int dist = Math.min(topDist, height);
            strip.a(frame, 0, height - dist, width, dist);
            batch.a(strip, x + dx, y, width, dist);
        }
        if (leftEnabled) {
            int dist = Math.min(leftDist, height);
            strip.a(frame, 0, height - dist, width, dist);
            // The other arms draw the same upward strip turned 90, 180 or -90 degrees about origin
            // -dx, 0, which sits on the beam's center point.
            batch.a(strip, x + dx, y, -dx, 0.0F, width, dist, 1, 1, 90);
        }
        if (bottomEnabled) {
            int dist = Math.min(bottomDist, height);
            strip.a(frame, 0, height - dist, width, dist);
            batch.a(strip, x + dx, y, -dx, 0.0F, width, dist, 1, 1, 180);
        }
        if (rightEnabled) {
            int dist = Math.min(rightDist, height);
            strip.a(frame, 0, height - dist, width, dist);
            batch.a(strip, x + dx, y, -dx, 0.0F, width, dist, 1, 1, -90);
        }
        strip.a((p) null);
        if (elapsed < 0.3F)
            DrawUtils.drawRegion(batch, FlameAssets.getFlame().a(elapsed), x, y);
        // Restores blend factors 770 and 771 (GL source alpha, one minus source alpha) so later
        // draws are not additive.
        batch.a(770, 771);
    }
}
