/*
 * Spreads ice through a two-call protocol: requestSpread marks a spread as pending, and
 * checkSpread runs it as soon as the board is idle. markIceHit cancels the next attempt, and reset
 * drops both flags.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once the board is idle, turns one random plain cell beside an ice cell (state 2) to ice.
 */
public class DeadlockShuffler {
    private final GameBoard board;
    private final boolean[][] iced = new boolean[Board.WIDTH][Board.HEIGHT];
    private final boolean[][] candidate = new boolean[Board.WIDTH][Board.HEIGHT];
    private final List<Cell> spreadTargets = new ArrayList<>(64);
    private boolean pending;
    private boolean iceHit;

    public DeadlockShuffler(GameBoard board) {
        this.board = board;
    }

    public void reset() {
        pending = false;
        iceHit = false;
    }

    public void checkSpread() {
        if (pending && board.isIdle()) {
            spreadIce();
            pending = false;
        }
    }

    public void requestSpread() {
        // Two requests before the board settles run the first spread at once and leave the second
        // pending.
        if (pending) {
            spreadIce();
        }
        pending = true;
    }

    public void markIceHit(Cell cell) {
        // Any call makes the next spread attempt skip once.
        iceHit = true;
    }

    // Picks a random normal cell next to a cell in state 2 and turns it to ice.
    private void spreadIce() {
        // A hit since the last attempt spends this attempt: nothing spreads and the flag is
        // cleared.
        if (iceHit) {
            iceHit = false;
            return;
        }

        for (int x = 0; x < Board.WIDTH; ++x) {
            for (int y = 0; y < Board.HEIGHT; ++y) {
                Cell cell = board.getCell(x, y);
                iced[x][y] = cell.getPropState() == 2;
                candidate[x][y] = cell.isActive() && cell.getPropState() == 0;
            }
        }

        for (int x = 0; x < Board.WIDTH; ++x) {
            for (int y = 0; y < Board.HEIGHT; ++y) {
                if (!candidate[x][y]) {
                    continue;
                }
                // Only the four edge neighbours count; diagonal ice does not, and the bounds
                // checks keep indexes inside the grid.
                if ((x > 0 && iced[x - 1][y]) ||
                        (x + 1 < Board.WIDTH && iced[x + 1][y]) ||
                        (y > 0 && iced[x][y - 1]) ||
                        (y + 1 < Board.HEIGHT && iced[x][y + 1])) {
                    spreadTargets.add(board.getCell(x, y));
                }
            }
        }

        // One target is chosen by shuffling; the list is cleared for the next call, and the sound
        // plays only when a cell actually turned.
        if (!spreadTargets.isEmpty()) {
            Collections.shuffle(spreadTargets, z.b);
            spreadTargets.get(0).turnToIce();
            spreadTargets.clear();
            AudioManager.playSound(74);
        }
    }
}
