package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.render.DrawUtils;

/**
 * Four rotated corner marks around the selected cell. -1 means nothing is selected.
 */
public class SelectorActor extends b_2 {
    private final GameBoard board;
    private s texture;
    private float elapsed;
    private int row;
    private int col;

    public SelectorActor(GameBoard board) {
        this.board = board;
        texture = Assets.getBoardAtlas().a("selector");
        // Starts hidden with the -1 sentinel until select is called.
        clear();
    }

    public void select(int row, int col) {
        this.row = row;
        this.col = col;
        b(Board.columnCenterX(row));
        c(Board.rowCenterY(col));
        a(true);
        elapsed = 0;
    }

    public void clear() {
        row = -1;
        col = -1;
        a(false);
    }

    public boolean isSelected() {
        return row != -1;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // The selection drops as soon as its cell fails canMoveLeft, for example after the gem
        // under it changes.
        if (isSelected() && board.isValidCell(row, col)) {
            Cell cell = board.getCell(row, col);
            if (!GameBoard.canMoveLeft(cell)) {
                clear();
            }
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        elapsed += com.badlogic.gdx.h.b.e();
        // One oscillation every 0.6 s, restarted by select. The offset swings around 30 by 1.5
        // times the oscillator value.
        float rate = elapsed / 0.6f * 360f;
        float offset = 30f - 1.5f * z.c(rate);
        float x = i();
        float y = j();

        DrawUtils.drawRegionRotated(batch, texture, x - offset, y + offset, 0f);
        DrawUtils.drawRegionRotated(batch, texture, x - offset, y - offset, 90f);
        DrawUtils.drawRegionRotated(batch, texture, x + offset, y - offset, 180f);
        DrawUtils.drawRegionRotated(batch, texture, x + offset, y + offset, 270f);
    }

    public boolean isSelectedAt(int col, int row) {
        return this.row == col && this.col == row;
    }
}
