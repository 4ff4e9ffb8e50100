/*
 * Type 1 sprite: a GemSprite whose image comes from the "flame" entry.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

class FlameSprite extends GemSprite {
    
    private FlameSprite() {
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("flame", gem.getColorBits()));
    }

}
