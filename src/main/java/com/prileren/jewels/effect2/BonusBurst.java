package com.prileren.jewels.effect2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.actions.ResetAction;
import com.prileren.jewels.render.DrawUtils;

public class BonusBurst extends b_2 implements aj {
    // sound ids, one per praise level
    private static int[] praiseSounds = {
        64,
        65,
        66,
        67,
        68
    };

    private int level;

    public static void spawn(int combo, int lastCombo) {
        if (combo < 3) {
            return;
        }
        // praise appears when the combo reaches 3, 5, 7, 9 or 11
        int praiseLevel = Math.min((combo - 3) / 2, 4);
        int threshold = 3 + praiseLevel * 2;
        // threshold never exceeds combo, so only lastCombo decides. It fires once when a threshold is
        // crossed. A jump from 2 to 8 shows only level 2, skipping the lower ones.
        if (combo >= threshold && lastCombo < threshold) {
            BonusBurst burst = ak.b(BonusBurst.class);
            burst.start(praiseLevel);

            GameStage.current().addEffect(burst, 3);
            AudioManager.playSound(praiseSounds[praiseLevel]);
        }
    }

    @Override
    public void c() {
        level = 0;
    }

    public void start(int level) {
        this.level = level;
        a(240f, 288f);
        s().r = 1;

        a(a_2.a(
            a_2.b(
                a_2.a(0f, 120f, 0.8f),
                a_2.a(0.3f, a_2.b(0.5f))
            ),
            ResetAction.obtain()
        ));
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // Read before the tint below and handed back after drawing.
        float c = batch.e().b();
        b s = s();
        batch.a(s.o, s.p, s.q, s.r * parentAlpha);

        DrawUtils.drawRegion(batch, ComboTextCache.getRegion(level), i(), j());

        batch.a(c);
    }
}
