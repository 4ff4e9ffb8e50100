/*
 * When run, makes step the current step of the LevelStage holding the target and starts it; c
 * drops the step reference.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.ui.actions.OneShotAction;

class SetStageAction extends OneShotAction {
	public StageStep step;

	private SetStageAction() {
	}

	@Override
	public void execute() {
		LevelStage stage = (LevelStage) a.e();
		stage.currentStep = step;
		step.start();
	}

	@Override
	public void c() {
		super.c();
		step = null;
	}
}
