/*
 * Eases value from startValue toward target over 0.6 units of the delta passed to update, shaped
 * by the interpolation in com.badlogic.gdx.math.b.q. setTarget restarts from the current value, so
 * a change mid-animation continues without a jump.
 */
package com.prileren.jewels.hud;

class SmoothProgress {
	public float value;
	private float elapsed;
	private float startValue;
	private float target;
	
	final ProgressBar bar;
	
	SmoothProgress(ProgressBar bar) {
		this.bar = bar;
	}
	
	public void reset() {
		value = bar.lastValue;
		target = bar.lastValue;
		startValue = bar.lastValue;
		elapsed = 0;
	}
	
	public void setTarget(float target) {
		startValue = value;
		this.target = target;
		elapsed = 0;
	}
	
	public void update(float delta) {
		// Once value equals target, elapsed stops growing and update does nothing.
		if (value != target) {
			elapsed += delta;
			if (elapsed >= 0.6f) {
				// Snapping exactly to target lets the equality check above end the animation.
				value = target;
			} else {
				float ratio = com.badlogic.gdx.math.b.q.a(elapsed / 0.6f);
				value = startValue + (target - startValue) * ratio;
			}
		}
	}
}
