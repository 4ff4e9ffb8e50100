/*
 * A one-shot action placed on the jewel's game board that clears a row band, a column band, or
 * both through a special jewel. execute marks every non-special, non-object piece inside a band as
 * special, schedules its clear and lock, and pulls it toward the blasting jewel. It then flags the
 * matched cells for 0.4 seconds.
 */
package com.prileren.jewels.effect;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;

class LineBlast extends OneShotAction {
    private Jewel jewel;
    private float startX, startY;
    /**
     * cellsX sets the height of the row band and cellsY the width of the column band; zero leaves
     * that band empty.
     */
    private int cellsX, cellsY;

    public static void blast(Jewel jewel) {
        float x = jewel.i();
        float y = jewel.j();
        // Type 1 blasts both bands, type 2 the row only, type 3 the column only; other types do
        // nothing.
        switch (jewel.getType()) {
        case 1:
            spawn(jewel, x, y, 1, 1);
            break;
        case 2:
            spawn(jewel, x, y, 1, 0);
            break;
        case 3:
            spawn(jewel, x, y, 0, 1);
            break;
        default:
            break;
        }
    }

    public static void blastAt(Jewel jewel, int column, int row, int cellsX, int cellsY) {
        spawn(jewel, Board.columnToX(column), Board.rowToY(row), cellsX, cellsY);
    }

    private static void spawn(Jewel jewel, float startX, float startY, int cellsX, int cellsY) {
        LineBlast action = com.badlogic.gdx.e.a.a.a_2.a(LineBlast.class);
        action.jewel = jewel;
        action.startX = startX;
        action.startY = startY;
        action.cellsX = cellsX;
        action.cellsY = cellsY;
        // Added to the board returned by getGameBoard, and execute casts its actor back to
        // GameBoard.
        jewel.getGameBoard().a(action);
    }

    @Override
    public void c() {
        super.c();
        jewel = null;
    }

    @Override
    public void execute() {
        GameBoard board = (GameBoard) a;
        jewel.lockFor(0.6f);
        float left = startX - 30.0f;
        // With cellsY 0, right equals left and no x can pass the test, so only the row band
        // clears.
        float right = left + cellsY * Board.GRID_SIZE;
        float bottom = startY - 30.0f;
        float top = bottom + cellsX * Board.GRID_SIZE;
        for (int x = 0; x < Board.WIDTH; ++x) {
            for (int y = 0; y < Board.HEIGHT; ++y) {
                Jewel target = board.getCell(x, y).getPiece();
                if (target != null && !target.isSpecial() && !target.isObjectType()) {
                    float tx = target.i(), ty = target.j();
                    if (tx >= left && tx < right || ty >= bottom && ty < top) {
                        // A target caught mid-swap with another jewel finishes that swap first,
                        // unless it shares the blaster's pair.
                        if (target.pair != null && target.pair != jewel.pair) {
                            target.pair.finishSwap();
                        }
                        target.setSpecial(true);
                        target.runClearAction(0.25f, 20);
                        target.lockFor(0.6f);
                        target.startSwapAction(0.25f, jewel);
                    }
                }
            }
        }
        // Cell ranges are clamped to 0..WIDTH and 0..HEIGHT so the marking loops stay on the
        // board.
        int x1 = Board.xToColumn(startX + 30.0f);
        int x2 = x1 + cellsY;
        x1 = Math.max(0, Math.min(Board.WIDTH, x1));
        x2 = Math.max(0, Math.min(Board.WIDTH, x2));
        int y1 = Board.yToRow(startY + 30.0f);
        int y2 = y1 + cellsX;
        y1 = Math.max(0, Math.min(Board.HEIGHT, y1));
        y2 = Math.max(0, Math.min(Board.HEIGHT, y2));

        for (int y = y1; y < y2; ++y) {
            for (int x = 0; x < Board.WIDTH; ++x) {
                board.getCell(x, y).markMatch(0.4f);
            }
        }
        // Rows y1 to y2 were marked above, so the column band skips them to avoid marking crossing
        // cells twice.
        for (int x = x1; x < x2; ++x) {
            for (int y = 0; y < y1; ++y) {
                board.getCell(x, y).markMatch(0.4f);
            }
            for (int y = y2; y < Board.HEIGHT; ++y) {
                board.getCell(x, y).markMatch(0.4f);
            }
        }
    }
}
