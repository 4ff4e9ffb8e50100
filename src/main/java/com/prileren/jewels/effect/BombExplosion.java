/*
 * Starts a bomb at a jewel: it flashes the explosion animation at the jewel's center, queues a
 * BombAction holding the jewel on that jewel's board, and plays sound 56.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.e.a.a.a_2;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.effect2.SpriteFlash;

class BombExplosion {
    public static void explode(Jewel gem) {
        float x = gem.getCenterX(), y = gem.getCenterY();
        SpriteFlash.show(ExplosionAssets.getExplosion(), 0.55F, x, y, 1.8F, 0.0F);
        BombAction action = a_2.a(BombAction.class);
        action.gem = gem;
        gem.getGameBoard().a(action);
        AudioManager.playSound(56);
    }
}
