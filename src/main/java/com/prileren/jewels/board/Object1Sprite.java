/*
 * Image for type 14 jewels: atlas entry "object1", fetched without color bits.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.assets.Assets;

class Object1Sprite extends GemSprite {
    
    private Object1Sprite() {
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("object1"));
    }

}
