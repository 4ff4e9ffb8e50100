/*
 * Draws the current level's move or time limit from GameState statics. A warning glow pulses as
 * the limit nears, and the bar colour and progress point are exposed to callers. Each draw loads
 * LimitAssets, updates the glow, then branches on type.limitType. A warning level from 0 to 1 maps
 * onto four progress sprites and four colours, blending the two that sit either side of it.
 */
package com.prileren.jewels.hud;

import static com.prileren.jewels.state.GameState.achieve;
import static com.prileren.jewels.state.GameState.end;
import static com.prileren.jewels.state.GameState.limitTime;
import static com.prileren.jewels.state.GameState.remainingMoves;
import static com.prileren.jewels.state.GameState.remainingTime;
import static com.prileren.jewels.state.GameState.type;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.board2.LimitType;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.util.IntStringCache;

public class LimitBar extends b_2 {
	/**
	 * Ordered from no warning (index 0) to full warning (index 3). The length must match
	 * LimitAssets.movesProgress.
	 */
	static final b[] progressColors = {
			makeColor(23, 195, 229), makeColor(23, 229, 23),
			makeColor(229, 229, 23), makeColor(229, 57, 23) };
	private final b barColor = new b();
	private s timeProgressSprite = new s();
	/**
	 * Ranges from 0.4 to 1.0 while pulsing, and is 0 when no warning is shown.
	 */
	private float glowAlpha;
	private float pulseTime;
	
	private static b makeColor(int red, int green, int blue) {
		return new b(red / 255f, green / 255f, blue / 255f, 1f);
	}
	
	public LimitBar() {
		a(0f, 656f);
		a(com.badlogic.gdx.e.a.l.disabled);
	}
	
	@Override
	public void a(i batch, float parentAlpha) {
		LimitAssets.load();
		
		float x = i(), y = j();
		updateGlow();
		switch (type.limitType) {
		case Moves:
			/* draw warning */
			if (glowAlpha > 0) {
				DrawUtils.pushColor(batch);
				
				/* moves limit warning */
				batch.a(1, 1, 1, glowAlpha);
				batch.a(LimitAssets.movesWarning, x, y);
				
				DrawUtils.popColor(batch);
			}
			
			/* moves limit progress */
			batch.a(LimitAssets.movesFrame, x + 173, y);
			
			// Levels 0 and 1 are handled apart because level 1 times 3 gives index 3, and adding 1
			// would read past the four sprites.
			float warningLevel = getWarningLevel();
			if (warningLevel == 0) {
				batch.a(LimitAssets.movesProgress[0], x + 173, y);
			} else if (warningLevel == 1) {
				batch.a(LimitAssets.movesProgress[3], x + 173, y);
			} else {
				// Example: 10 moves gives level 0.5, so levelPosition is 1.5. Sprite 1 is drawn
				// fully and sprite 2 is drawn over it with alpha 0.5.
				float levelPosition = warningLevel * 3;
				int level = (int) levelPosition;
				batch.a(LimitAssets.movesProgress[level], x + 173, y);

				DrawUtils.pushColor(batch);
				batch.a(1, 1, 1, levelPosition - level);
				batch.a(LimitAssets.movesProgress[level + 1], x + 173, y);

				DrawUtils.popColor(batch);
			}

			/* draw moves text */
			TextRenderer.drawTextAligned(batch, IntStringCache
					.toCachedString(remainingMoves), x + 240, y - 2, 20,
					Align.Center);
			
			break;
		case Time:
			batch.a(LimitAssets.timeBackground, x, y - 20);
			/* draw progress */
			float timeRatio = getTimeRatio();
			// The int passed is 10 + 460 * timeRatio: 240 at half time and 10 when time runs out.
			timeProgressSprite.a(LimitAssets.timeProgress, 0, 0,
					(int) (10 + 460 * timeRatio), 35);
			batch.a(timeProgressSprite, x, y - 21);
			
			/* draw time warning */
			if (glowAlpha > 0) {
				DrawUtils.pushColor(batch);
				
				batch.a(1, 1, 1, glowAlpha);
				batch.a(LimitAssets.timeWarning, x, y + 28);
				
				DrawUtils.popColor(batch);
			}

			/* draw barFrame */
			batch.a(LimitAssets.timeFrame, x, y - 20);

			/* draw time text */
			String timeText = formatTime((int) Math.ceil(remainingTime));
			TextRenderer.drawTextAligned(batch, timeText, x + 240, y - 20,
					16, Align.Center);
			break;
		}
	}
	
