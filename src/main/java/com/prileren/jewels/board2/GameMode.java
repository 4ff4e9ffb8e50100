/*
 * Which game a level runs: Classic, Time or levelled Arcade.
 */
package com.prileren.jewels.board2;

public enum GameMode {
	Classic,
	Time,
	Arcade;
}
