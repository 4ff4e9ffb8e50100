/*
 * Spawns a ClockParticle at a jewel's center on stage effect layer 2 and plays sound 57. The
 * particle's action chain later applies a TimeBonus.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.GameStage;

class ClockSpawner {
    public static void spawnClock(Jewel gem) {
        // No clock is spawned once an arcade game has ended.
        if (!JewelsGame.adFreeTime.isArcadeMode() || !GameState.end) {
            float x = gem.getCenterX();
            float y = gem.getCenterY();
            ClockParticle particle = ak.b(ClockParticle.class);
            particle.placeAt(x, y);
            GameStage.current().addEffect(particle, 2);
            AudioManager.playSound(57);
        }
    }
}
