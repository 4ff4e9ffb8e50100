/*
 * Shows a 36x36 clock sprite at a given center and runs the action chain set in placeAt, which
 * ends in a TimeBonus and a ResetAction. Each draw tints the sprite with the stage's bar color.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.aj;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.actions.ResetAction;
import com.prileren.jewels.pager.RegionActor;

class ClockParticle extends RegionActor implements aj {
    private ClockParticle() {
    }

    /**
     * Clears the region; placeAt sets it again.
     */
    @Override
    public void c() {
        setRegion(null);
    }

    /**
     * Each 18 offset is half of the 36x36 size, so centerX and centerY become the sprite's middle.
     * The same half-size is taken off the marker target.
     */
    public void placeAt(float centerX, float centerY) {
        a(centerX - 18.0F, centerY - 18.0F);
        c(36.0F, 36.0F);
        d(18.0F, 18.0F);
        setAutoSize(false);
        setRegion(Assets.getEffectAtlas().a("clock_particle"));
        // Move and spin towards the stage target, then apply the time bonus.
        a(a_2.a(a_2.b(a_2.a(GameStage.current().getMarkerX() - 18.0F, GameStage.current().getMarkerY() - 18.0F, 0.7F, com.badlogic.gdx.math.b.o), a_2.c(480.0F, 0.7F)), a_2.a(TimeBonus.class), ResetAction.obtain()));
    }

    @Override
    public void a(i batch, float parentAlpha) {
        a(GameStage.current().getBarColor());
        super.a(batch, parentAlpha);
    }
}
