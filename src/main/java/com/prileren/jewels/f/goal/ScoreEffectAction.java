/*
 * Runs on the jewel it is attached to: it spawns the object effect at the jewel, schedules its
 * unlock 0.1 s later and plays sound 45.
 */
package com.prileren.jewels.f.goal;

import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;
import com.prileren.jewels.effect2.ObjectEffect;

class ScoreEffectAction extends OneShotAction {
	private ScoreEffectAction() {
	}

	@Override
	public void execute() {
		Jewel piece = (Jewel) a;
		ObjectEffect.spawn(piece.getType(), piece.i(), piece.j());
		piece.scheduleUnlock(0.1F);
		AudioManager.playSound(45);
	}
}
