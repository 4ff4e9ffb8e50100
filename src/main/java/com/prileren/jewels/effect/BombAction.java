/*
 * Runs a bomb's board effect once, on the jewel stored in gem before the action is queued. It hits
 * jewels in the bomb's column and in each neighbouring column that exists, within a vertical
 * window. It then marks the block of cells around the bomb and shakes the board columns at the
 * bomb's center.
 */
package com.prileren.jewels.effect;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;

class BombAction extends OneShotAction {
    Jewel gem;

    private BombAction() {
    }

    /**
     * Also drops the gem reference, so gem must be set again before the next execute.
     */
    @Override
    public void c() {
        super.c();
        gem = null;
    }

    @Override
    public void execute() {
        strikeColumns();
        dimNeighbors();
        ((GameBoard) a).shakeColumns(gem.getCenterX(), gem.getCenterY());
    }

    private void strikeColumns() {
        gem.lockFor(0.25F);
        int column = Board.xToColumn(gem.getCenterX());
        strikeColumn(column);
        if (column > 0)
            strikeColumn(column - 1);
        if (column + 1 < Board.WIDTH)
            strikeColumn(column + 1);
    }

    private void strikeColumn(int column) {
        // The window reaches 90 above and below the bomb's y. For a bomb at y 200, only jewels
        // from 110 up to but not including 290 are hit.
        float minY = gem.j() - 90.0F;
        float maxY = gem.j() + 90.0F;
        float y;
        GameBoard board = (GameBoard) a;
        for (int row = 0; row < Board.HEIGHT; row++) {
            Jewel otherGem = board.getCell(column, row).getPiece();
            if (otherGem == null || otherGem.isSpecial() || otherGem.isObjectType())
                continue;
            // A highlighted jewel is judged by its cell's y rather than by its own.
            if (otherGem.isHighlighted())
                y = otherGem.getCell().j();
            else
                y = otherGem.j();
            // The range is half-open, 180 wide: a value exactly at maxY is not hit.
            if (y >= minY && y < maxY) {
                // If a hit jewel's pair differs from the bomb's pair, that pair's swap is finished
                // before the jewel is cleared.
                if (otherGem.pair != null && otherGem.pair != gem.pair)
                    otherGem.pair.finishSwap();
                otherGem.setSpecial(true);
                otherGem.runClearAction(0.1F, 20);
                otherGem.lockFor(0.25F);
                otherGem.startSwapAction(0.1F, gem);
            }
        }
    }

    private void dimNeighbors() {
        int column = Board.xToColumn(gem.getCenterX()), row = Board.yToRow(gem.getCenterY());
        // The bounds are clamped to 0..7, so a bomb in column 0 marks columns 0 and 1 only.
        int x1 = Math.max(column - 1, 0), x2 = Math.min(column + 1, 7);
        int y1 = Math.max(row - 1, 0), y2 = Math.min(row + 1, 7);
        GameBoard board = (GameBoard) a;
        for (int ix = x1; ix <= x2; ix++)
            for (int iy = y1; iy <= y2; iy++) {
                // The center cell is included.
                board.getCell(ix, iy).markMatch(0.4F);
            }
    }
}
