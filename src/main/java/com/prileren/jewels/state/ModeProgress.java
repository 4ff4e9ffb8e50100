/*
 * Keeps one endless mode's run: its level, its score, a saved copy of the board's gems and its
 * progress toward the next level.
 */
package com.prileren.jewels.state;

import com.prileren.jewels.board.Board;
import com.prileren.jewels.ui.GameStage;

public class ModeProgress {
	
	public int level = 1;
	public int score;
	public int[][] gems;
	public int levelProgress;
	public transient boolean lose;
	
	public void reset() {
		this.level = 1;
		this.score = 0;
		this.gems = null;
		this.levelProgress = 0;
		this.lose = false;
	}
	
	void levelUp() {
		level++;
		levelProgress = 0;
	}
	
	/**
	 * Allocates the grid on first use, then has the current stage's grid write its gems into it.
	 */
	void update() {
		if (gems == null) {
			gems = new int[Board.WIDTH][Board.HEIGHT];
		}
		GameStage.current().getGrid().saveGems(gems);
	}
}
