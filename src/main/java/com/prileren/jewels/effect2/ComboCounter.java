/*
 * Shows the current combo number as a floating label once the combo reaches 3. spawn takes a
 * pooled instance, start stores the digits, resets alpha and queues the motion, and ResetAction
 * ends the chain. The draw method measures the digit glyphs from ComboAtlas, centres the digits
 * plus the title on the actor's x, and then draws the title after the last digit.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.actions.ResetAction;

public class ComboCounter extends b_2 implements aj {
    private String text;

    public static void spawn(int combo) {
        if (combo < 3) {
            return;
        }

        ComboCounter counter = ak.b(ComboCounter.class);

        counter.start(combo);
        GameStage.current().addEffect(counter, 3);
    }

    @Override
    public void c() {
        // Pool reset; start always sets text again, so drawing before start would fail on the
        // null.
        text = null;
    }

    public void start(int combo) {
        text = String.valueOf(combo);

        a(240f, 288f);
        // A reused instance was left faded out by its previous run, so alpha goes back to 1.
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
        float c = batch.e().b();
        b s = s();
        batch.a(s.o, s.p, s.q, s.r * parentAlpha);

        int length = text.length();
        float x = 0;
        for (int k = 0; k < length; k++) {
            x += ComboAtlas.getNumber(text.charAt(k) - '0').r();
        }
        // 249 is added to the summed digit width before halving; with two 30-wide digits, x = 60
        // and drawing starts at i() - 154.5.
        x = i() - (249 + x) * 0.5f;
        float y = j() - 33;
        for (int k = 0, len = text.length(); k < len; k++) {
            s glyph = ComboAtlas.getNumber(text.charAt(k) - '0');
            batch.a(glyph, x, y + 2);
            x += glyph.r();
        }
        // The title sits 16 units right of the last digit and 2 units below the digit baseline.
        batch.a(ComboAtlas.getTitle(), x + 16, y);

        batch.a(c);
    }
}
