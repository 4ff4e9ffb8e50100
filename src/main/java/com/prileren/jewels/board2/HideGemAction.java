/*
 * Clears the highlight on the Jewel held in inherited field a; stopGlow's action sequence names
 * this class.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;

class HideGemAction extends OneShotAction {

	private HideGemAction() { }

	@Override
	public void execute() {
		((Jewel) a).setHighlighted(false);
	}
}
