/*
 * Tracks a goal where each cell that had a positive delay when markFlips ran must be flipped once.
 * markFlips must run first, because it flags the cells, sets goalFlip to their count and zeroes
 * currentFlip. flip counts a flagged cell only the first time, since it clears the flag. If no
 * cell had a delay, goalFlip is 0 and checkGoal reports success at once.
 */
package com.prileren.jewels.f.goal;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.state.GameState;

public class FlipGoal {
	private boolean[][] flagged;
	private final Board board;

	public FlipGoal(Board board) {
		flagged = new boolean[Board.WIDTH][Board.HEIGHT];
		this.board = board;
	}

	public void markFlips() {
		int flipCount = 0;

		for (int i = 0; i < Board.WIDTH; ++i) {
			for (int j = 0; j < Board.HEIGHT; ++j) {
				int delay = board.getCell(i, j).getDelay();

				if (delay > 0) {
					++flipCount;
					flagged[i][j] = true;
				} else {
					flagged[i][j] = false;
				}
			}
		}

		GameState.goalFlip = flipCount;
		GameState.currentFlip = 0;
	}

	public void flip(Cell cell) {
		int col = cell.getColumn();
		int row = cell.getRow();

		if (flagged[col][row]) {
			flagged[col][row] = false;
			++GameState.currentFlip;
		}
	}

	public void checkGoal(float delta) {
		if (GameState.currentFlip >= GameState.goalFlip) {
			GameState.achieve = true;
		}
	}
}
