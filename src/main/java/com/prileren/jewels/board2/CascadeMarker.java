/*
 * Marks jewels that will cascade, by setting their dirty flag. A jewel is marked when it sits in a
 * column or row run of three or more of one color and at least one jewel in that run is already
 * dirty or falling. Each call first clears every dirty flag and records which cells
 * GameBoard.canMatch accepts in the reused flags array. It then repeats column and row scans until
 * a pass marks nothing new, so marking spreads through runs that cross each other.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;

public class CascadeMarker {

	/**
	 * Scratch array of cells that may take part in a run; markCascades refills it on every call,
	 * so nothing carries over between calls.
	 */
	private final boolean[][] flags = new boolean[Board.WIDTH][Board.HEIGHT];

	private final Board board;

	public CascadeMarker(Board board) {
		this.board = board;
	}

	public void markCascades() {
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				// Empty cells are skipped. Later reads of getPiece() happen only on cells that
				// canMatch flagged.
				final Jewel jewel = board.getCell(x, y).getPiece();
				if (jewel != null) {
					jewel.setDirty(false);
				}
			}
		}

		// mark potential cascade jewels
		final boolean[][] flags = this.flags;
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				flags[x][y] = GameBoard.canMatch(board.getCell(x, y));
			}
		}

		boolean repeat;
		int x, y;
		// A run whose jewels are all settled and clean is passed over until a crossing run marks
		// one of them dirty, so the scans repeat. Flags only go from clean to dirty, so the loop
		// ends once a pass changes nothing.
		do {
			repeat = false;

			// mark vertical cascades
			for (x = 0; x < Board.WIDTH; x++) {
				// y is advanced inside the body, not by the for statement, and a run can only
				// start at an index of 5 or lower.
				for (y = 0; y <= 5; ) {
					if (flags[x][y]) {
						final int colorBits = board.getCell(x, y).getPiece()
								.getColorBits();
						int length = 1;
						boolean hasDirtyOrFalling = board.getCell(x, y).getPiece().isDirty()
								|| board.getCell(x, y).getPiece().isFalling();
						// The pre-increment leaves y on the first cell past the run, so a cell of
						// another color is not skipped and starts the next run.
						while (++y < Board.HEIGHT && flags[x][y]) {
							final Jewel jewel = board.getCell(x, y).getPiece();
							if (jewel.getColorBits() == colorBits) {
								hasDirtyOrFalling |= jewel.isDirty()
										|| jewel.isFalling();
								length++;
							} else {
								break;
							}
						}

						// Example: cells y=2,3,4 are flagged and of one color, y=3 is falling, and
						// y=5 is not flagged. Then length is 3, y ends at 5, and the loop marks
						// y-3 through y-1, which is cells 2, 3 and 4.
						if (length >= 3
								&& hasDirtyOrFalling) {
							for (; length > 0; length--) {
								final Jewel jewel = board.getCell(x, y
										- length).getPiece();
								if (!jewel.isDirty()) {
									jewel.setDirty(true);
									repeat = true;
								}
							}
						}
					} else {
						y++;
					}
				}
			}

			// mark horizontal cascades
			for (y = 0; y < Board.HEIGHT; y++) {
				// This mirrors the column scan with x and y swapped; x stops on the first cell
				// past each run.
				for (x = 0; x <= 5; ) {
					if (flags[x][y]) {
						final int colorBits = board.getCell(x, y).getPiece()
								.getColorBits();
						int length = 1;
						boolean hasDirtyOrFalling = board.getCell(x, y).getPiece().isDirty()
								|| board.getCell(x, y).getPiece().isFalling();
						while (++x < Board.WIDTH && flags[x][y]) {
							final Jewel jewel = board.getCell(x, y).getPiece();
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
								final Jewel jewel = board.getCell(x - length,
										y).getPiece();
								if (!jewel.isDirty()) {
									jewel.setDirty(true);
									repeat = true;
								}
							}
						}
					} else {
						x++;
					}
				}
			}
		} while (repeat);
	}

}
