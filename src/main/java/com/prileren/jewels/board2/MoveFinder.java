/*
 * Looks for swaps of neighbouring pieces that would form a run of three. hasPossibleMatch stops at
 * the first such swap, while nextHint collects every piece involved to cycle hints. scan copies
 * piece references into gemsA and gemsB, then tests horizontal and then vertical pairs through
 * swapIfMatch, which marks matched. Afterwards scan clears the grids. hasAnyMove is a separate,
 * coarser check that uses colour counts and masks built from the live board. All work arrays are
 * fields reused between calls.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.utils.a_2;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board.WallLayer;

/**
 * Finder of moves.
 */
public class MoveFinder {

	private final Board grid;
	private final WallLayer wallLayer;

	/**
	 * Pieces of marked cells from the last full scan, in x-then-y order.
	 */
	private final a_2<Jewel> matchedGemList;
	/**
	 * The previous hint, given to the list when picking the next one; clearHint resets it.
	 */
	private Jewel hintGem;

	/**
	 * gemsA holds pieces of cells passing canSwap and decides which pairs may swap. gemsB
	 * holds pieces of cells passing canMatch and is swapped in place to test for runs.
	 */
	private final Jewel[][] gemsA;
	private final Jewel[][] gemsB;
	/**
	 * Cells marked by swapIfMatch as one end of a working swap; copyGrids resets them.
	 */
	private final boolean[][] matched;

	/**
	 * Indexed by getColorBits, so colour bits must lie between 0 and 6.
	 */
	private final int[] colorCounts;
	/**
	 * runMaskB marks cells holding a non-object piece, and runMaskA marks those that are also
	 * swappable.
	 */
	private final boolean[][] runMaskA;
	private final boolean[][] runMaskB;

	public MoveFinder(Board board, WallLayer wallLayer) {
		this.grid = board;
		this.wallLayer = wallLayer;

		matchedGemList = new a_2<Jewel>(64);
		gemsA = new Jewel[Board.WIDTH][Board.HEIGHT];
		gemsB = new Jewel[Board.WIDTH][Board.HEIGHT];
		matched = new boolean[Board.WIDTH][Board.HEIGHT];

		colorCounts = new int[7];
		runMaskA = new boolean[Board.WIDTH][Board.HEIGHT];
		runMaskB = new boolean[Board.WIDTH][Board.HEIGHT];
	}

	public void clearHint() {
		hintGem = null;
	}

	public boolean hasPossibleMatch() {
		return scan(true);
	}

	public Jewel nextHint() {
		scan(false);
		// The hint becomes null, the single candidate, or a pick made with the previous hintGem.
		if (matchedGemList.b == 0) {
			hintGem = null;
		} else if (matchedGemList.b == 1) {
			hintGem = matchedGemList.a(0);
		} else {
			matchedGemList.c(hintGem, true);
			hintGem = matchedGemList.d();
		}
		matchedGemList.c();

		return hintGem;
	}

	private boolean scan(boolean firstFound) {
		// found is true only on the early return, which happens just in firstFound mode.
		boolean found = true;

		copyGrids();
		// check horizontal swaps
		for (int x = 1; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				if (swapIfMatch(x - 1, y, x, y) && firstFound) {
					clearGrids();
					return found;
				}
			}
		}

