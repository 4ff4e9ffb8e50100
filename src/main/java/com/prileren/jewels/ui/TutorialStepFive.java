/*
 * Tutorial step created as TutorialStepFour's next step, since its own isEnabled stays false; it
 * opens two regions in the dimmer, shows tip 7 and hints the piece at column 4, row 1.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.math.ag;
import com.prileren.jewels.board.Jewel;

class TutorialStepFive extends TutorialStepBase {
    final LevelStage stage;
    private final ag[] cells = { LevelStage.cellRect(4, 1, 1, 4),
            LevelStage.cellRect(5, 2, 2, 1) };

    TutorialStepFive(final LevelStage levelStage) {
        super(levelStage);
        this.stage = levelStage;
    }

    @Override
    public void setupStep() {
        // Created only once, so restarting this instance keeps the same Tutorial32Step.
        if (this.pendingStep == null)
            this.pendingStep = new Tutorial32Step(this.stage);
        this.stage.dimmer.splitFreeRegions(this.cells);
        this.stage.tips.a(32.0F, LevelStage.rowY(5) + 32);
        this.stage.tips.setTipIndex(7);
    }

    @Override
    public boolean matchesCell(final int col, final int row) {
        // Only (4,1) and (4,2) accept touches, though the opened regions span column 4 rows 1 to 4
        // and columns 5 and 6 of row 2.
        return (col == 4) && ((row == 1) || (row == 2));
    }

    @Override
    protected Jewel findTarget() {
        return GameStage.current()
                .getGrid().getCell(4, 1).getPiece();
    }
}
