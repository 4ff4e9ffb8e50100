/*
 * Plays an animation at a point for a fixed time with additive blending, scaled and rotated. show
 * takes a pooled instance and sets animation, duration, position, scale and rotation before adding
 * it on layer 1. Each update adds delta to elapsed, which also picks the keyframe. The update
 * frees the instance once elapsed passes duration.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.render.DrawUtils;

/**
 * Timed effect that ends once elapsed passes duration. c() clears the frame time and animation, so a
 * reused instance starts again from frame time zero.
 */
public class SpriteFlash extends b_2 implements aj {
    private a_2 animation;
    private float duration;
    private float elapsed;

    public static void show(a_2 animation, float duration, float x, float y, float rotation) {
        // Scale 1 on both axes, with the given rotation.
        show(animation, duration, x, y, 1, rotation);
    }

    public static void show(a_2 animation, float duration, float x, float y, float scale,
            float rotation) {
        SpriteFlash flash = ak.b(SpriteFlash.class);
        flash.setAnimation(animation);
        flash.setDuration(duration);
        flash.b(x);
        flash.c(y);
        flash.j(scale);
        flash.k(rotation);
        // duration is not cleared by c(), but show always sets it before the flash is added.
        GameStage.current().addEffect(flash, 1);
    }

    public void setAnimation(a_2 animation) {
        this.animation = animation;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        elapsed += delta;
        // The test is strict: with duration 0.5 and frames of 0.2, elapsed reaches 0.6 on the
        // third update, and the flash ends then.
        if (elapsed > duration) {
            a();
            ak.a(this);
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // Additive blending brightens what lies below; it must be put back at the end, or every
        // later draw would be additive too.
        batch.a(770, 1); // GL_SRC_ALPHA, GL_ONE

        float scaleX = p();
        float scaleY = q();
        // At scale 1 the keyframe is drawn at its own size; otherwise width and height are scaled,
        // e.g. a 64 by 32 frame at scale 1.5 becomes 96 by 48.
        if (scaleX == 1 && scaleY == 1) {
            DrawUtils.drawRegionRotated(batch, animation.a(elapsed), i(), j(), r());
        } else {
            s keyframe = animation.a(elapsed);
            float width = keyframe.r() * scaleX;
            float height = keyframe.s() * scaleY;
            DrawUtils.drawRegionSized(batch, keyframe, i(), j(), width, height, r());
        }

        // Restores normal alpha blending for the rest of the batch.
        batch.a(770, 771); // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
    }

    @Override
    public void c() {
        elapsed = 0;
        animation = null;
    }
}
