/*
 * Shows a "+score" label that floats up from a given point and fades, drawn from FloatScoreCache
 * glyphs in one colour. spawn takes a pooled instance, init sets text, colour, position, alpha and
 * the action chain, and ResetAction ends it. Each draw sums the glyph widths to centre the text on
 * x.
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

/**
 * c() clears nothing, since init overwrites text, color and alpha on every spawn.
 */
public class FloatText extends b_2 implements aj {

    private String text;
    private int color;

    public static void spawn(int score, float x, float y, int color) {
        FloatText floatText = ak.b(FloatText.class);
        floatText.init(score, x, y, color);

        GameStage.current().addEffect(floatText, 3);
    }

    @Override
    public void c() {

    }

    public void init(int score, float x, float y, int color) {
        // A score of 150 gives "+150", four glyphs; only '+' and digits have glyphs, so score is
        // expected to be non-negative.
        text = "+" + score;
        this.color = color;

        a(x, y);
        // The last fade left a pooled text at alpha 0.
        s().r = 1f;

        // Same chain shape as ComboCounter, but the move is 80 rather than 120.
        a(a_2.a(
            a_2.b(
                a_2.a(0f, 80f, 0.8f),
                a_2.a(0.3f, a_2.b(0.5f))
            ),
            ResetAction.obtain()
        ));
    }

    @Override
    public void a(i batch, float parentAlpha) {
        int length = text.length();
        float x = 0;
        for (int k = 0; k < length; k++) {
            x += FloatScoreCache.getGlyph(text.charAt(k), color).r();
        }
        // With glyphs summing to 60 units wide, drawing starts at i() - 30, so the text is centred
        // on x.
        x = i() - x * 0.5f;
        // Glyphs are drawn 13 units below the actor's y.
        float y = j() - 13;
        // The actor's alpha carries the fade; the batch colour is put back afterwards.
        float oldPackedColor = batch.e().b();
        b c = s();
        batch.a(c.o, c.p, c.q, c.r * parentAlpha);
        for (int k = 0, len = text.length(); k < len; k++) {
            s glyph = FloatScoreCache.getGlyph(text.charAt(k), color);
            batch.a(glyph, x, y);
            x += glyph.r();
        }
        batch.a(oldPackedColor);
    }
}