		// check vertical swaps
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 1; y < Board.HEIGHT; y++) {
				if (swapIfMatch(x, y - 1, x, y) && firstFound) {
					clearGrids();
					return found;
				}
			}
		}

		// A full scan collects pieces from the live board for every cell any pair marked.
		if (!firstFound) {
			matchedGemList.c();
			for (int x = 0; x < Board.WIDTH; x++) {
				for (int y = 0; y < Board.HEIGHT; y++) {
					if (matched[x][y]) {
						matchedGemList.a(grid.getCell(x, y).getPiece());
					}
				}
			}
		}

		// Clearing on every exit matters because copyGrids writes only passing cells, so other
		// cells must already be null next time.
		clearGrids();
		found = false;
		return found;
	}

	private void copyGrids() {
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				Cell cell = grid.getCell(x, y);
				if (GameBoard.canSwap(cell)) {
					gemsA[x][y] = cell.getPiece();
				}
				if (GameBoard.canMatch(cell)) {
					gemsB[x][y] = cell.getPiece();
				}
				matched[x][y] = false;
			}
		}
	}

	private void clearGrids() {
		for (int x = 0; x < Board.WIDTH; x++) {
			for (int y = 0; y < Board.HEIGHT; y++) {
				gemsA[x][y] = null;
				gemsB[x][y] = null;
			}
		}
	}

	private boolean swapIfMatch(int x1, int y1, int x2, int y2) {
		boolean result = false;

		// Both cells need a piece that passed canSwap, and there must be no wall between them.
		if (gemsA[x1][y1] == null || gemsA[x2][y2] == null) {
			return result;
		}

		if (!wallLayer.canPass(x1, y1, x2, y2)) {
			return result;
		}

		int type1 = gemsA[x1][y1].getType();
		int type2 = gemsA[x2][y2].getType();

		// a special piece is about to be swapped
		if (Jewel.canSwap(gemsA[x1][y1], gemsA[x2][y2])) {
			// If either piece has type 4, only the type-4 side is marked; otherwise both sides
			// are.
			if (type1 != 4 && type2 != 4) {
				matched[x1][y1] = true;
				matched[x2][y2] = true;
			} else {
				if (type1 == 4) {
					matched[x1][y1] = true;
				}
				if (type2 == 4) {
					matched[x2][y2] = true;
				}
			}
		} else {
			// Marks are crossed: a run at (x1,y1) after the swap means the piece moving in from
			// (x2,y2) is the one to move. Swapping back restores gemsB for the next pair.
			swapGems(x1, y1, x2, y2);
			if (isPartOfRun(x1, y1)) {
				matched[x2][y2] = true;
			}
			if (isPartOfRun(x2, y2)) {
				matched[x1][y1] = true;
			}
			swapGems(x1, y1, x2, y2);
		}

		// Marks from earlier pairs can make this true, but in firstFound mode any earlier mark
		// would already have returned.
		result = matched[x1][y1] || matched[x2][y2];

		return result;
	}

	private void swapGems(int x1, int y1, int x2, int y2) {
		Jewel gem = gemsB[x1][y1];
		gemsB[x1][y1] = gemsB[x2][y2];
		gemsB[x2][y2] = gem;
	}

	private boolean isPartOfRun(int x, int y) {
		boolean run = false;

		if (gemsB[x][y] != null) {
			int gemBits = gemsB[x][y].getColorBits();
			// Counts include the cell itself, so a run has length left+right-1. For example,
			// matches at x-1 and x+1 give 2+2-1=3.
			int left = 1;
			while (x - left >= 0 && isGemOfType(x - left, y, gemBits)) {
				left++;
			}
			int right = 1;
			while (x + right < 8 && isGemOfType(x + right, y, gemBits)) {
				right++;
			}
			if (right + left - 1 >= 3) {
				run = true;
			} else {
				// Vertical neighbours are checked only when no horizontal run was found.
				int down = 1;
				while (y - down >= 0 && isGemOfType(x, y - down, gemBits)) {
					down++;
				}
				int up = 1;
				while (y + up < 8 && isGemOfType(x, y + up, gemBits)) {
					up++;
				}
				if (up + down - 1 >= 3) {
					run = true;
				}
			}
		}

		return run;
	}

	private boolean isGemOfType(int x, int y, int colorBits) {
		return gemsB[x][y] != null && gemsB[x][y].getColorBits() == colorBits;
	}

	public boolean hasAnyMove() {
		boolean canMove = true;
		int i, x, y;

		// If no colour has three pieces, ignoring object and type-4 pieces, the method returns
		// false without any grid scan.
		for (i = 0; i < 7; i++) {
			colorCounts[i] = 0;
		}

		for (x = 0; x < Board.WIDTH; x++) {
			for (y = 0; y < Board.HEIGHT; y++) {
				Jewel gem = grid.getCell(x, y).getPiece();
				if (gem != null && !gem.isObjectType() && gem.getType() != 4) {
					colorCounts[gem.getColorBits()]++;
				}
			}
		}

		boolean mayBeAbleToMove = false;
		for (i = 0; i < 7; i++) {
			if (colorCounts[i] >= 3) {
				mayBeAbleToMove = true;
				break;
			}
		}

		if (mayBeAbleToMove) {
			for (x = 0; x < Board.WIDTH; x++) {
				for (y = 0; y < Board.HEIGHT; y++) {
					Cell c = grid.getCell(x, y);
					Jewel gem = c.getPiece();
					runMaskB[x][y] = gem != null && !gem.isObjectType();
					runMaskA[x][y] = runMaskB[x][y] && c.isSwappable();
				}
			}

			// For every three consecutive non-object pieces in a row, with colours not compared,
			// it returns true if a movable pair touches the triple at either end or above or below
			// a member.
			for (x = 0; x + 2 < 8; x++) {
				for (y = 0; y < Board.HEIGHT; y++) {
					if (runMaskB[x][y] && runMaskB[x + 1][y] && runMaskB[x + 2][y]
							&& (x > 0 && isMovePair(x - 1, y, x, y)
							|| x + 3 < 8 && isMovePair(x + 3, y, x + 2, y)
							|| y > 0 && (isMovePair(x, y - 1, x, y)
									|| isMovePair(x + 1, y - 1, x + 1, y)
									|| isMovePair(x + 2, y - 1, x + 2, y))
							|| y + 1 < Board.HEIGHT && (isMovePair(x, y + 1, x, y)
									|| isMovePair(x + 1, y + 1, x + 1, y)
									|| isMovePair(x + 2, y + 1, x + 2, y)))) {
						return canMove;
					}
				}
			}

			// This is the same test down columns, using indices swapped to [y][x].
			for (x = 0; x + 2 < 8; x++) {
				for (y = 0; y < Board.HEIGHT; y++) {
					if (runMaskB[y][x] && runMaskB[y][x + 1] && runMaskB[y][x + 2]
							&& (x > 0 && isMovePair(y, x - 1, y, x)
							|| x + 3 < 8 && isMovePair(y, x + 3, y, x + 2)
							|| y > 0 && (isMovePair(y - 1, x, y, x)
									|| isMovePair(y - 1, x + 1, y, x + 1)
									|| isMovePair(y - 1, x + 2, y, x + 2))
							|| y + 1 < Board.HEIGHT && (isMovePair(y + 1, x, y, x)
									|| isMovePair(y + 1, x + 1, y, x + 1)
									|| isMovePair(y + 1, x + 2, y, x + 2)))) {
						return canMove;
					}
				}
			}
		}

		canMove = false;
		return canMove;
	}

	private boolean isMovePair(int x1, int y1, int x2, int y2) {
		// Both cells need a swappable non-object piece and no wall between them.
		return runMaskA[x1][y1] && runMaskA[x2][y2] && wallLayer.canPass(x1, y1, x2, y2);
	}
}
