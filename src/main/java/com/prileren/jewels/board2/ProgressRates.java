package com.prileren.jewels.board2;

/**
 * Time mode pacing. Points are multiplied by the level, so a target of 1000 per level always
 * takes about twenty plain matches, while the drain speeds up with the level.
 */
public class ProgressRates {

	/**
	 * Progress needed to finish a Time level; a level starts half full.
	 */
	public static int getLevelTarget(int level) {
		return 1000 * level;
	}

	/**
	 * Progress drained per second: a full bar lasts 600 / (level + 9) seconds, 60 s on level 1 and
	 * 30 s on level 11.
	 */
	public static float getSpeed(int level) {
		return getLevelTarget(level) * (level + 9) / 600f;
	}
}
