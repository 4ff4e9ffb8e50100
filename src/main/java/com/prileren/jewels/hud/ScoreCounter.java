/*
 * Animates a displayed integer from its previous value toward a new target over a fixed 0.6
 * seconds. ScoreDisplay calls setTarget when the score changes and advance every frame, and reset
 * sets every value to the display's lastScore.
 */
package com.prileren.jewels.hud;

class ScoreCounter {
	public int shown;
	private int fromValue;
	private int targetValue;
	private float elapsed;
	final ScoreDisplay display;

	ScoreCounter(ScoreDisplay display) {
		this.display = display;
	}

	public void reset() {
		shown = display.lastScore;
		targetValue = display.lastScore;
		fromValue = display.lastScore;
		elapsed = 0f;
	}

	public void setTarget(int value) {
		// Starting from the current shown value, not the old target, keeps the count continuous
		// when a new target arrives mid-animation.
		fromValue = shown;
		targetValue = value;
		elapsed = 0f;
	}

	public void advance(float dt) {
		if (shown == targetValue) {
			return;
		}

		elapsed += dt;
		if (elapsed >= ScoreCounterTime) {
			// The cast below truncates, so the exact target is set here when time runs out.
			shown = targetValue;
		} else {
			// Example: going from 100 to 200, if b.q.a returns 0.5 for the elapsed fraction, shown
			// becomes 150.
			shown = (int) (com.badlogic.gdx.math.b.q.a(elapsed / ScoreCounterTime) * (targetValue - fromValue)) + fromValue;
		}
	}

	private static final float ScoreCounterTime = 0.6f;
}
