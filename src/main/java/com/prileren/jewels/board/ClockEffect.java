/*
 * Clock item sprite: after the item image drawn by ItemSprite, it draws a background, an hour
 * hand, a minute hand fetched with the jewel's color bits, and an overlay drawn last. draw uses
 * the images that update fetches, so update must run first.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

class ClockEffect extends ItemSprite {
    
    private s background, overlay;
    private s hourHand;
    private s minuteHand;

    /**
     * Starts at whatever z.e(24) returns, but c() resets it to 0.
     */
    private float time = com.badlogic.gdx.math.z.e(24);
    
    private ClockEffect() {
    }

    @Override
    public void c() {
        super.c();
        background = null;
        overlay = null;
        hourHand = null;
        minuteHand = null;
        time = 0;
    }

    @Override
    public void update() {
        super.update();
        background = Assets.getTileAtlas().a("clock_bg");
        overlay = Assets.getTileAtlas().a("clock_bg2");
        hourHand = Assets.getTileAtlas().a("clock_hour");
        minuteHand = Assets.getTileAtlas().a("clock_minute", gem.getColorBits());
    }

    @Override
    public void draw(i batch) {
        super.draw(batch);
        time += com.badlogic.gdx.h.b.e();
        // The hour hand turns once per 24 units of time and the minute hand once per 2.
        // Subtracting angle % 6 snaps each angle to 6-degree steps: time 13.5 gives 202.5, snapped
        // to 198.
        float hourAngle = (time % 24) / 24 * 360;
        float minuteAngle = (time % 2) / 2 * 360;
        drawGem(batch, background, 1, -1.5f, 60, 60);
        drawGemRotated(batch, hourHand, 27.5f, 28, 5, 12, -(hourAngle - hourAngle % 6));
        drawGemRotated(batch, minuteHand, 27.5f, 28, 5, 15, -(minuteAngle - minuteAngle % 6));
        drawGem(batch, overlay, 1, -1.5f, 60, 60);
    }
}
