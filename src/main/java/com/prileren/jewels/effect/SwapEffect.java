/*
 * Starts a LightningChain from gem1 to gem2, queued on gem1's board with destroyBoth passed
 * through, and plays sound 55.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.e.a.a.a_2;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Jewel;

class SwapEffect {
    public static void play(Jewel gem1, Jewel gem2, boolean destroyBoth) {
        LightningChain chain = a_2.a(LightningChain.class);
        chain.start(gem1, gem2, destroyBoth);
        gem1.getGameBoard().a(chain);
        AudioManager.playSound(55);
    }
}
