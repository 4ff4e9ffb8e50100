/*
 * Tutorial step showing tip 0 at tipY, with the info and label areas left undimmed, the continue
 * label at 280 and a pulse delay of 0.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;

class Level0Tutorial extends TutorialStep {
	final LevelStage stage;
	private final ag[] highlights = { LevelStage.infoRect, LevelStage.labelRect };

	Level0Tutorial(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	protected void setupStep() {
		stage.dimmer.splitFreeRegions(highlights);
		stage.tips.a(126.0F, LevelStage.tipY);
		stage.tips.setTipIndex(0);
		stage.continueLabel.c(280.0F);

		pulseLabel(0.0F);
	}
}
