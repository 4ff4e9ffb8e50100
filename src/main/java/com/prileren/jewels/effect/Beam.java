/*
 * A pooled scene2d actor that draws one lightning beam through a centre point for 0.45 seconds,
 * then calls a() and hands itself back to Pools. setEndpoints must run after each Pools.obtain,
 * since it resets the clock and the vertical lengths. draw picks key frames from LightningTextures
 * by elapsed time and switches the batch to additive blending only for its own draws.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Pools;
import com.prileren.jewels.render.DrawUtils;

class Beam extends Actor {
    private boolean horizontal;
    private int topLength;
    private int bottomLength;
    /**
     * Seconds since setEndpoints; it picks the key frame and drives the 0.4-second centre flash
     * and the 0.45-second lifetime.
     */
    private float elapsed;
    /**
     * Reused for each clipped half, so draw allocates nothing per frame.
     */
    private final TextureRegion clipRegion = new TextureRegion();

    /**
     * Instances are obtained through Pools#obtain(Class).
     */
    private Beam() {
    }

    /**
     * Only the vertical branch (horizontal false) of draw reads these lengths. Example: centerY 100 gives 380 px
     * upward and 100 px downward within the 480-px height.
     */
    public void setEndpoints(float centerX, float centerY, boolean horizontal) {
        b(centerX);
        c(centerY);
        this.horizontal = horizontal;
        if (!horizontal) {
            topLength = Math.round(480.0f - centerY);
            bottomLength = Math.round(centerY);
        }
        elapsed = 0;
    }

    @Override
    public void a(float dt) {
        super.a(dt);
        elapsed += dt;
        if (elapsed > 0.45f) {
            a();
            Pools.free(this);
        }
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // additive blending (GL_SRC_ALPHA, GL_ONE)
        batch.setBlendFunction(770, 1);
        float x = i();
        float y = j();
        TextureRegion frame = LightningTextures.getLightningX().getKeyFrame(elapsed);
        int fw = frame.r();
        int fh = frame.s();
        float lx = x - fw / 2.0f;
        float ly = y;
        if (horizontal) {
            // Rotating by 90 and -90 about (fw/2, 0), the frame's bottom centre, turns the upward
            // frame into left and right arms from the centre.
            batch.draw(frame, lx, ly, fw / 2.0f, 0, fw, fh, 1, 1, 90);
            batch.draw(frame, lx, ly, fw / 2.0f, 0, fw, fh, 1, 1, -90);
        } else {
            // Each half keeps only the last th rows of the frame, so a beam near an edge is cut
            // short; with fh 512 and topLength 380, rows 132 to 511 are drawn.
            int th = Math.min(topLength, fh);
            clipRegion.setRegion(frame, 0, fh - th, fw, th);
            batch.draw(clipRegion, lx, ly, fw, th);
            int bh = Math.min(bottomLength, fh);
            clipRegion.setRegion(frame, 0, fh - bh, fw, bh);
            // The 180-degree turn about the bottom centre makes the lower half hang down from the
            // centre point.
            batch.draw(clipRegion, lx, ly, fw / 2.0f, 0, fw, bh, 1, 1, 180);
            // Drops the texture reference so the reused region does not keep pointing at the last
            // frame.
            clipRegion.setTexture(null);
        }
        if (elapsed < 0.4f) {
            DrawUtils.drawRegion((com.badlogic.gdx.graphics.g2d.i) batch, LightningTextures.getLightning().getKeyFrame(elapsed), x, y);
        }
        // back to normal blending (GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA)
        batch.setBlendFunction(770, 771);
    }
}
