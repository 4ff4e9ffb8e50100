/*
 * Tutorial step that opens two regions in the dimmer, shows tip 3 and hints the piece at column 1,
 * row 2; its isEnabled stays false from StageStepBase.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.board.Jewel;

/**
 * No pendingStep is set, so once the grid animates after finish this step calls exitTutorial.
 */
class TutorialStepTwo extends TutorialStepBase {
    final LevelStage stage;
    private final ag[] cells = { LevelStage.cellRect(1, 2, 4, 1),
            LevelStage.cellRect(2, 3, 1, 2) };

    TutorialStepTwo(final LevelStage levelStage) {
        super(levelStage);
        this.stage = levelStage;
    }

    @Override
    public void setupStep() {
        this.stage.dimmer.splitFreeRegions(this.cells);
        this.stage.tips.a(126.0F, LevelStage.rowY(5) + 32);
        this.stage.tips.setTipIndex(3);
    }

    @Override
    public boolean matchesCell(final int col, final int row) {
        // Only (1,2) and (2,2) accept touches, while the opened regions also cover columns 3 and 4
        // of row 2 and column 2 of rows 3 and 4.
        return ((col == 1) || (col == 2)) && (row == 2);
    }

    @Override
    protected Jewel findTarget() {
        return GameStage.current()
                .getGrid().getCell(1, 2).getPiece();
    }
}
