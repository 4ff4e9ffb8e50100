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

class ScoreDisplay extends b_2 {
    private g countUp;

    // Replaces any running count-up with a new one from 0 to the current score.
    public void updateScore() {
        // On the first call countUp is null; later, the old count-up is removed only while
        // countUp.b() still returns this display.
        if (countUp != null && countUp.b() == this) {
            b(countUp);
        }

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
        batch.a(1f, 0.8156863f, 0.16470589f, 1f);
        // The caption is right-aligned at x + 240 and the value starts at x + 250, leaving a
        // 10-unit gap.
        TextRenderer.drawTextAligned(batch, "SCORE:", i() + 240, j() + 4, 24,
                Align.Right);
        // updateScore must run before the first draw, since countUp starts null.
        TextRenderer.drawText(batch, String.valueOf(countUp.e()), i() + 250,
                j() + 4, 24);
        DrawUtils.popColor(batch);
    }
}
