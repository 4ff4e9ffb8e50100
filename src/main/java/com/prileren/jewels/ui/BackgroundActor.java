/*
 * Draws a background through BackgroundManager, using the id and scale last given to the setters.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.g2d.i;
import com.prileren.jewels.assets.BackgroundManager;

public class BackgroundActor extends b_2 {
    /**
     * Defaults -1 and 0 go to drawBackground unchanged if the setters are never called.
     */
    private int backgroundId = -1;
    private float scale = 0;

    public BackgroundActor() {
        a(l.disabled);
    }

    public void setBackgroundId(int bid) {
        backgroundId = bid;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    @Override
    public void a(i batch, float parentAlpha) {
        BackgroundManager.drawBackground(batch, backgroundId, scale);
    }
}
