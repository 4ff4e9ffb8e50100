/*
 * Runs the goal where objects of types 14 and 15 must reach a target row and be counted.
 * pickTargets records, for each column, the lowest-index row holding an active cell, then turns
 * one existing piece into whichever object type has more left to collect. fireTargets is polled
 * with the frame delta: for each column it takes the unlocked object piece at the target row,
 * counts it, locks it and schedules a ScoreEffectAction on it. countFell then either marks the
 * goal achieved or schedules the next object to appear 0.5 s later through a ClearColumnAction.
 */
package com.prileren.jewels.f.goal;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.util.ArrayShuffler;

public class FallingObjectGoal {
	private final GameBoard board;
	private final int[] rowTargets;
	private final int[] columnOrder;

	public FallingObjectGoal(GameBoard board) {
		this.board = board;
		rowTargets = new int[Board.WIDTH];
		columnOrder = new int[Board.WIDTH];

		for (int i = 0; i < Board.WIDTH; ++i) {
			columnOrder[i] = i;
		}
	}

	public void pickTargets() {
		for (int i = 0; i < Board.WIDTH; ++i) {
			// Defaults to row 0 when the column has no active cell.
			rowTargets[i] = 0;

			for (int j = 0; j < Board.HEIGHT; ++j) {
				if (board.getCell(i, j).isActive()) {
					rowTargets[i] = j;
					break;
				}
			}
		}

		int objectType = pickObjectType();

		if (GameState.level != 10) {
			// Random position
			for (int j = 7; j >= 0; --j) {
				// But has priority order
				ArrayShuffler.shuffle(columnOrder, z.b);

				for (int i = 0; i < columnOrder.length; ++i) {
					Cell cell = board.getCell(columnOrder[i], j);
					Jewel piece = cell.getPiece();
					if (piece == null) {
						continue;
					}
					if (cell.getPropState() == 1) {
						continue;
					}
					piece.setType(objectType);
					return;
				}
			}
		} else {
			// Fixed position for tutorial
			board.getCell(2, 7).getPiece().setType(objectType);
		}
	}

	public void fireTargets(float delta) {
		for (int i = 0; i < Board.WIDTH; ++i) {
			Jewel piece = board.getCell(i, rowTargets[i]).getPiece();

			if (piece == null) {
				continue;
			}
			if (!piece.isObjectType()) {
				continue;
			}
			if (!piece.isUnlocked()) {
				continue;
			}

			// The lock makes the isUnlocked check skip this piece on later polls, so each arrival
			// is counted once.
			countFell(piece.getType());
			piece.setSpecial(true);
			piece.addLock();
			piece.a(a_2.a(0.15F, a_2.a(ScoreEffectAction.class)));
		}
	}

	private void countFell(int objectType) {
		// Type 14 counts toward the first goal; every other type counts toward the second.
		if (objectType == 14) {
			++GameState.fellObject1;
		} else {
			++GameState.fellObject2;
		}

		if (GameState.fellObject1 >= GameState.goalObject1
				&& GameState.fellObject2 >= GameState.goalObject2) {
			GameState.achieve = true;
		} else {
			ClearColumnAction action = a_2.a(ClearColumnAction.class);
			action.board = board;
			action.objectType = pickObjectType();
			board.a(a_2.a(0.5F, action));
		}
	}

	/**
	 * Object that has more left to collect is picked
	 * 
	 * @return object type
	 */
	private int pickObjectType() {
		int remaining1 = GameState.goalObject1 - GameState.fellObject1;
		int remaining2 = GameState.goalObject2 - GameState.fellObject2;

		// Ties go to 14; for example, goals 3 and 2 with 1 and 0 fallen leave 2 and 2, so 14 is
		// picked.
		if (remaining1 >= remaining2) {
			return 14;
		} else {
			return 15;
		}
	}
}
