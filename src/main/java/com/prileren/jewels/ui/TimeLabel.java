/*
 * Shows "TIME:" right-aligned at i() plus 240 and a minutes:seconds value at i() plus 250, counted
 * by the action countUp. updateTime must run before the first draw because countUp starts null.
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

class TimeLabel extends b_2 {
    private g countUp;

    public void updateTime() {
        if (countUp != null && countUp.b() == this)
            b(countUp);

        countUp = a_2.a(g.class);
        countUp.a(0);
        // Rounds to the nearest second by adding 0.5 before truncating: 83.6 gives 84.
        countUp.b((int)(JewelsGame.adFreeTime.time.totalTime + 0.5f));
        countUp.e(0.7f);
        countUp.a(b.q);
        a(countUp);
    }

    @Override
    public void a(i batch, float parentAlpha) {
        DrawUtils.pushColor(batch);
        batch.a(1.0f, 0.8156863f, 0.16470589f, 1.0f);
        TextRenderer.drawTextAligned(batch, "TIME:", 240 + i(), j() + 4, 24, Align.Right);
        int seconds = countUp.e();
        int minutes = seconds / 60;
        // 84 becomes 1:24; values under ten seconds get a leading zero, so 65 shows as 1:05.
        seconds %= 60;
        TextRenderer.drawText(batch, minutes + ((seconds < 10) ? ":0" : ":") + seconds,
            i() + 250, j() + 4, 22);
        DrawUtils.popColor(batch);
    }
}
