/*
 * Pooled delayed action that queues a spawn of objectType on board when run; c drops the board
 * reference.
 */
package com.prileren.jewels.f.goal;

import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.ui.actions.OneShotAction;

class ClearColumnAction extends OneShotAction {
	public GameBoard board;
	public int objectType;

	private ClearColumnAction() {
	}

	@Override
	public void execute() {
		board.queueSpawnType(objectType);
	}

	@Override
	public void c() {
		super.c();
		board = null;
	}
}
