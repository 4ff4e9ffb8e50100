/*
 * Holds the arcade level's state as static fields shared across the game. setLevel loads a level's
 * colors, limit and goal from LevelConfig, and reset then copies that limit into the remaining
 * counters, so reset must follow setLevel. swapped and elapsed count the limit down, but only
 * while the save data reports arcade mode.
 */
package com.prileren.jewels.state;

import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.GoalType;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.board2.LimitType;

public class GameState {

	public static int colors;
	public static int crackerCascade;
	public static int score;
	public static int level;
	public static boolean lose;
	public static boolean win;
	public static boolean end;
	public static int goalFlip;
	public static int currentFlip;
	public static int fellObject1;
	public static int fellObject2;
	public static boolean achieve;

	public static GoalType type;
	public static int goalScore;
	public static int goalObject1;
	public static int goalObject2;

	public static int limitMoves;
	public static int remainingMoves;
	public static int limitTime;
	public static float remainingTime;

	public static void setLevel(int level) {
		GameState.level = level;
		type = LevelConfig.getType(GameState.level);
		colors = LevelConfig.getColors(GameState.level);
		// Derived from the color count, not from the level number.
		crackerCascade = LevelConfig.getCrackerCascade(GameState.colors);
		// Only the limit that matches the level's type is written, so the other one keeps its
		// value from an earlier level; the goal fields below behave the same way.
		switch (type.limitType) {
			case Moves:
				limitMoves = LevelConfig.getLimit(GameState.level);
				break;
			case Time:
				limitTime = LevelConfig.getLimit(GameState.level);
				break;
			default:
				break;
		}
		switch (type.arcadeType) {
			case Object:
				goalObject1 = LevelConfig.getGoalObject1(GameState.level);
				goalObject2 = LevelConfig.getGoalObject2(GameState.level);
				break;
			case Score:
				goalScore = LevelConfig.getGoalScore(GameState.level);
				break;
			default:
				break;
		}
	}

	public static void reset() {
		lose = false;
		win = false;
		end = false;

		achieve = false;

		score = 0;

		remainingMoves = limitMoves;
		remainingTime = limitTime;

		currentFlip = 0;
		fellObject1 = 0;
		fellObject2 = 0;
	}

	public static void swapped() {
		if (JewelsGame.adFreeTime.isArcadeMode()) {
			if (type.limitType == LimitType.Moves) {
				if (remainingMoves > 0) {
					remainingMoves--;
				}
			}
		}
	}

	/**
	 * Counts down only on time-limited levels and stops at zero, e.g. 0.01 left with a delta of
	 * 0.016 gives 0 rather than -0.006.
	 */
	public static void elapsed(float delta) {
		if (JewelsGame.adFreeTime.isArcadeMode()) {
			if (type.limitType == LimitType.Time) {
				if (remainingTime > 0) {
					remainingTime -= delta;
					if (remainingTime < 0) {
						remainingTime = 0;
					}
				}
			}
		}
	}
}
