package com.prileren.jewels.board;

import com.prileren.jewels.ui.actions.OneShotAction;

/**
 * Action which applies a pending match to its cell.
 */
class ApplyBreakAction extends OneShotAction {
	private ApplyBreakAction() {
	}

	/**
	 * Cell schedules this by class, so a must hold a Cell or the cast fails.
	 */
	@Override
	public void execute() {
		((Cell) a).applyMatch();
	}
}
