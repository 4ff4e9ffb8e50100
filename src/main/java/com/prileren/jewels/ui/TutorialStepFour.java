/*
 * Level 4 tutorial step: it loads a fixed gem layout, opens two regions in the dimmer, shows tip 6
 * and hints the piece at column 3, row 3. Once it is finished and the grid is idle, it hands over
 * to TutorialStepFive.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.state.GameState;

class TutorialStepFour extends TutorialStepBase {
    final LevelStage stage;
    private final ag[] cells = { LevelStage.cellRect(1, 2, 4, 1),
            LevelStage.cellRect(3, 3, 1, 1) };
    /**
     * Eight rows of 6 to 10 values each, all between 0 and 4, handed to setGems when the step
     * starts.
     */
    private final int[][] candyPattern = new int[][] { { 4, 2, 4, 2, 0, 1 },
            { 3, 4, 0, 2, 4, 3, 3, 0, 1 }, { 2, 1, 0, 3, 2, 2, 4, 3 },
            { 2, 4, 2, 0, 4, 0, 2, 0 }, { 0, 1, 0, 2, 1, 1, 3, 4, 1, 0 },
            { 2, 3, 1, 3, 0, 2, 2, 3 }, { 1, 2, 1, 0, 3, 0, 3, 4, 0 },
            { 0, 2, 2, 4, 0, 2 } };

    TutorialStepFour(final LevelStage levelStage) {
        super(levelStage);
        this.stage = levelStage;
    }

    @Override
    public boolean isEnabled() {
        return (GameState.level == 4);
    }

    @Override
    public void setupStep() {
        if (this.pendingStep == null)
            this.pendingStep = new TutorialStepFive(this.stage);
        this.stage.dimmer.splitFreeRegions(this.cells);
        this.stage.tips.a(126.0F, LevelStage.rowY(4) + 32);
        this.stage.tips.setTipIndex(6);
        GameStage.current()
                .getGrid().setGems(this.candyPattern);
    }

    @Override
    public boolean matchesCell(final int col, final int row) {
        // Columns 1 to 3 of row 2 plus (3,3); column 4 of row 2 lies inside the opened region but
        // refuses touches.
        return ((col >= 1) && (col <= 3) && (row == 2))
                || ((col == 3) && (row == 3));
    }

    @Override
    protected Jewel findTarget() {
        return GameStage.current()
                .getGrid().getCell(3, 3).getPiece();
    }
}
