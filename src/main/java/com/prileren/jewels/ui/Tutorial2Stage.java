/*
 * Tutorial step for level 2. On setup it creates the follow-up step once, dims the board outside
 * the two highlighted cell rectangles, places and selects tip 2, and loads a fixed jewel layout
 * into the grid. matchesCell accepts cell (4,4) and column 5 rows 4 to 6. findTarget returns the
 * piece at (4,4).
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.state.GameState;

class Tutorial2Stage extends TutorialStepBase
{
	final LevelStage owner;
	
	private final ag[] highlights = new ag[] {
			LevelStage.cellRect(5, 3, 1, 4),
			LevelStage.cellRect(4, 4, 1, 1) };
	
	/**
	 * Each inner array goes to setGems as written; their lengths differ, from 4 to 9 entries.
	 */
	private final int[][] candyPattern = {
			// 0-7
			{0, 1, 3, 4},
			{3, 2, 0, 3},
			{0, 1, 3, 3, 2, 4, 2, 2},
			{3, 3, 1, 0, 1, 3, 4},
			{3, 3, 2, 4, 1, 2, 1},
			{2, 1, 4, 3, 4, 4, 2, 4, 3},
			{4, 2, 0, 2},
			{4, 3, 0, 0},
	};
	
	Tutorial2Stage(LevelStage stage)
	{
		super(stage);
		owner = stage;
	}
	
	/** @return {@code true} only if the current level is 2 */
	@Override
	public boolean isEnabled() { return GameState.level == 2; }
	
	@Override
	public void setupStep()
	{
		// Repeated setups keep the step made on the first call.
		if (pendingStep == null)
			pendingStep = new TutorialStepTwo(owner);
		owner.dimmer.splitFreeRegions(highlights);
		owner.tips.a(32, LevelStage.rowY(0));
		owner.tips.setTipIndex(2);
		
		GameStage.current().getGrid().setGems(candyPattern);
	}
	
	@Override
	public boolean matchesCell(int col, int row)
	{
		return (col == 4 && row == 4) || (col == 5 && row >= 4 && row <= 6);
	}
	
	@Override
	protected com.prileren.jewels.board.Jewel findTarget()
	{
		return GameStage.current().getGrid().getCell(4, 4).getPiece();
	}
	
}
