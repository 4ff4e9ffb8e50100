/*
 * Emits border sprites around blocked (inactive) cells in three passes: vertical lines between
 * columns, horizontal lines between rows, then every grid vertex. At each vertex, the number of
 * blocked cells among its four neighbours picks a corner, straight or outer-corner piece. Cells
 * beyond the grid count as open. Sprites come lazily from BorderAssets at the start of each call.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;

/**
 * The actor which draws the border lines around the active cells of the grid.
 */
public class BorderActor extends b_2 {
	private final Board board;


	public BorderActor(final Board board) {
		this.board = board;
	}

	private boolean isBlocked(final int i, final int j) {
		return !board.getCell(i, j).isActive();
	}

	@Override
	public void a(final i batch, final float parentAlpha) {
		BorderAssets.loadSprites();
		for (int i = 0; i <= Board.WIDTH; i++) {
			for (int j = 0; j < Board.HEIGHT; j++) {
				if ((i > 0 && isBlocked(i - 1, j)) != (i < Board.WIDTH && isBlocked(i, j))) {
					// The sprite faces the open side: a blocked left cell gets borderRight 15 left
					// of the line, a blocked right cell gets borderLeft 5 left of it.
					if (i > 0 && isBlocked(i - 1, j)) {
						batch.a(BorderAssets.borderRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) + 15.f);
					} else {
						batch.a(BorderAssets.borderLeft,
								Board.columnToX(i) - 5.f, Board.rowToY(j) + 15.f);
					}
				}
			}
		}
		for (int j = 0; j <= Board.HEIGHT; j++) {
			for (int i = 0; i < Board.WIDTH; i++) {
				// Row j starts at line j and row j - 1 ends there, so a blocked row-j cell yields
				// borderBottom 5 below the line and a blocked row j - 1 cell yields borderTop 15
				// below it.
				if ((j < Board.HEIGHT && isBlocked(i, j)) != (j > 0 && isBlocked(i, j - 1))) {
					if (j < Board.HEIGHT && isBlocked(i, j)) {
						batch.a(BorderAssets.borderBottom,
								Board.columnToX(i) + 15.f, Board.rowToY(j) - 5.f);
					} else {
						batch.a(BorderAssets.borderTop,
								Board.columnToX(i) + 15.f, Board.rowToY(j) - 15.f);
					}
				}
			}
		}
		for (int i = 0; i <= Board.WIDTH; i++) {
			for (int j = 0; j <= Board.HEIGHT; j++) {
				// These are the four cells meeting at vertex (i, j); a flag is false when its cell
				// is outside the grid.
				final boolean topLeft = i > 0 && j < Board.HEIGHT && isBlocked(i - 1, j);
				final boolean topRight = i < Board.WIDTH && j < Board.HEIGHT && isBlocked(i, j);
				final boolean bottomLeft = i > 0 && j > 0 && isBlocked(i - 1, j - 1);
				final boolean bottomRight = i < Board.WIDTH && j > 0 && isBlocked(i, j - 1);
				int count = 0;
				if (topLeft) {
					count ++;
				}
				if (topRight) {
					count ++;
				}
				if (bottomLeft) {
					count ++;
				}
				if (bottomRight) {
					count ++;
				}
				// Zero or four blocked neighbours need no joint. For example, at vertex (3, 2)
				// with only cell (3, 2) blocked, count is 1 and borderBottomLeft goes to (180 - 5,
				// 120 - 5) = (175, 115).
				switch (count) {
				case 1:
					if (topLeft) {
						batch.a(BorderAssets.borderBottomRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 5.f);
					} else if (topRight) {
						batch.a(BorderAssets.borderBottomLeft,
								Board.columnToX(i) - 5.f, Board.rowToY(j) - 5.f);
					} else if (bottomLeft) {
						batch.a(BorderAssets.borderTopRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					} else {
						batch.a(BorderAssets.borderTopLeft,
								Board.columnToX(i) - 5.f, Board.rowToY(j) - 15.f);
					}
					break;
				// Two side-by-side blocked cells get one straight piece across the vertex; two
				// diagonal ones get a corner piece each.
				case 2:
					if (topLeft) {
						if (topRight) {
							batch.a(BorderAssets.borderBottom,
									Board.columnToX(i) - 15.f, Board.rowToY(j) - 5.f);
						} else if (bottomLeft) {
							batch.a(BorderAssets.borderRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
						} else {
							batch.a(BorderAssets.borderBottomRight,
									Board.columnToX(i) - 15.f, Board.rowToY(j) - 5.f);
							batch.a(BorderAssets.borderTopLeft,
									Board.columnToX(i) - 5.f, Board.rowToY(j) - 15.f);
						}
					} else if (topRight) {
						if (bottomLeft) {
							batch.a(BorderAssets.borderBottomLeft,
									Board.columnToX(i) - 5.f, Board.rowToY(j) - 5.f);
							batch.a(BorderAssets.borderTopRight,
									Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
						} else {
							batch.a(BorderAssets.borderLeft,
									Board.columnToX(i) - 5.f, Board.rowToY(j) - 15.f);
						}
					} else {
						batch.a(BorderAssets.borderTop,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					}
					break;
				// Three blocked cells leave one open cell, and the outer-corner sprite is named
				// after that open cell.
				case 3:
					if (!topLeft) {
						batch.a(BorderAssets.borderOuterTopLeft,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					} else if (!topRight) {
						batch.a(BorderAssets.borderOuterTopRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					} else if (!bottomLeft) {
						batch.a(BorderAssets.borderOuterBottomLeft,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					} else {
						batch.a(BorderAssets.borderOuterBottomRight,
								Board.columnToX(i) - 15.f, Board.rowToY(j) - 15.f);
					}
					break;
				}
			}
		}
	}
}
