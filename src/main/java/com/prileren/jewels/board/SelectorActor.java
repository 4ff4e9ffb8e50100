/*
 * Actor that marks the selected cell with four rotated corner sprites pulsing on a 0.6-second
 * cycle. It keeps the selected column and row, with -1 meaning nothing is selected. Each update it
 * clears itself once the cell no longer passes GameBoard.canSwap.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.render.DrawUtils;

public class SelectorActor extends b_2 {
    private final GameBoard board;
    private s texture;
    private float elapsed;
    private int selectedCol;
    private int selectedRow;

    public SelectorActor(GameBoard board) {
        this.board = board;
        texture = Assets.getBoardAtlas().a("selector");
        // Clearing in the constructor starts with no selection (-1, -1) and the actor hidden.
        clear();
    }

    public void select(int col, int row) {
        this.selectedCol = col;
        this.selectedRow = row;
        // The actor is moved to the cell's center so the corners are drawn around it. Resetting
        // elapsed restarts the pulse.
        b(Board.columnCenterX(col));
        c(Board.rowCenterY(row));
        a(true);
        elapsed = 0;
    }

    public void clear() {
        selectedCol = -1;
        selectedRow = -1;
        a(false);
    }

    public boolean isSelected() {
        // Only the column is checked, because clear sets both values to -1 together.
        return selectedCol != -1;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // The selection drops as soon as its cell fails canSwap, for example after the gem
        // under it changes.
        if (isSelected() && board.isValidCell(selectedCol, selectedRow)) {
            Cell cell = board.getCell(selectedCol, selectedRow);
            if (!GameBoard.canSwap(cell)) {
                clear();
            }
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        elapsed += com.badlogic.gdx.h.b.e();
        float angle = elapsed / 0.6f * 360f;
        // Each corner sits 30 units from the center, less 1.5 times z.c of the angle. For example,
        // elapsed 0.3 gives an angle of 180.
        float offset = 30f - 1.5f * z.c(angle);
        float x = i();
        float y = j();

        // Corners are drawn at top-left, bottom-left, bottom-right and top-right, rotated 0, 90,
        // 180 and 270 degrees.
        DrawUtils.drawRegionRotated(batch, texture, x - offset, y + offset, 0f);
        DrawUtils.drawRegionRotated(batch, texture, x - offset, y - offset, 90f);
        DrawUtils.drawRegionRotated(batch, texture, x + offset, y - offset, 180f);
        DrawUtils.drawRegionRotated(batch, texture, x + offset, y + offset, 270f);
    }

    public boolean isSelectedAt(int col, int row) {
        // After clear this is true only for (-1, -1).
        return this.selectedCol == col && this.selectedRow == row;
    }
}
