/*
 * Actor that draws warning strips along the board edges, faded by the stage's glow alpha. It
 * always draws an above strip at y 0 and a below strip at y 463, then adds a fourth strip whose
 * kind and position depend on arcade mode.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.ui.GameStage;

public class BorderWarning extends b_2 {
    private s aboveTexture;
    private s belowTexture;

    public BorderWarning() {
        aboveTexture = Assets.getBoardAtlas().a("border_warning_above");
        belowTexture = Assets.getBoardAtlas().a("border_warning_below");
    }

    @Override
    public void a(i batch, float parentAlpha) {
        float scale = GameStage.current().getGlowAlpha();
        // At zero alpha it returns before pushColor, so no color is pushed and none has to be
        // popped.
        if (scale == 0) return;
        DrawUtils.pushColor(batch);
        batch.a(1f, 1f, 1f, scale);
        batch.a(aboveTexture, 0, 0);
        batch.a(belowTexture, 0, 463);
        // In arcade mode the extra strip is a below strip at y -40. Otherwise it is an above strip
        // at y 503.
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            batch.a(belowTexture, 0, -40);
        } else {
            batch.a(aboveTexture, 0, 503);
        }
        DrawUtils.popColor(batch);
    }
}
