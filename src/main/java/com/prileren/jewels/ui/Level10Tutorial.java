/*
 * Tutorial step enabled only on level 10; it shows tip 10 above row 3, with the continue label at
 * 240 and a 2.7 pulse delay.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.state.GameState;

class Level10Tutorial extends TutorialStep {
	final LevelStage stage;
	/**
	 * Leaves undimmed the label, cell (2,7) where FallingObjectGoal puts the level 10 object, and
	 * a 360 by 40 strip starting at column 1 near row 0.
	 */
	private final ag[] highlights = { LevelStage.labelRect,
			LevelStage.cellRect(2, 7, 1, 1),
			new ag(LevelStage.columnX(1), LevelStage.rowY(0) - 30, 360.0F, 40.0F) };

	Level10Tutorial(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	public boolean isEnabled() {
		return GameState.level == 10;
	}

	@Override
	protected void setupStep() {
		stage.dimmer.splitFreeRegions(highlights);
		stage.tips.a(126.0F, LevelStage.rowY(3) + 32);
		stage.tips.setTipIndex(10);
		stage.continueLabel.c(240.0F);

		pulseLabel(2.7F);
	}
}
