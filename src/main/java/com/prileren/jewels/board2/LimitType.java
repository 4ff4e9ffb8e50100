package com.prileren.jewels.board2;

/**
 * What runs out in an arcade level: moves or seconds.
 */
public enum LimitType {
	Moves,
	Time;
}
