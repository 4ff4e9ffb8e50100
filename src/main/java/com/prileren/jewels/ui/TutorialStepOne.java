/*
 * Level 1 tutorial step: it loads a fixed gem layout, opens two regions in the dimmer, shows tip 1
 * and hints the piece at column 3, row 1. Once it is finished and the grid is idle, it moves on to
 * Level0Tutorial.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.state.GameState;

class TutorialStepOne extends TutorialStepBase {
    final LevelStage stage;
    private final ag[] cells = { LevelStage.cellRect(1, 2, 3, 1),
            LevelStage.cellRect(3, 1, 1, 1) };
    /**
     * Eight rows of 6 or 7 values each, all between 0 and 4, handed to setGems when the step
     * starts.
     */
    private final int[][] candyPattern =
            new int[][] { { 3, 0, 2, 1, 3, 3 }, { 2, 4, 0, 0, 4, 3, 2 },
                    { 3, 4, 2, 3, 4, 4, 1 }, { 4, 1, 3, 0, 3, 0, 3 },
                    { 4, 1, 2, 4, 1, 0 }, { 0, 0, 4, 1, 0, 3 },
                    { 1, 3, 3, 4, 4, 1 }, { 0, 0, 3, 0, 2, 2 } };

    TutorialStepOne(final LevelStage levelStage) {
        super(levelStage);
        this.stage = levelStage;
    }

    @Override
    public boolean isEnabled() {
        return (GameState.level == 1);
    }

    @Override
    public void setupStep() {
        if (this.pendingStep == null)
            this.pendingStep = new Level0Tutorial(this.stage);
        this.stage.dimmer.splitFreeRegions(this.cells);
        // Unlike the other steps, the tip's second number is rowY(4) with no extra 32.
        this.stage.tips.a(126.0F, LevelStage.rowY(4));
        this.stage.tips.setTipIndex(1);
        GameStage.current()
                .getGrid().setGems(this.candyPattern);
    }

    @Override
    public boolean matchesCell(final int col, final int row) {
        // Accepts exactly the cells the two regions cover: (3,1) and columns 1 to 3 of row 2.
        return ((col == 3) && (row == 1)) || ((col >= 1) && (col <= 3) && (row == 2));
    }

    @Override
    protected Jewel findTarget() {
        return GameStage.current()
                .getGrid().getCell(3, 1).getPiece();
    }
}
