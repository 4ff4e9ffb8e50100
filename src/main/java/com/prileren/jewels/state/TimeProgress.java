/*
 * Counts a time-mode level down: each level starts at half its ProgressRates target and drains at
 * that level's speed.
 */
package com.prileren.jewels.state;

import com.prileren.jewels.board2.ProgressRates;

public class TimeProgress extends ModeProgress {

	public float restElapse;
	public float totalTime;

	public TimeProgress() {
		super();
		setProgress();
	}

	@Override
	public void reset() {
		super.reset();
		setProgress();
		totalTime = 0;
	}

	@Override
	void levelUp() {
		super.levelUp();
		setProgress();
	}

	private void setProgress() {
		levelProgress = ProgressRates.getLevelTarget(level) / 2;
		restElapse = 0;
	}

	public int getProgress() {
		return levelProgress - (int) (restElapse + 0.5f);
	}

	public void elapse(float dt) {
		restElapse += ProgressRates.getSpeed(level) * dt;
		// move elapsed progress over in whole steps of 16
		if (restElapse > 16) {
			// Masks off the low four bits, e.g. 37.5 gives 32 and leaves 5.5 pending, which
			// getProgress subtracts after rounding.
			int delta = (int) restElapse & ~0xf;
			levelProgress -= delta;
			restElapse -= delta;
		}
		totalTime += dt;
	}
}
