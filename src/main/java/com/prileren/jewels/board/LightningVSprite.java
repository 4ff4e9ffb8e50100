/*
 * Type 3 sprite: a GemSprite whose image comes from the "lightning_v" entry.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

class LightningVSprite extends GemSprite {
    
    private LightningVSprite() {
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("lightning_v", gem.getColorBits()));
    }

}
