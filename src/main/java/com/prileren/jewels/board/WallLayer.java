/*
 * Stores which cell edges carry walls, answers whether a move between two neighboring cells
 * crosses one, and draws the wall sprites. Wall flags are loaded from the same layout bytes as the
 * board.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.prileren.jewels.board2.LevelConfig;

import java.util.Arrays;

public class WallLayer extends b_2 {
    /**
     * verticalWalls[c][r] marks a wall between columns c and c+1 in row r. horizontalWalls[c][g]
     * marks a wall between rows g and g+1 in column c.
     */
    private final boolean[][] verticalWalls;
    private final boolean[][] horizontalWalls;

    public WallLayer() {
        verticalWalls = new boolean[7][8];
        horizontalWalls = new boolean[8][7];
    }

    public boolean canPass(int x1, int y1, int x2, int y2) {
        // A step between cells that are not adjacent is refused before any wall is looked up.
        if (!Board.isAdjacent(x1, y1, x2, y2)) return false;
        if (x1 != x2) {
            // A sideways step checks the wall to the right of the lower column. For example, (2,3)
            // to (3,3) reads verticalWalls[2][3].
            if (verticalWalls[Math.min(x1, x2)][y1]) {
                return false;
            }
        } else if (horizontalWalls[x1][Math.min(y1, y2)]) {
            return false;
        }
        return true;
    }

    public void clearWalls() {
        for (boolean[] row : verticalWalls) {
            Arrays.fill(row, false);
        }
        for (boolean[] row : horizontalWalls) {
            Arrays.fill(row, false);
        }
    }

    public void loadWalls(byte[][] walls) {
        // Each flag comes from the byte of the cell on its left or its lower-indexed side. Bytes
        // of the last column and row are read only for the other direction.
        for (int col = 0; col < 7; col++) {
            for (int row = 0; row < Board.HEIGHT; row++) {
                verticalWalls[col][row] = LevelConfig.hasVerticalWall(walls[col][row]);
            }
        }
        for (int gap = 0; gap < 7; gap++) {
            for (int col = 0; col < Board.WIDTH; col++) {
                horizontalWalls[col][gap] = LevelConfig.hasHorizontalWall(walls[col][gap]);
            }
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        // Called on every draw, so textures are fetched again after a dispose clears them.
        WallTextures.load();
        for (int col = 0; col < 7; col++) {
            for (int row = 0; row < Board.HEIGHT; row++) {
                if (verticalWalls[col][row]) {
                    batch.a(WallTextures.vertical,
                            Board.columnToX(col + 1) - 3.5f,
                            Board.rowToY(row) - 4f);
                }
            }
        }
        for (int gap = 0; gap < 7; gap++) {
            for (int col = Board.WIDTH; --col >= 0; ) {
                if (horizontalWalls[col][gap]) {
                    batch.a(WallTextures.horizontal,
                            Board.columnToX(col) - 4f,
                            Board.rowToY(gap + 1) - 3.5f);
                }
            }
        }
    }
}
