/*
 * Holds one ColumnAnimation per board column and forwards update, reset and shake to every column
 * in index order; each column itself decides whether a shake at (x, y) is near enough to act on.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;

public class ColumnAnimator {
    private final ColumnAnimation[] columns = new ColumnAnimation[Board.WIDTH];

    public ColumnAnimator(GameBoard board) {
        for (int i = 0; i < Board.WIDTH; ++i) {
            columns[i] = new ColumnAnimation(board, i);
        }
    }

    public void update(float delta) {
        for (int i = 0; i < Board.WIDTH; ++i) {
            columns[i].update(delta);
        }
    }

    public void reset() {
        for (int i = 0; i < Board.WIDTH; ++i) {
            columns[i].clear();
        }
    }

    public void shakeColumns(float x, float y) {
        for (int i = 0; i < Board.WIDTH; ++i) {
            columns[i].shake(x, y);
        }
    }
}
