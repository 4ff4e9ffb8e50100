package com.prileren.jewels.f.goal;

import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.ui.actions.OneShotAction;

class ClearColumnAction extends OneShotAction {
	public GameBoard board;
	public int column;

	private ClearColumnAction() {
	}

	@Override
	public void execute() {
		// column holds an object type from pickObjectType, not a column index.
		board.queueSpawnType(column);
	}

	@Override
	public void c() {
		super.c();
		board = null;
	}
}
