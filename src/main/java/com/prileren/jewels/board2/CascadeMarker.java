package com.prileren.jewels.board2;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;

/**
 * Sets the dirty flag on jewels in same-color runs of three or more that include a dirty or
 * falling jewel. MatchGroup leaves such groups unscored unless one jewel is hinted.
 */
public class CascadeMarker {

	private final boolean[][] flags = new boolean[8][8];

	private final Board board;

	public CascadeMarker(Board board) {
		this.board = board;
	}

	public void markCascades() {
		// Dirty flags from the previous call are cleared first, so only the current board counts.
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				final Jewel jewel = board.getCell(row, col).getPiece();
				if (jewel != null) {
					jewel.setDirty(false);
				}
			}
		}

		// mark potential cascade jewels
		final boolean[][] flags = this.flags;
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				flags[row][col] = GameBoard.canMoveDown(board.getCell(row, col));
			}
		}

		boolean repeat;
		int row, col;
		// Marking one run can make a crossing run qualify, so passes repeat until one adds no
		// mark. Each repeat marks at least one more of the 64 jewels, so the loop ends.
		do {
			repeat = false;

			// mark vertical cascades
			for (row = 0; row < 8; row++) {
				for (col = 0; col <= 5; ) {
					if (flags[row][col]) {
						final int colorBits = board.getCell(row, col).getPiece()
								.getColorBits();
						int length = 1;
						boolean hasDirtyOrFalling = board.getCell(row, col).getPiece().isDirty()
								|| board.getCell(row, col).getPiece().isFalling();
						while (++col < 8 && flags[row][col]) {
							final Jewel jewel = board.getCell(row, col).getPiece();
							if (jewel.getColorBits() == colorBits) {
								hasDirtyOrFalling |= jewel.isDirty()
										|| jewel.isFalling();
								length++;
							} else {
								// Breaking leaves col at the differing cell, where the next run
								// starts.
								break;
							}
						}

						if (length >= 3
								&& hasDirtyOrFalling) {
							for (; length > 0; length--) {
								final Jewel jewel = board.getCell(row, col
										- length).getPiece();
								if (!jewel.isDirty()) {
									jewel.setDirty(true);
									repeat = true;
								}
							}
						}
					} else {
						col++;
					}
				}
			}

			// mark horizontal cascades
			for (col = 0; col < 8; col++) {
				for (row = 0; row <= 5; ) {
					if (flags[row][col]) {
						final int colorBits = board.getCell(row, col).getPiece()
								.getColorBits();
						int length = 1;
						boolean hasDirtyOrFalling = board.getCell(row, col).getPiece().isDirty()
								|| board.getCell(row, col).getPiece().isFalling();
						while (++row < 8 && flags[row][col]) {
							final Jewel jewel = board.getCell(row, col).getPiece();
							if (jewel.getColorBits() == colorBits) {
								hasDirtyOrFalling |= jewel.isDirty()
										|| jewel.isFalling();
								length++;
							} else {
								break;
							}
						}

						if (length >= 3
								&& hasDirtyOrFalling) {
							for (; length > 0; length--) {
								final Jewel jewel = board.getCell(row - length,
										col).getPiece();
								if (!jewel.isDirty()) {
									jewel.setDirty(true);
									repeat = true;
								}
							}
						}
					} else {
						row++;
					}
				}
			}
		} while (repeat);
	}

}
