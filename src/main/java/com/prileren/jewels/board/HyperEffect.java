/*
 * Hyper jewel sprite built on BoardPart rather than GemSprite, so no base gem image is drawn. The
 * "hyper" image fills 0 to 60, then a frame of the shared hyper animation is drawn 90 wide at -15,
 * reaching 15 past each side.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

class HyperEffect extends BoardPart {

    private s hyperImage;
    private a_2 fxAnim;
    private float time;
    
    private HyperEffect() {
    }

    @Override
    public void c() {
        super.c();
        hyperImage = null;
        fxAnim = null;
        time = 0;
    }

    @Override
    public void update() {
        hyperImage = Assets.getTileAtlas().a("hyper");
        fxAnim = EffectCache.hyperFx();
    }

    @Override
    public void draw(i batch) {
        drawGem(batch, hyperImage, 0, 0, 60, 60);
        time += com.badlogic.gdx.h.b.e();
        // Only the animation frame is drawn between batch.a(770, 1) and batch.a(770, 771), so
        // later draws keep the second setting.
        batch.a(770, 1);
        drawGem(batch, fxAnim.a(time), -15, -15, 90, 90);
        batch.a(770, 771);
    }
}
