package com.prileren.jewels.board2;

/**
 * Classic mode pacing. Points are multiplied by the level, so the number of plain matches a level
 * takes grows from 20 on level 1 by 5 a level.
 */
public class ClassicRates {

	/**
	 * Progress needed to finish a Classic level.
	 */
	public static int getLevelTarget(int level) {
		return 250 * level * (level + 3);
	}
}
