package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.state.GameState;

/**
 * Tutorial step enabled only on level 19. It leaves the bar and label undimmed and shows tip 11 at
 * tipY, with the continue label at 240 and a 2.7 pulse delay.
 */
class Level19Tutorial extends TutorialStep {
	final LevelStage stage;
	private final ag[] highlights = { LevelStage.barRect, LevelStage.labelRect };

	Level19Tutorial(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	public boolean isEnabled() {
		return GameState.level == 19;
	}

	@Override
	protected void setupStep() {
		stage.dimmer.splitFreeRegions(highlights);
		stage.tips.a(126.0F, LevelStage.tipY);
		stage.tips.setTipIndex(11);
		stage.continueLabel.c(240.0F);

		pulseLabel(2.7F);
	}
}
