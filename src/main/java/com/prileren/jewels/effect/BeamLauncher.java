/*
 * Static helpers that take a Beam from the pool, set its endpoints and add it to the current
 * GameStage's effects at layer 1. launch also starts a LineBlast for the jewel and plays sound 53;
 * launchAt draws the beam alone at a board cell's centre.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.utils.Pools;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.GameStage;

class BeamLauncher {
    public static void launch(Jewel jewel) {
        // Only type 2 gives a horizontal beam.
        spawnBeam(jewel.getCenterX(), jewel.getCenterY(), jewel.getType() == 2);
        LineBlast.blast(jewel);
        AudioManager.playSound(53);
    }

    public static void launchAt(int column, int row, boolean horizontal) {
        spawnBeam(Board.columnCenterX(column), Board.rowCenterY(row), horizontal);
    }

    private static void spawnBeam(float centerX, float centerY, boolean horizontal) {
        Beam beam = Pools.obtain(Beam.class);
        beam.setEndpoints(centerX, centerY, horizontal);
        GameStage.current().addEffect(beam, 1);
    }
}
