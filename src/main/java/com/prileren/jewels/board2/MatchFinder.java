/*
 * Finds runs of three or more jewels of the same color among cells that GameBoard.canRemove
 * accepts. collectMatches joins runs that share jewels into MatchGroup objects and then applies
 * each group. hasMatch only reports whether any such run exists. Both fill the shared matchable
 * array first and then scan columns before rows.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;

public class MatchFinder {

	/**
	 * Holds the groups built during one collectMatches call. They are applied and emptied out
	 * before the call returns.
	 */
	private final com.badlogic.gdx.utils.a_2<MatchGroup> groups = new com.badlogic.gdx.utils.a_2<>(false, 16);
	private final boolean[][] matchable = new boolean[Board.WIDTH][Board.HEIGHT];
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
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				matchable[x][y] = GameBoard.canRemove(board
						.getCell(x, y));
			}
		}

		// A run must start at an index of 5 or lower to be counted.
		final int maxStart = 5;

		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y <= maxStart; ) {
				if (matchable[x][y]) {
					int colorBits = board.getCell(x, y).getPiece()
							.getColorBits();
					int length = 1;
					// y stops on the first cell that is not matchable or has another color, and
					// that cell starts the next run.
					while (++y < Board.HEIGHT && matchable[x][y]
							&& board.getCell(x, y).getPiece()
							.getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						// In the row pass each run gets its own group, and add() points each
						// jewel's matchGroup at it.
						MatchGroup group = MatchGroup.obtain();

						// Column runs never share jewels, so each one gets a new group.
						groups.a(group);

						for (; length > 0; length--) {
							group.add(board.getCell(x, y - length)
									.getPiece());
						}
					}
				} else {
					y++;
				}
			}
		}

		for (int y = 0; y < Board.HEIGHT; y++) {
			for (int x = 0; x <= maxStart; ) {
				if (matchable[x][y]) {
					int colorBits = board.getCell(x, y).getPiece()
							.getColorBits();
					int length = 1;

					while (++x < Board.WIDTH && matchable[x][y]
							&& board.getCell(x, y).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						MatchGroup group = null;

						// join the groups that already hold jewels of this run
						for (int i = length; i > 0; i--) {
							Jewel jewel = board.getCell(x - i, y).getPiece();
							if (jewel.matchGroup != null) {
								if (group == null) {
									group = jewel.matchGroup;
								} else if (jewel.matchGroup != group) {
									groups.c(jewel.matchGroup, true);
									group.merge(jewel.matchGroup);
								}
							}
						}

						if (group == null) {
							group = MatchGroup.obtain();
							groups.a(group);
						}

						for (; length > 0; length--) {
							group.add(board.getCell(x - length, y).getPiece());
						}
					}
				} else {
					x++;
				}
			}
		}

		// apply() resets every member's matchGroup to null and frees the group, so the jewels are
		// free for the next call.
		while (groups.b > 0) {
			groups.a().apply();
		}
	}

	/**
	 * Runs the same scan as collectMatches but builds no groups and returns true at the first run
	 * of three. Only the matchable array changes.
	 */
	public boolean hasMatch() {
		// mark matchable cells
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				matchable[x][y] = GameBoard.canRemove(board
						.getCell(x, y));
			}
		}

		final int maxStart = 5;
		int x, y;

		int colorBits, length;
		for (x = 0; x < Board.WIDTH; x++) {
			for (y = 0; y <= maxStart; ) {
				if (matchable[x][y]) {
					colorBits = board.getCell(x, y).getPiece().getColorBits();
					length = 1;

					while (++y < Board.HEIGHT && matchable[x][y]
							&& board.getCell(x, y).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						return true;
					}
				} else {
					y++;
				}
			}
		}

		for (y = 0; y < Board.HEIGHT; y++) {
			for (x = 0; x <= maxStart; ) {
				if (matchable[x][y]) {
					colorBits = board.getCell(x, y).getPiece().getColorBits();
					length = 1;

					while (++x < Board.WIDTH && matchable[x][y]
							&& board.getCell(x, y).getPiece().getColorBits() == colorBits) {
						length++;
					}

					if (length >= 3) {
						return true;
					}
				} else {
					x++;
				}
			}
		}

		return false;
	}

}
