/*
 * Image for type 15 jewels: atlas entry "object2", fetched without color bits.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

class Object2Sprite extends GemSprite {

    private Object2Sprite() {
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("object2"));
    }

}
