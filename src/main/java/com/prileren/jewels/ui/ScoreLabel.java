/*
 * Draws a right-aligned "SCORE:" at i() plus 240 and a number at i() plus 250, both at j() plus 4,
 * reading the number from the action countUp. updateScore must run before the first draw, since
 * countUp starts null and the draw method calls countUp.e() without a check.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.a.g;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.b;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;

class ScoreLabel extends b_2 {
    private g countUp;

    public void updateScore() {
        // Skipped on the first call, when countUp is still null.
        if (countUp != null && countUp.b() == this)
            b(countUp);

        countUp = a_2.a(g.class);
        countUp.a(0);
        countUp.b(JewelsGame.adFreeTime.getScore());
        countUp.e(0.7f);
        countUp.a(b.q);
        a(countUp);
    }

    @Override
    public void a(i batch, float parentAlpha) {
        DrawUtils.pushColor(batch);
        batch.a(1.0f, 0.8156863f, 0.16470589f, 1.0f);
        TextRenderer.drawTextAligned(batch, "SCORE:", 240 + i(), j() + 4, 24, Align.Right);
        TextRenderer.drawText(batch, String.valueOf(countUp.e()), i() + 250, j() + 4, 22);
        DrawUtils.popColor(batch);
    }
}
