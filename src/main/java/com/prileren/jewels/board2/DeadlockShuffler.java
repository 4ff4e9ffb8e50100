package com.prileren.jewels.board2;

import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once the board has no moves, starts a drag on one random cell beside a state-2 cell.
 */
public class DeadlockShuffler {
    private final GameBoard board;
    private final boolean[][] blocked = new boolean[8][8];
    private final boolean[][] candidate = new boolean[8][8];
    private final List<Cell> movableCells = new ArrayList<>(64);
    private boolean pending;
    private boolean shuffleRequested;

    public DeadlockShuffler(GameBoard board) {
        this.board = board;
    }

    public void reset() {
        pending = false;
        shuffleRequested = false;
    }

    public void checkShuffle() {
        // Runs only after a request and only while there are no moves; until then the request
        // stays pending.
        if (pending && board.hasNoMoves()) {
            shuffleBoard();
            pending = false;
        }
    }

    public void requestShuffle() {
        // A second request while one is pending runs at once. Either way, pending stays set.
        if (pending) {
            shuffleBoard();
        }
        pending = true;
    }

    public void markMoved(Cell cell) {
        // Any call makes the next shuffle attempt skip once.
        shuffleRequested = true;
    }

    // Picks a random normal cell next to a cell in state 2 and starts it.
    private void shuffleBoard() {
        // Consumes the flag, and this attempt does nothing.
        if (shuffleRequested) {
            shuffleRequested = false;
            return;
        }

        for (int x = 0; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                Cell cell = board.getCell(x, y);
                // Flags are rebuilt on each call: state-2 cells are targets, active state-0 cells
                // are candidates.
                blocked[x][y] = cell.getPropState() == 2;
                candidate[x][y] = cell.isActive() && cell.getPropState() == 0;
            }
        }

        for (int x = 0; x < 8; ++x) {
            for (int y = 0; y < 8; ++y) {
                if (!candidate[x][y]) {
                    continue;
                }
                // Bounds checks keep neighbours on the 8x8 grid.
                if ((x > 0 && blocked[x - 1][y]) ||
                        (x + 1 < 8 && blocked[x + 1][y]) ||
                        (y > 0 && blocked[x][y - 1]) ||
                        (y + 1 < 8 && blocked[x][y + 1])) {
                    movableCells.add(board.getCell(x, y));
                }
            }
        }

        // With no candidate nothing starts and no sound plays.
        if (!movableCells.isEmpty()) {
            Collections.shuffle(movableCells, z.b);
            movableCells.get(0).startDrag();
            // Emptied so the list can be reused on the next call.
            movableCells.clear();
            AudioManager.playSound(74);
        }
    }
}
