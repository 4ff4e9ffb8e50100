/*
 * Type 2 sprite: a GemSprite whose image comes from the "lightning_h" entry.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

class LightningHSprite extends GemSprite {
    
    private LightningHSprite() {
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("lightning_h", gem.getColorBits()));
    }

}
