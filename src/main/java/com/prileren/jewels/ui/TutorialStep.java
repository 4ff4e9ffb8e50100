/*
 * Base for the tutorial steps. start places the continue label at 100,130 before calling the
 * subclass setupStep, so subclasses can move the label afterwards. Every cell passes matchesCell.
 * A touch up or a back key up exits the tutorial, and all touches are consumed.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.g;
import com.badlogic.gdx.math.b;
import com.prileren.jewels.util.BackKeys;

abstract class TutorialStep extends StageStepBase {
	final LevelStage stage;

	TutorialStep(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	public final void start() {
		stage.continueLabel.a(true);
		stage.continueLabel.a(100.0F, 130.0F);
		stage.continueLabel.d();

		setupStep();
	}

	protected abstract void setupStep();

	/**
	 * Pulses the continue label after a delay.
	 */
	protected final void pulseLabel(float delay) {
		// Zeroes the label color's r before the pulse sequence. The sequence's first value is 1.5
		// plus delay, so 1.5 for Level0Tutorial and 4.2 for the callers passing 2.7.
		stage.continueLabel.s().r = 0.0F;
		stage.continueLabel.a(a_2.a(1.5F + delay, a_2.a(-1, a_2.a(
				a_2.b(1.2F, b.o), a_2.d(0.3F),
				a_2.a(1.2F, b.o), a_2.d(0.6F)))));
	}

	@Override
	public boolean matchesCell(int col, int row) {
		return true;
	}

	@Override
	public boolean handleTouch(f event) {
		if (BackKeys.isBackKeyUpEvent(event) || event.n() == g.touchUp) {
			exitTutorial();
		}

		// Returns true for every event, including ones that do not exit.
		return true;
	}

	@Override
	public void finish() {
	}
}
