/*
 * Draws one frame of the hyper curve animation, chosen by elapsed time, at the actor's position
 * with its color, scale and angle. It is additively blended and lasts until duration has passed.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.render.DrawUtils;

class SpinParticle extends b_2 implements aj {
    float scale, angle;
    private float elapsed;
    float duration;

    private SpinParticle() {
    }

    @Override
    public void c() {
        elapsed = 0.0F;
    }

    public void onFinished() {

    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // elapsed stops growing at duration, and the actor ends in the same update that reaches
        // it; a duration of 0 ends it on the first update.
        if (elapsed < duration)
            elapsed += delta;
        if (elapsed >= duration) {
            a();
            ak.a(this);
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // additive blending
        batch.a(770, 1);
        DrawUtils.pushColor(batch);
        b color = s();
        batch.a(color.o, color.p, color.q, color.r * parentAlpha);
        float x = i(), y = j();
        s frame = HyperAssets.getHyperCurve().a(elapsed);
        float width = frame.r();
        // The pivot is the frame's bottom middle at x, y, and 90 is subtracted from angle before
        // rotating.
        batch.a(frame, x - width * 0.5F, y, width * 0.5F, 0.0F, width, frame.s(), scale,
                scale, angle - 90.0F);
        DrawUtils.popColor(batch);
        batch.a(770, 771);
    }
}
