/*
 * Draws the level progress gauge for classic, time or arcade mode. The fill eases toward the
 * current progress through SmoothProgress, and in time mode a warning border pulses when progress
 * is low. The per-tick override polls getProgress and hands SmoothProgress a new target only when
 * the value changes. Drawing clamps the eased value to 0 to 1. lastValue is shared with
 * SmoothProgress, so reset must set it before resetting the easing.
 */
package com.prileren.jewels.hud;

import static com.prileren.jewels.state.GameState.limitTime;
import static com.prileren.jewels.state.GameState.remainingTime;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.ClassicRates;
import com.prileren.jewels.board2.ProgressRates;
import com.prileren.jewels.state.ModeProgress;
import com.prileren.jewels.state.TimeProgress;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.ui.GameStage;

public class ProgressBar extends b_2 {
	private s progressLeft;
	private s progressMiddle;
	private s progressRight;
	private g gauge;
	private s borderWarning;
	private final b barColor = new b();
	private final SmoothProgress smoothProgress = new SmoothProgress(this);
	/**
	 * Package-private because SmoothProgress.reset reads it as its starting point.
	 */
	float lastValue;
	private float glowTimer;
	private float glowAlpha;
	
	public ProgressBar() {
		l atlas = Assets.getBoardAtlas();
		progressLeft = atlas.a("progress_left");
		progressMiddle = atlas.a("progress_middle");
		progressRight = atlas.a("progress_right");
		gauge = new g(atlas.a("progress_gauge"), 27, 27, 0, 0);
		borderWarning = atlas.a("border_warning_below");
		c(480f, 202f);
		a(com.badlogic.gdx.e.a.l.disabled);
	}
	
	public void reset() {
		// Must come before smoothProgress.reset, which copies lastValue into value, target and
		// startValue.
		lastValue = getProgress();
		smoothProgress.reset();
	}
	
	@Override
	public void a(float delta) {
		super.a(delta);
		
		float value = getProgress();
		// Setting a target only on change keeps the 0.6 easing from restarting every frame.
		if (lastValue != value) {
			lastValue = value;
			smoothProgress.setTarget(value);
		}
		
		smoothProgress.update(delta);
	}
	
	@Override
	public void a(i batch, float parentAlpha) {
		// The push and pop pair around the whole draw keeps the glow alpha and tint from leaking
		// into later drawing.
		DrawUtils.pushColor(batch);
		updateGlow();
		
		if (glowAlpha > 0) {
			batch.a(1, 1, 1, glowAlpha);
			batch.a(borderWarning, i(), j() + 159);
		}
		
		b color = s();
		batch.a(color.o, color.p, color.q, color.r * parentAlpha);
		
		// Gauge width is 54 + 182 * progress: 54 when empty, 145 at half, and 236 when full.
		gauge.a(batch, i() + 106, j() + 140,
				182 * clamp(smoothProgress.value) + 54, 38);
		batch.a(progressLeft, i(), j(), 115, 202);
		batch.a(progressMiddle, i() + 115, j() + 132, 255, 70);
		batch.a(progressRight, i() + 370, j(), 110, 202);
		
		DrawUtils.popColor(batch);
	}
	
	/**
	 * Progress can leave 0 to 1: classic progress may pass its target, and time progress goes
	 * negative once restElapse exceeds levelProgress.
	 */
	private static float clamp(float value) {
		if (value > 1)
			value = 1;
		else if (value < 0)
			value = 0;
		return value;
	}
	
	private static float getProgress() {
		float progress;
		switch (JewelsGame.adFreeTime.getMode()) {
		case Classic:
			progress = getClassicProgress();
			break;
		case Time:
			progress = getTimeProgress();
			break;
		case Arcade:
			progress = getArcadeProgress();
			break;
		default:
			progress = 0;
			break;
		}
		return progress;
	}
	
	private static float getClassicProgress() {
		ModeProgress progress = JewelsGame.adFreeTime.classic;
		// The cast forces float division. Example: 30 of a 120 target gives 0.25, not 0.
		return (float) progress.levelProgress / ClassicRates.getLevelTarget(progress.level);
	}
	
	private static float getTimeProgress() {
		TimeProgress progress = JewelsGame.adFreeTime.time;
		// Subtracting restElapse makes time-mode progress drain over time.
		return (progress.levelProgress - progress.restElapse)
				/ ProgressRates.getLevelTarget(progress.level);
	}
	
	@Deprecated
	private static float getArcadeProgress() {
		return remainingTime / limitTime;
	}
	
	public float getMarkerX() {
		// Uses raw getProgress rather than the eased value, so the marker jumps to the new
		// position while the gauge is still easing. The marker sits 5 left of the gauge's full
		// end.
		return i() + 106 + 182 * clamp(getProgress()) + 54 - 5;
	}
	
	public float getMarkerY() {
		return j() + 140 + 19;
	}
	
	/**
	 * Produces the same colour every call from the fixed constant, with r set to 1. The object is
	 * shared between calls.
	 */
	public b getBarColor() {
		b.a(barColor, 0x1eef2e);
		barColor.r = 1;
		return barColor;
	}
	
	public float getGlowAlpha() {
		return glowAlpha;
	}
	
	/**
	 * Glows only in time mode while raw time progress is 0.15 or less. It uses the same 0.4 to 1.0
	 * triangle pulse as LimitBar, and plays sound 43 on each wrap while the stage is active and
	 * idle.
	 */
	private void updateGlow() {
		if (!JewelsGame.adFreeTime.isTimeMode()
				|| getTimeProgress() > 0.15f) {
			glowAlpha = 0;
			glowTimer = 0;
			return;
		}
		
		glowTimer += com.badlogic.gdx.h.b.e();
		if (glowTimer >= 1) {
			glowTimer %= 1;
			if (GameStage.current().isActive()
					&& GameStage.current().isIdle()) {
				AudioManager.playSound(43);
			}
		}
		
		if (glowTimer <= 0.5f) {
			glowAlpha = 0.4f + glowTimer * 1.2f;
		} else {
			glowAlpha = 0.4f + (1 - glowTimer) * 1.2f;
		}
	}
}
