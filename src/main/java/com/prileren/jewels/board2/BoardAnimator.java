/*
 * Deals or reshuffles the board's gems until the layout passes isStable, and runs the glow
 * animations on every gem. dealGems and reshuffleGems mark target cells in matchMask and collect
 * the gems into matchedGems. shuffle then randomly reassigns the collected gems to the marked
 * cells. It walks x outer and y inner, repeating until isStable accepts the result. isStable
 * rejects any run of three equal colour bits and otherwise asks MoveFinder.hasPossibleMatch. The
 * glowing flag carries state from startGlow to stopGlow.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.math.b;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Animates the board.
 */
public class BoardAnimator {

	/**
	 * Gems that shuffle places, filled by dealGems or reshuffleGems and emptied at the end of
	 * every shuffle.
	 */
	private final List<Jewel> matchedGems = new ArrayList<Jewel>(64);
	/**
	 * Cells, indexed [x][y], that receive a gem from matchedGems during shuffle.
	 */
	private final boolean[][] matchMask = new boolean[Board.WIDTH][Board.HEIGHT];
	/**
	 * Scratch mask rebuilt by each isStable call from GameBoard.canMatch.
	 */
	private final boolean[][] tempMask = new boolean[Board.WIDTH][Board.HEIGHT];

	private final GameBoard board;
	private final MoveFinder moveFinder;

	/**
	 * Set by startGlow and reset by stopGlow; it chooses stopGlow's delay and whether gems are
	 * highlighted or have s().r zeroed.
	 */
	private boolean glowing;

	public BoardAnimator(GameBoard board, MoveFinder moveFinder) {
		this.board = board;
		this.moveFinder = moveFinder;
	}

	/**
	 * Deals a new gem into each active, fallable cell of the emptied board, then reshuffles them
	 * unless the deal already has no ready-made run and still has a possible move.
	 */
	public void dealGems() {
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = Board.HEIGHT; --y >= 0;) {
				Cell cell = board.getCell(x, y);
				matchMask[x][y] = cell.isActive() && cell.isFallable();
			}
		}
		// Spawning in the same x-then-y order gives one gem per marked cell, so shuffle's index
		// never passes the list size.
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				if (matchMask[x][y]) {
					Jewel gem = board.spawnGem(x, y);
					matchedGems.add(gem);
				}
			}
		}

		// Passing true lets the dealt layout stand when isStable already accepts it.
		shuffle(true);
		AudioManager.playSound(40);
	}

	public void reshuffleGems() {
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				Jewel gem = board.getCell(x, y).getPiece();
				// Pieces for which isObjectType holds stay in place, and their cells are left
				// unmarked.
				if (gem != null && !gem.isObjectType()) {
					matchMask[x][y] = true;
					matchedGems.add(gem);
				} else {
					matchMask[x][y] = false;
				}
			}
		}
		// Passing false forces at least one shuffle even if the current layout is already stable.
		shuffle(false);
		AudioManager.playSound(40);
	}

	private void shuffle(boolean firstTimeFit) {
		int times = 0;
		if (!firstTimeFit || !isStable()) {
			do {
				times++;
				Collections.shuffle(matchedGems, com.badlogic.gdx.math.z.b);
				int index = 0;
				for (int x = 0; x < Board.WIDTH; x++) {
					for (int y = 0; y < Board.HEIGHT; y++) {
						if (matchMask[x][y]) {
							board.getCell(x, y).setPiece(matchedGems.get(index));
							index++;
						}
					}
				}
			} while (!isStable());
		}

		// times stays 0 when the dealt layout was kept unchanged.
		Log.debug(this, "Shuffle " + times + " times");
		matchedGems.clear();
	}

	private boolean isStable() {
		boolean stable = false;
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				// Only cells passing canMatch count toward runs, and their piece is read
				// without a null check.
				tempMask[x][y] = GameBoard.canMatch(board.getCell(x, y));
			}
		}

		int color;
		int length;

		// a run of three already on the board is not stable
		for (int x = 0; x < Board.WIDTH; x++) {
			// Each column is scanned from start rows 0 to 5. For example, equal colours at y=2,3,4
			// give length 3 and a return of false. If y=3 differs instead, continue nextRun
			// resumes at y=3 as a new start.
			nextRun:
			for (int y = 0; y <= 5;) {
				if (tempMask[x][y]) {
					length = 1;
					color = board.getCell(x, y).getPiece().getColorBits();
				} else {
					y++;
					continue;
				}

				do {
					y++;
					if (y < Board.HEIGHT && tempMask[x][y] && board.getCell(x, y).getPiece().getColorBits() == color) {
						length++;
					} else {
						continue nextRun;
					}
				} while (length != 3);
				// stable is still false here, so any run found means the layout is rejected.
				return stable;
			}
		}

		// This is the same scan with indices swapped: x selects the row and y walks across it
		// through tempMask[y][x].
		for (int x = 0; x < Board.WIDTH; x++) {
			nextRun:
			for (int y = 0; y <= 5;) {
				if (tempMask[y][x]) {
					length = 1;
					color = board.getCell(y, x).getPiece().getColorBits();
				} else {
					y++;
					continue;
				}

				do {
					y++;
					if (y < Board.HEIGHT && tempMask[y][x] && board.getCell(y, x).getPiece().getColorBits() == color) {
						length++;
					} else {
						continue nextRun;
					}
				} while (length != 3);
				return stable;
			}
		}
		stable = moveFinder.hasPossibleMatch();
		return stable;
	}

	public void startGlow() {
		glowing = true;
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				Jewel gem = board.getCell(x, y).getPiece();
				if (gem != null) {
					gem.e(1.0f, 1.0f);
					gem.s().r = 1.0f;
					gem.a(a_2.b(
							a_2.c(0.0f, 0.0f, 0.2f, b.q), a_2.b(0.0f, 0.2f, b.q)));
				}
			}
		}
	}

	public void stopGlow() {
		// The 0.22 delay applies only when a glow was started; otherwise the sequence begins at
		// once.
		float delay = glowing ? 0.22f : 0;
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				Cell cell = board.getCell(x, y);
				Jewel gem = cell.getPiece();
				if (gem != null) {
					if (glowing) {
						// HideGemAction, named in the action sequence built below, clears this
						// highlight again.
						gem.setHighlighted(true);
					} else {
						gem.s().r = 0.0f;
					}
					gem.a(a_2.a(
							a_2.d(delay),
							a_2.b(a_2.b(0.0f, 0.0f), a_2.a(0.0f),
									a_2.a(cell.i(), cell.j()),
									a_2.a(HideGemAction.class)),
							a_2.b(
									a_2.c(1.0f, 1.0f, 0.3f, b.q),
									a_2.b(1.0f, 0.3f, b.q))));
				}
			}
		}

		// Resetting the flag means a later stopGlow without startGlow uses no delay.
		glowing = false;
	}
}
