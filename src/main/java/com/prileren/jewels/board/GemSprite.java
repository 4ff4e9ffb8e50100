/*
 * Base jewel sprite: update picks an image with the jewel's color bits, and setImage centers that
 * image in the jewel's k() by l() box, which draw then uses.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

public class GemSprite extends BoardPart {

    private s image;
    private float offsetX;
    private float offsetY;
    private float width;
    private float height;

    @Override
    public void c() {
        super.c();
        image = null;
    }

    protected final void setImage(s image) {
        this.image = image;
        width = image.r();
        height = image.s();
        // With gem.k() at 60 and image.r() at 50, offsetX is (60 - 50) / 2 = 5.
        offsetX = (gem.k() - width) / 2;
        offsetY = (gem.l() - height) / 2;
    }

    @Override
    public void update() {
        setImage(Assets.getTileAtlas().a("gem", gem.getColorBits()));
    }

    @Override
    public void draw(i batch) {
        drawGem(batch, image, offsetX, offsetY, width, height);
    }
}
