package com.prileren.jewels.board2;

/**
 * The goal of an arcade level: flip every brick, collect the objects, or reach the score.
 */
public enum ArcadeType {
	Flip,
	Object,
	Score;
}
