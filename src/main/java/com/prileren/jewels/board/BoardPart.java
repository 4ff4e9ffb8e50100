/*
 * Base for board parts that each hold one Jewel in gem. Subclasses supply update and draw, and the
 * two protected helpers draw a region placed on that gem through DrawUtils, one of them rotated.
 * Calling c() drops the gem reference.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.render.DrawUtils;

public abstract class BoardPart implements com.badlogic.gdx.utils.aj {
    public Jewel gem;

    @Override
    public void c() {
        gem = null;
    }

    protected void drawGem(i spriteBatch, s region, float originX, float originY, float width, float height) {
        DrawUtils.drawOnActor(spriteBatch, gem, region, originX, originY, width, height);
    }

    protected void drawGemRotated(i spriteBatch, s region, float originX, float originY, float width, float height, float rotation) {
        DrawUtils.drawOnActorRotated(spriteBatch, gem, region, originX, originY, width, height, rotation);
    }

    abstract public void update();

    abstract public void draw(i spriteBatch);
}
