/*
 * Tutorial step that leaves only cells (3,2) and (4,2) undimmed and shows tip 8 above row 3. Only
 * those two cells pass matchesCell. findTarget returns the piece at (3,2), and finish fades the
 * step out.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;

class Tutorial32Step extends TutorialStepBase {
	final LevelStage stage;
	private final ag[] highlights = { LevelStage.cellRect(3, 2, 2, 1) };

	Tutorial32Step(LevelStage stage) {
		super(stage);
		this.stage = stage;
	}

	@Override
	protected void setupStep() {
		stage.dimmer.splitFreeRegions(highlights);
		stage.tips.a(126.0F, LevelStage.rowY(3) + 32);
		stage.tips.setTipIndex(8);
	}

	@Override
	public boolean matchesCell(int col, int row) {
		// Exactly two cells qualify: columns 3 and 4 of row 2, the highlighted pair.
		return (col == 3 || col == 4) && row == 2;
	}

	@Override
	public void finish() {
		stage.fadeOutStep(true);
	}

    @Override
    protected Jewel findTarget()
    {
        GameBoard grid = GameStage.current().getGrid();
        // The target is the left cell of the pair.
        return grid.getCell(3, 2).getPiece();
    }
}
