/*
 * Holds the board's gem actors in two groups, with a dim overlay between them. It also keeps
 * per-column color queues for new gems and a queue of special types. spawnGem, writeGems and
 * releaseOverlayId put gems in the falling group, addSettled puts them in the settled group, and
 * reset frees both. The overlay fades in when the first overlay id is taken and fades out when the
 * last is released. updateSpawn hands queued types to plain gems high on the board.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.board2.JewelColors;
import com.prileren.jewels.ui.FadeOverlay;
import com.prileren.jewels.util.ArrayShuffler;
import com.prileren.jewels.util.IdPool;

public class GemLayer extends e {
    private final GameBoard board;
    private final e fallingLayer;
    private final e settledLayer;
    private final FadeOverlay dimOverlay;
    private final IdPool overlayIds;
    /**
     * One queue of color values per column. spawnGem takes from the front of its column's queue
     * before it picks a random color.
     */
    private final com.badlogic.gdx.utils.i[] columnQueues;
    private final com.badlogic.gdx.utils.i spawnQueue;
    /**
     * Column indices 0..WIDTH-1. updateSpawn shuffles them in place, so the order changes from
     * call to call.
     */
    private final int[] columnOrder;

    public GemLayer(GameBoard board) {
        this.board = board;
        c(480, 480);

        fallingLayer = new e();
        fallingLayer.c(480, 480);
        settledLayer = new e();
        settledLayer.c(480, 480);
        dimOverlay = new FadeOverlay(0.7f);
        overlayIds = new IdPool();

        b(fallingLayer);
        b(dimOverlay);
        // Children are added as falling layer, dim overlay, settled layer, so the overlay sits
        // between the two gem groups.
        b(settledLayer);

        columnQueues = new com.badlogic.gdx.utils.i[Board.WIDTH];
        for (int i = 0; i < Board.WIDTH; i++) {
            columnQueues[i] = new com.badlogic.gdx.utils.i();
        }
        spawnQueue = new com.badlogic.gdx.utils.i();

        columnOrder = new int[Board.WIDTH];
        for (int i = 0; i < Board.WIDTH; i++) {
            columnOrder[i] = i;
        }
    }

    /**
     * Frees every gem in both groups and turns off the overlay. It also forgets all overlay ids
     * and empties both kinds of queue.
     */
    public void reset() {
        clearGroups();
        dimOverlay.a(false);
        overlayIds.clear();
        for (com.badlogic.gdx.utils.i queue : columnQueues) {
            queue.b();
        }
        spawnQueue.b();
    }

    public int obtainOverlayId() {
        // The first id taken starts the overlay fade. The fade-out happens in releaseOverlayId once the
        // last id is released.
        if (!overlayIds.hasIds()) {
            dimOverlay.fadeIn(0.2f);
        }
        return overlayIds.obtain();
    }

    public void releaseOverlayId(int id) {
        overlayIds.release(id);
        if (!overlayIds.hasIds()) {
            dimOverlay.fadeOut(0.2f);
            // Once no ids remain, every settled gem is moved back into the falling group. The loop
            // runs until the settled group is empty.
            com.badlogic.gdx.utils.a_2 children = settledLayer.w();
            while (children.b > 0) {
                fallingLayer.b((b_2) children.b());
            }
        }
    }

    public boolean isDimmed() {
        return dimOverlay.h();
    }

    public void clearGroups() {
        clearGroup(fallingLayer);
        clearGroup(settledLayer);
    }

    public void updateSpawn() {
        if (spawnQueue.b <= 0) return;

        // Gems whose j() is at or above this threshold count as still above the screen. For
        // example, a board j() of 100 gives a threshold of 695.
        float threshold = 800 - board.j() - 5;
        // Hand queued types to plain gems still above the top of the screen, reshuffling the columns after each one
        nextGem:
        while (true) {
            ArrayShuffler.shuffle(columnOrder, z.b);
            for (int colIndex = 0; colIndex < columnOrder.length; colIndex++) {
                int col = columnOrder[colIndex];
                // Rows are scanned from HEIGHT-1 down. Empty and special cells are skipped. The
                // first plain gem below the threshold ends the column, because rows above it are
                // not checked.
                for (int row = Board.HEIGHT; --row >= 0; ) {
                    Cell cell = board.getCell(col, row);
                    Jewel gem = cell.getPiece();
                    if (gem == null || gem.isSpecial()) continue;
                    if (gem.j() < threshold) {
                        break;
                    }
                    if (gem.getType() == 0) {
                        // Only a gem of type 0 receives a queued type. It then has a non-zero
                        // type, so the restart after the reshuffle passes over it.
                        gem.setType(spawnQueue.a());
                        if (spawnQueue.b <= 0) return;
                        continue nextGem;
                    }
                }
            }
            // It returns when a full pass over all columns finds no candidate, even if types are
            // still queued. They wait for a later call.
            return;
        }
    }

    public void addSettled(Jewel gem) {
        settledLayer.b(gem);
    }

    public Jewel spawnGem(int col, int row) {
        // A new gem starts as type 0, takes its color from its column's queue or at random, is
        // placed in the cell, and joins the falling group.
        Jewel gem = Jewel.obtain();
        gem.setType(0);
        if (columnQueues[col].b > 0) {
            gem.setColorBits(columnQueues[col].e(0));
        } else {
            gem.setColorBits(z.a(JewelColors.getColorCount() - 1));
        }
        board.getCell(col, row).setPiece(gem);
        fallingLayer.b(gem);
        return gem;
    }

    public void setColumns(int[][] columns) {
        // Columns whose array is null keep their queue unchanged. The others have their values
        // appended.
        for (int col = 0; col < Board.WIDTH; col++) {
            if (columns[col] != null) {
                columnQueues[col].a(columns[col]);
            }
        }
    }

    public void queueSpawn(int type) {
        spawnQueue.a(type);
    }

    public void readGems(int[][] gems) {
        for (int col = 0; col < Board.WIDTH; col++) {
            for (int row = 0; row < Board.HEIGHT; row++) {
                Cell cell = board.getCell(col, row);
                Jewel gem = cell.getPiece();
                if (gem != null) {
                    // Empty cells are saved as -1. For a hinted gem, its partner is encoded in its
                    // place.
                    gems[col][row] = Jewel.encode(gem.isHinted() ? gem.getPartner() : gem);
                } else {
                    gems[col][row] = -1;
                }
            }
        }
    }

    /**
     * gems must be at least WIDTH by HEIGHT. Each decoded gem is set on its cell, moved to the
     * cell's position and added to the falling group. An empty decode leaves the cell empty.
     */
    public void writeGems(int[][] gems) {
        for (int col = 0; col < Board.WIDTH; col++) {
            for (int row = 0; row < Board.HEIGHT; row++) {
                Jewel gem = Jewel.decode(gems[col][row]);
                Cell cell = board.getCell(col, row);
                cell.setPiece(gem);
                if (gem != null) {
                    gem.a(cell.i(), cell.j());
                    fallingLayer.b(gem);
                }
            }
        }
    }

    private static void clearGroup(e group) {
        com.badlogic.gdx.utils.a_2 children = group.w();
        while (children.b > 0) {
            // The loop always reads index 0, so it ends only if Jewel.free takes the child out of
            // the group.
            Jewel.free((Jewel) children.a(0));
        }
    }
}
