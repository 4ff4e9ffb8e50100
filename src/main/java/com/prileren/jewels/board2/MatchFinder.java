package com.prileren.jewels.board2;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;

/**
 * Finds runs of three or more equal colors on the 8x8 board and joins runs that share jewels into
 * one group.
 */
public class MatchFinder {

	private final com.badlogic.gdx.utils.a_2<MatchGroup> groups = new com.badlogic.gdx.utils.a_2<>(false, 16);
	private final boolean[][] matched = new boolean[8][8];
	private final Board board;

	public MatchFinder(Board board) {
		this.board = board;
	}

	/**
	 * A cell must be matchable before its jewel is read, since getPiece() is used without a null
	 * check.
	 */
	public void collectMatches() {
		// mark matchable cells
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				matched[row][col] = GameBoard.isMatchable(board
						.getCell(row, col));
			}
		}

		// In a line of eight, a run of three must start at index 5 or lower.
		final int maxStart = 5;

		for (int r = 0; r < 8; r++) {
			// The for has no increment, so the cell that ended a run starts the next one. This way
			// adjacent runs of different colors are both found.
			for (int c = 0; c <= maxStart; ) {
				if (matched[r][c]) {
					int colorBits = board.getCell(r, c).getPiece()
							.getColorBits();
					int length = 1;
					while (++c < 8 && matched[r][c]
							&& board.getCell(r, c).getPiece()
							.getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						// In the row pass each run gets its own group, and add() points each
						// jewel's tile at it.
						MatchGroup group = MatchGroup.obtain();

						groups.a(group);

						for (; length > 0; length--) {
							group.add(board.getCell(r, c - length)
									.getPiece());
						}
					}
				} else {
					c++;
				}
			}
		}

		for (int c = 0; c < 8; c++) {
			for (int r = 0; r <= maxStart; ) {
				if (matched[r][c]) {
					int colorBits = board.getCell(r, c).getPiece()
							.getColorBits();
					int length = 1;

					while (++r < 8 && matched[r][c]
							&& board.getCell(r, c).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						MatchGroup group = null;

						// join the groups that already hold jewels of this run
						for (int i = length; i > 0; i--) {
							Jewel jewel = board.getCell(r - i, c).getPiece();
							if (jewel.tile != null) {
								if (group == null) {
									group = jewel.tile;
								} else if (jewel.tile != group) {
									groups.c(jewel.tile, true);
									group.merge(jewel.tile);
								}
							}
						}

						if (group == null) {
							group = MatchGroup.obtain();
							groups.a(group);
						}

						for (; length > 0; length--) {
							group.add(board.getCell(r - length, c).getPiece());
						}
					}
				} else {
					r++;
				}
			}
		}

		// apply() frees each group, so every group taken here is finished.
		while (groups.b > 0) {
			groups.a().apply();
		}
	}

	/**
	 * Same scan as collectMatches, but it builds no groups and returns at the first run found.
	 */
	public boolean hasMatch() {
		// mark matchable cells
		for (int row = 0; row < 8; row++) {
			for (int col = 0; col < 8; col++) {
				matched[row][col] = GameBoard.isMatchable(board
						.getCell(row, col));
			}
		}

		final int maxStart = 5;
		int row, col;

		int colorBits, length;
		for (row = 0; row < 8; row++) {
			for (col = 0; col <= maxStart; ) {
				if (matched[row][col]) {
					colorBits = board.getCell(row, col).getPiece().getColorBits();
					length = 1;

					while (++col < 8 && matched[row][col]
							&& board.getCell(row, col).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						return true;
					}
				} else {
					col++;
				}
			}
		}

		for (col = 0; col < 8; col++) {
			for (row = 0; row <= maxStart; ) {
				if (matched[row][col]) {
					colorBits = board.getCell(row, col).getPiece().getColorBits();
					length = 1;

					while (++row < 8 && matched[row][col]
							&& board.getCell(row, col).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						return true;
					}
				} else {
					row++;
				}
			}
		}

		return false;
	}

}
