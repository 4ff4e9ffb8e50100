/*
 * Actor that points four animated arrows at a hinted jewel. It follows the jewel's center each
 * update and hides itself after 3 seconds, or once the jewel turns special or loses its cell.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.render.DrawUtils;

public class HintActor extends b_2 {
    private s hintTexture = Assets.getBoardAtlas().a("hinter");
    private Jewel hintGem;
    private float elapsed;

    public HintActor() {
        a(false);
    }

    public void showHint(Jewel gem) {
        // A new hint clears pending actions, makes the actor visible from alpha 0, starts the
        // 0.6-second action and restarts the 3-second timer. A null gem hides it instead.
        if (gem != null) {
            hintGem = gem;
            d();
            a(true);
            s().r = 0.0f;
            a(com.badlogic.gdx.e.a.a.a_2.c(0.6f));
            elapsed = 0;
        } else {
            hide();
        }
    }

    public void hide() {
        // The hide sequence is queued only while a gem is shown, so repeated calls do not stack
        // it.
        if (hintGem != null) {
            hintGem = null;
            a(com.badlogic.gdx.e.a.a.a_2.a(com.badlogic.gdx.e.a.a.a_2.b(0.3f), com.badlogic.gdx.e.a.a.a_2.a(false)));
        }
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        if (elapsed >= 3
                || hintGem != null && (hintGem.isSpecial() || hintGem.getCell() == null)) {
            hide();
            return;
        }
        if (hintGem != null) {
            a(hintGem.getCenterX(), hintGem.getCenterY());
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // elapsed advances only when the actor is drawn, and it drives both the bobbing and the
        // 3-second limit.
        elapsed += com.badlogic.gdx.h.b.e();
        float angle = elapsed / 0.6f * 360f;
        // The arrows sit 30 units from the center, moved by 3 times z.d of an angle that completes
        // 360 degrees every 0.6 seconds.
        float hintOffset = 30f + 3f * z.d(angle);
        float x = i();
        float y = j();

        DrawUtils.pushColor(batch);
        com.badlogic.gdx.graphics.b color = s();
        batch.a(color.o, color.p, color.q, color.r * parentAlpha);

        // Four copies of the same texture are drawn above, below, left and right, rotated 0, 180,
        // 90 and 270 degrees.
        DrawUtils.drawRegionRotated(batch, hintTexture, x, y + hintOffset, 0f);
        DrawUtils.drawRegionRotated(batch, hintTexture, x, y - hintOffset, 180f);
        DrawUtils.drawRegionRotated(batch, hintTexture, x - hintOffset, y, 90f);
        DrawUtils.drawRegionRotated(batch, hintTexture, x + hintOffset, y, 270f);

        DrawUtils.popColor(batch);
    }
}
