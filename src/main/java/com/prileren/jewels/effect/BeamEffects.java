/*
 * Places lightning-beam effects on the game stage, either centered on a jewel or on a board cell's
 * center with only the chosen arms. strikeGem also runs LineBlast on the jewel and plays sound 54.
 * Every path ends in addBeam, which configures a LightningBeam and adds it to the current stage at
 * effect layer 1.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.GameStage;

class BeamEffects {
    public static void strikeGem(Jewel jewel) {
        addBeam(jewel.getCenterX(), jewel.getCenterY(), true, true, true, true);
        LineBlast.blast(jewel);
        AudioManager.playSound(54);
    }

    public static void strikeCell(int column, int row) {
        strikeCellDirs(column, row, true, true, true, true);
    }

    public static void strikeCellDirs(int column, int row, boolean left, boolean right, boolean up, boolean down) {
        addBeam(Board.columnCenterX(column), Board.rowCenterY(row), left, right, up, down);
    }

    private static void addBeam(float x, float y, boolean left, boolean right, boolean up, boolean down) {
        LightningBeam beam = ak.b(LightningBeam.class);
        beam.configure(x, y, left, right, up, down);
        GameStage.current().addEffect(beam, 1);
    }
}
