/*
 * Actor shown only in Object arcade levels that marks, in each column, the active cell with the
 * lowest row index. The marker bobs on a 1.5-second cycle and is drawn at 0.8 alpha.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.board2.ArcadeType;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.state.GameState;

public class FallHintActor extends b_2 {
    public s fallTexture;
    private final Board board;
    private float phase;

    public FallHintActor(Board board) {
        this.board = board;
        fallTexture = Assets.getBoardAtlas().a("fall_position");
    }

    @Override
    public void a(i batch, float parentAlpha) {
        if (JewelsGame.adFreeTime.isArcadeMode() && GameState.type.arcadeType == ArcadeType.Object) {
            // phase advances by the frame delta inside draw and wraps at 1.5, so each cycle lasts
            // 1.5 seconds.
            phase += com.badlogic.gdx.h.b.e();

            if (phase > 1.5f) {
                phase %= 1.5f;
            }
            // phase / 1.5 * 360 maps the cycle onto 0..360 degrees for z.c. For example, phase
            // 0.75 gives 180.
            float yOffset = -13f + 2f * z.c(phase / 1.5f * 360f);
            DrawUtils.pushColor(batch);
            batch.a(1f, 1f, 1f, 0.8f);
            for (int col = 0; col < Board.WIDTH; col++) {
                for (int row = 0; row < Board.HEIGHT; row++) {
                    if (board.getCell(col, row).isActive()) {
                        DrawUtils.drawRegion(batch, fallTexture,
                                Board.columnCenterX(col), Board.rowToY(row) + yOffset);
                        // The break stops at the first active row, so each column gets at most one
                        // marker.
                        break;
                    }
                }
            }
            DrawUtils.popColor(batch);
        }
    }
}
