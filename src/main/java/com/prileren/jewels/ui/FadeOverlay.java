/*
 * Draws a translucent rectangle with the game's shared shape renderer rather than the sprite batch
 * it is handed. Each draw runs beginBackdrop, fillRect and endBackdrop in that order, so blending
 * is on only around the fill. Subclasses can override fillRect to change the area without touching
 * GL state. fadeIn and fadeOut each call d() before queuing an action built from the duration.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.glutils.p;
import com.badlogic.gdx.h;
import com.prileren.jewels.JewelsGame;

public class FadeOverlay extends b_2 {
    /**
     * Extra multiplier on the fourth value given to the shape renderer, along with color.r and
     * parentAlpha. With the default 0.7 and both others at 1 the result is 0.7. It is never
     * clamped.
     */
    private float alpha;

    public FadeOverlay() {
        this(0.7f);
    }

    public FadeOverlay(float alpha) {
        setAlpha(alpha);
        a(b.c);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void fadeIn(float duration) {
        d();
        a(true);
        s().r = 0;
        a(a_2.c(duration));
    }

    public void fadeOut(float duration) {
        d();
        a(a_2.a(
            a_2.b(duration),
            a_2.a(false)));
    }

    @Override
    @Deprecated
    public void a(com.badlogic.gdx.e.a.a_2 action) {
        super.a(action);
    }

    @Override
    public void a(i batch, float parentAlpha) {
        beginBackdrop(batch, parentAlpha);
        fillRect(0, 0, 480, 800);
        endBackdrop(batch);
    }

    protected void beginBackdrop(i batch, float parentAlpha) {
        batch.d();
        // GL_BLEND with GL_SRC_ALPHA / GL_ONE_MINUS_SRC_ALPHA
        h.g.glEnable(3042);
        h.g.glBlendFunc(770, 771);
        JewelsGame.instance.shapeRenderer.a(JewelsGame.instance.camera.f);
        JewelsGame.instance.shapeRenderer.a(p.FilledRectangle);
        b color = s();
        JewelsGame.instance.shapeRenderer.a(color.o, color.p, color.q, color.r * parentAlpha * alpha);
    }

    protected void fillRect(float x, float y, float width, float height) {
        JewelsGame.instance.shapeRenderer.b(x, y, width, height);
    }

    protected void endBackdrop(i batch) {
        JewelsGame.instance.shapeRenderer.a();
        // Matches the glEnable in beginBackdrop. Subclasses overriding one of the pair must keep
        // the other.
        h.g.glDisable(3042);
        batch.b();
    }
}
