/*
 * Cracker item sprite: draws the item image, then the "cracker" image over the 60 by 60 area, then
 * a 40 by 40 frame of the cracker animation at (28, 30).
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

class CrackerEffect extends ItemSprite {
    
    private s crackerImage;
    private a_2 fxAnim;
    private float time;
    
    private CrackerEffect() {
    }

    @Override
    public void c() {
        super.c();
        crackerImage = null;
        fxAnim = null;
        time = 0;
    }

    @Override
    public void update() {
        super.update();
        crackerImage = Assets.getTileAtlas().a("cracker");
        fxAnim = EffectCache.crackerFx();
    }

    @Override
    public void draw(i batch) {
        super.draw(batch);
        time += com.badlogic.gdx.h.b.e();
        drawGem(batch, crackerImage, 0, 0, 60, 60);
        // The animation object is shared through EffectCache, so each instance keeps its own time,
        // which c() resets to 0.
        drawGem(batch, fxAnim.a(time), 28, 30, 40, 40);
    }
}
