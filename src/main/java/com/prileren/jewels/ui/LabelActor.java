/*
 * Draws a fixed text at a fixed font size through TextRenderer. It tints the batch with the color
 * from s(), with its last component scaled by parentAlpha, all inside a pushColor/popColor pair.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;

public class LabelActor extends b_2 {
    /**
     * Text and font size are set only by the constructor; no method changes them later.
     */
    private String text;
    private float fontSize;

    public LabelActor(String text, float fontSize) {
        this.text = text;
        this.fontSize = fontSize;
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // As in ScoreDisplay, the text is drawn between pushColor and popColor.
        DrawUtils.pushColor(batch);

        b color = s();
        // Only the fourth component is scaled: an r of 0.5 with parentAlpha 0.4 gives 0.2.
        batch.a(color.o, color.p, color.q, color.r * parentAlpha);
        TextRenderer.drawText(batch, text, i(), j(), fontSize);
        DrawUtils.popColor(batch);
    }
}
