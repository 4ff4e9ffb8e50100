package com.prileren.jewels.board;

import com.prileren.jewels.ui.actions.OneShotAction;

/**
 * Action which applies a pending hit to its cell.
 */
class ApplyHitAction extends OneShotAction {
	private ApplyHitAction() {
	}

	/**
	 * Cell schedules this by class, so a must hold a Cell or the cast fails.
	 */
	@Override
	public void execute() {
		((Cell) a).applyHit();
	}
}
