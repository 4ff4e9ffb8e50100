/*
 * Pairs each arcade goal with what runs out. LevelConfig.getType picks one from the level number,
 * and TimeFlip is the only timed kind.
 */
package com.prileren.jewels.board2;

/**
 * An arcade level type: its limit and its goal.
 */
public enum GoalType {
	MovesFlip(LimitType.Moves, ArcadeType.Flip),
	MovesObject(LimitType.Moves, ArcadeType.Object),
	MovesScore(LimitType.Moves, ArcadeType.Score),
	TimeFlip(LimitType.Time, ArcadeType.Flip);

	public final LimitType limitType;
	public final ArcadeType arcadeType;

	GoalType(LimitType limitType, ArcadeType arcadeType) {
		this.limitType = limitType;
		this.arcadeType = arcadeType;
	}
}
