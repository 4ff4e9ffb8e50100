/*
 * Animates the jewels of one board column. Each update binds a FallingSprite to every idle jewel,
 * moves pieces down into empty fallable cells or spawns new ones above the board, relinks the
 * sprites lowest row first, then steps them in that order so each sprite sees the one below it
 * already updated. The sprites array is indexed by row and follows the pieces: when dropSprites
 * moves a jewel, its sprite moves too. shake reuses the sync and queue steps to give one jewel an
 * upward speed.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.util.NodeQueue;

class ColumnAnimation {
    private final GameBoard board;
    private final int column;
    /**
     * One slot per row, filled only while that row's jewel has a sprite.
     */
    private final FallingSprite[] sprites = new FallingSprite[8];
    private final NodeQueue<FallingSprite> fallingQueue = new NodeQueue<>();

    public ColumnAnimation(GameBoard board, int column) {
        this.board = board;
        this.column = column;
    }

    public void update(float delta) {
        syncSprites();
        dropSprites();
        rebuildQueue();

        // The head is the lowest row, so a sprite's previousFalling is the one it rests on.
        FallingSprite sprite = fallingQueue.getHead();
        while (sprite != null) {
            sprite.update(delta);
            sprite = sprite.nextFalling();
        }
    }

    public void clear() {
        fallingQueue.clear();
        for (int i = 0; i < 8; ++i) {
            if (sprites[i] != null) {
                ak.a(sprites[i]);
                sprites[i] = null;
            }
        }
    }

    // Kicks the first jewel above y upwards; columns next to the touched one get a smaller kick.
    public void shake(float x, float y) {
        final int cx = Board.xToColumn(x);
        final int xDiff = Math.abs(cx - column);

        // From here on xDiff is 0 or 1.
        if (xDiff > 1) {
            return;
        }

        syncSprites();
        rebuildQueue();
        final float top = y - 30;

        FallingSprite sprite = fallingQueue.getHead();
        while (sprite != null) {
            // Walks up from the lowest row and acts only on the first jewel whose j() exceeds top,
            // then stops whether or not it was kicked.
            if (sprite.jewel.j() > top) {
                // Example: a touch at y = 400 gives top 370, so the touched column aims for 550
                // and each neighbour for 520.
                final float targetY = top + 180 - xDiff * 30;
                if (sprite.jewel.j() < targetY) {
                    final float gap = targetY - sprite.jewel.j();
                    // Launch speed that reaches targetY under gravity
                    final float targetSpeed = (float) Math.sqrt(gap * -2 * -1920f);
                    // The speed only ever rises here; a gap of 60 gives sqrt(60 × 3840) = 480.
                    // Jewels stacked above are carried up by snapToAbove.
                    if (sprite.speed < targetSpeed) {
                        sprite.jewel.setFalling(true);
                        sprite.speed = targetSpeed;
                    }
                }
                break;
            }
            sprite = sprite.nextFalling();
        }
    }

    private void syncSprites() {
        for (int y = 0; y < Board.HEIGHT; ++y) {
            Cell cell = getCell(y);
            Jewel jewel = cell.getPiece();
            if (jewel != null && jewel.isIdle()) {
                if (sprites[y] == null) {
                    sprites[y] = ak.b(FallingSprite.class);
                }
                sprites[y].jewel = jewel;
            } else if (sprites[y] != null) {
                ak.a(sprites[y]);
                sprites[y] = null;
            }
        }
    }

    private void dropSprites() {
        int scanFrom = 0;
        for (int y = 0; y < Board.HEIGHT; ++y) {
            Cell cell = getCell(y);
            // scanFrom carries over between rows, so a row already used as a source in this pass
            // is not scanned again.
            if (cell.getPiece() != null || !cell.isActive() || !cell.isFallable()) {
                continue;
            }

            scanFrom = Math.max(scanFrom, y + 1);
            while (scanFrom < 8) {
                Cell next = getCell(scanFrom);
                if (next.getPiece() != null || !next.isMatchable()) {
                    break;
                }
                ++scanFrom;
            }

            if (scanFrom < 8) {
                Cell next = getCell(scanFrom);
                if (next.getPiece() == null) {
                    // Blocked by a cell pieces can't fall through; resume at that cell
                    y = scanFrom - 1;
                    continue;
                }
                if (!GameBoard.canFall(next)) {
                    // Blocked by a piece that can't fall; resume above it
                    y = scanFrom;
                    continue;
                }
                Jewel jewel = next.getPiece();
                jewel.setFalling(true);
                cell.setPiece(jewel);
                // The sprite follows its jewel to the lower row.
                sprites[y] = sprites[scanFrom];
                sprites[scanFrom++] = null;
                continue;
            }

            // Nothing left above: spawn a new jewel stacked above the board
            Jewel jewel = board.spawnGem(column, y);
            jewel.setFalling(true);
            jewel.b(cell.i());
            // Each spawn in one pass takes the next scanFrom, so the second spawn sits one
            // Board.GRID_SIZE above the first.
            jewel.c(spawnY(scanFrom++));

            sprites[y] = ak.b(FallingSprite.class);
            sprites[y].jewel = jewel;
        }
    }

    private void rebuildQueue() {
        fallingQueue.clear();
        for (int i = 0; i < 8; ++i) {
            if (sprites[i] != null) {
                fallingQueue.add(sprites[i]);
            }
        }
    }

    private Cell getCell(int row) {
        return board.getCell(column, row);
    }

    private float spawnY(int y) {
        // Row indexes of 8 or more only; the result grows by Board.GRID_SIZE per row past
        // Board.HEIGHT.
        assert y >= 8;
        return 800f - board.j() + (y - Board.HEIGHT) * Board.GRID_SIZE;
    }
}
