/*
 * A one-shot action whose execute casts a to Jewel, switches that jewel's effect to FusionAction
 * and spawns its fragments. markMatches passes this class to runAction with 0.2f.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.effect.FragmentEffects;
import com.prileren.jewels.ui.actions.OneShotAction;

class RemoveAction extends OneShotAction {

	private RemoveAction() {
	}

	@Override
	public void execute() {
		final Jewel jewel = (Jewel) a;
		jewel.setEffect(FusionAction.class);
		FragmentEffects.spawnFragments(jewel);
	}

}
