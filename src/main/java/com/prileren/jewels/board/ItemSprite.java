/*
 * Base for item sprites: sets the "item" image before subclasses add more.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

abstract class ItemSprite extends GemSprite {
    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("item", gem.getColorBits()));
    }
}
