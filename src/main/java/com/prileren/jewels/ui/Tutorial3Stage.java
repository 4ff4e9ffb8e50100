package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.state.GameState;

/**
 * Tutorial step shown only on level 3; it highlights the highlights cells and hands candyPattern to the grid.
 */
class Tutorial3Stage extends TutorialStepBase
{
	final LevelStage owner;
	
	private final ag[] highlights = new ag[] {
		LevelStage.cellRect(3, 1, 1, 5),
		LevelStage.cellRect(2, 3, 1, 1),
	};
	
	/**
	 * Eight entries, indices 0 to 7. Entries 0 and 7 are null and are passed to setGems
	 * unchanged.
	 */
	private final int[][] candyPattern = {
			// 0-7
			null,
			new int[] { 1, 3, 1, 2, 4, 2 },
			new int[] { 2, 1, 3, 1, 2, 0 },
			new int[] { 3, 3, 2, 3, 3, 1, 2, 3, 1, 4 },
			new int[] { 1, 4, 1, 4, 4, 2 },
			new int[] { 1, 0, 2, 3, 3, 2 },
			new int[] { 0, 1, 4, 1, 2, 1 },
			null,
	};
	
	Tutorial3Stage(LevelStage stage)
	{
		super(stage);
		owner = stage;
	}
	
	/** @return {@code true} only if the current level is 3 */
	@Override
	public boolean isEnabled() { return GameState.level == 3; }
	
	@Override
	public void setupStep()
	{
		// Only the first setup creates the follow-up step; later calls keep the existing one.
		if (pendingStep == null)
			pendingStep = new Tutorial31Step(owner);
		owner.dimmer.splitFreeRegions(highlights);
		owner.tips.a(3 * 42, LevelStage.rowY(6) + 32);
		owner.tips.setTipIndex(4);
		
		GameStage.current().getGrid().setGems(candyPattern);
	}
	
	@Override
	public boolean matchesCell(int col, int row)
	{
		// Accepts only cells (2,3) and (3,3). The findTarget cell (2,3) is one of them.
		return (col == 2 || col == 3) && row == 3;
	}
	
	@Override
	protected com.prileren.jewels.board.Jewel findTarget()
	{
		return GameStage.current().getGrid().getCell(2, 3).getPiece();
	}
	
}
