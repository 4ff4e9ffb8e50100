package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.e;
import com.prileren.jewels.board2.LevelConfig;

/**
 * The game board which consists of a 8x8 grid of cells.
 * The cell at location (column, row) starts at position
 * (60 * column, 60 * row) within the board.
 */
public class Board extends e {
	public static final int WIDTH = 8;

	public static final int HEIGHT = 8;

	public static final int GRID_SIZE = 60;

	private final GameBoard game;

	/**
	 * Indexed [column][row]. getCell does no bounds check and throws outside 0..7, while
	 * isCellActive returns false there.
	 */
	private final Cell[][] cells;


	public Board(final GameBoard game) {
		this.game = game;
		c(WIDTH * GRID_SIZE, HEIGHT * GRID_SIZE);
		cells = new Cell[WIDTH][HEIGHT];
		for (int i = 0; i < WIDTH; i++) {
			for (int j = 0; j < HEIGHT; j++) {
				final Cell cell = new Cell(this, i, j);
				cells[i][j] = cell;
				b(cell);
			}
		}
	}


	/**
	 * Gets the game that owns this board.
	 *
	 * @return The {@link GameBoard} instance.
	 */
	public GameBoard getGame() {
		return game;
	}

	/**
	 * Gets the cell at the given location.
	 *
	 * @return The cell at (column, row).
	 */
	public Cell getCell(final int column, final int row) {
		return cells[column][row];
	}

	public boolean isCellActive(final int column, final int row) {
		return column >= 0 && column < WIDTH
			&& row >= 0 && row < HEIGHT
			&& cells[column][row].isActive();
	}


	public void resetCells() {
		for (int i = 0; i < WIDTH; i++) {
			for (int j = 0; j < HEIGHT; j++) {
				cells[i][j].resetCell();
			}
		}
	}

	/**
	 * Read from level layout and apply to the grid cells.
	 *
	 * @param layout The level layout array.
	 */
	public void loadLayout(final byte[][] layout) {
		for (int i = 0; i < WIDTH; i++) {
			for (int j = 0; j < HEIGHT; j++) {
				final Cell cell = cells[i][j];
				// layout is also [column][row] and must be at least 8x8. An invalid value makes
				// the cell inactive and leaves its propState unchanged.
				final byte value = layout[i][j];
				if (LevelConfig.isValid(value)) {
					cell.setActive(LevelConfig.isActive(value));
					cell.setPropState(LevelConfig.getPropState(value));
					cell.setDelay(LevelConfig.getDelay(value));
				} else {
					cell.setActive(false);
				}
			}
		}
	}


	public static boolean isAdjacent(final int x1, final int y1, final int x2, final int y2) {
		// Distance 1 counts orthogonal neighbours only. Diagonals and the same cell give false.
		return Math.abs(x1 - x2) + Math.abs(y1 - y2) == 1;
	}

	public static float columnToX(final int column) {
		return column * GRID_SIZE;
	}

	public static float rowToY(final int row) {
		return row * GRID_SIZE;
	}

	public static float columnCenterX(final int column) {
		return columnToX(column) + GRID_SIZE / 2.f;
	}

	public static float rowCenterY(final int row) {
		return rowToY(row) + GRID_SIZE / 2.f;
	}

	public static int xToColumn(final float x) {
		// floor, unlike a plain cast, maps negative positions below zero: x = -10 gives -1, and x
		// = 119 gives 1.
		return (int) Math.floor(x / GRID_SIZE);
	}

	public static int yToRow(final float y) {
		return (int) Math.floor(y / GRID_SIZE);
	}
}