	/**
	 * Example: 125 gives "2:05". Seconds are padded to two digits, minutes are not.
	 */
	private static String formatTime(int time) {
		int minute = time / 60;
		int second = time % 60;
		if (second >= 10) {
			return minute + ":" + second;
		} else {
			return minute + ":0" + second;
		}
	}
	
	public float getProgressX() {
		// Uses 12 + 456 * ratio, slightly inside the 460-wide span used to cut the time sprite.
		return i() + 12 + 456 * getTimeRatio();
	}
	
	public float getProgressY() {
		return j() + 12;
	}
	
	/**
	 * Uses the same interpolation as the moves sprites, but channel by channel. Example: 10 moves
	 * mixes colours 1 and 2 at half weight each. The returned object is shared and is overwritten
	 * on the next call.
	 */
	public b getBarColor() {
		float level = getWarningLevel();
		if (level == 0) {
			barColor.a(progressColors[0]);
		} else if (level == 1) {
			barColor.a(progressColors[3]);
		} else {
			float levelPosition = level * 3;
			int lowerLevel = (int) levelPosition;
			int higherLevel = lowerLevel + 1;
			float higherWeight = levelPosition - lowerLevel;
			float lowerWeight = 1 - higherWeight;
			barColor.a(
					progressColors[lowerLevel].o * lowerWeight
					+ progressColors[higherLevel].o * higherWeight,
					progressColors[lowerLevel].p * lowerWeight
					+ progressColors[higherLevel].p * higherWeight,
					progressColors[lowerLevel].q * lowerWeight
					+ progressColors[higherLevel].q * higherWeight,
					1);
		}
		return barColor;
	}
	
	public float getGlowAlpha() {
		return glowAlpha;
	}
	
	/**
	 * The glow stops once the level has ended or been achieved, or while more than 12 seconds or
	 * more than 5 moves remain. Otherwise pulseTime wraps at 1 and drives a triangle wave: alpha
	 * rises from 0.4 to 1.0 at 0.5, then falls back.
	 */
	private void updateGlow() {
		if (end || achieve) {
			glowAlpha = 0;
			pulseTime = 0;
			return;
		}

		switch (type.limitType) {
		case Time:
			if (remainingTime > 12) {
				glowAlpha = 0;
				pulseTime = 0;
				return;
			}
			break;
		case Moves:
			if (remainingMoves > 5) {
				glowAlpha = 0;
				pulseTime = 0;
				return;
			}
			break;
		}

		pulseTime += com.badlogic.gdx.h.b.e();
		if (pulseTime >= 1) {
			// The modulo keeps the overshoot past 1, so the pulse period does not drift from frame
			// to frame.
			pulseTime %= 1;
			/* play sound at top */
			if (type.limitType == LimitType.Time
					&& GameStage.current().isActive()
					&& GameStage.current().isIdle()) {
				AudioManager.playSound(43);
			}
		}

		if (pulseTime <= 0.5f) {
			glowAlpha = 0.4f + pulseTime * 1.2f;
		} else {
			glowAlpha = 0.4f + (1 - pulseTime) * 1.2f;
		}
	}
	
	private static float getTimeRatio() {
		return remainingTime / limitTime;
	}

	/**
	 * Rises linearly from 0 at 15 or more moves (20 or more seconds) to 1 at 5 or fewer moves (10
	 * or fewer seconds). Example: 12 moves gives 0.3. Other limit types give 0.
	 */
	private static float getWarningLevel() {
		switch (type.limitType) {
		case Moves:
			if (remainingMoves >= 15) {
				return 0;
			} else if (remainingMoves <= 5) {
				return 1;
			} else {
				return (15 - remainingMoves) / 10f;
			}
		case Time:
			if (remainingTime >= 20) {
				return 0;
			} else if (remainingTime <= 10) {
				return 1;
			} else {
				return (20 - remainingTime) / 10f;
			}
		default:
			return 0;
		}
	}
}
