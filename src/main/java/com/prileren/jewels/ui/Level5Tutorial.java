package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.state.GameState;

/**
 * Tutorial step enabled only on level 5. It leaves the label and a 4 by 4 block of cells from
 * (2,2) undimmed and shows tip 9 above row 6, with the label at 200.
 */
class Level5Tutorial extends TutorialStep {
	final LevelStage stage;
	private final ag[] highlights = { LevelStage.labelRect,
			LevelStage.cellRect(2, 2, 4, 4) };

	Level5Tutorial(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	public boolean isEnabled() {
		return GameState.level == 5;
	}

	@Override
	protected void setupStep() {
		stage.dimmer.splitFreeRegions(highlights);
		stage.tips.a(126.0F, LevelStage.rowY(6) + 32);
		stage.tips.setTipIndex(9);
		stage.continueLabel.c(200.0F);

		pulseLabel(2.7F);
	}
}
