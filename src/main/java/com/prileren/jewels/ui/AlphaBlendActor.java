/*
 * Draws nothing; a only passes 770, 771 to the batch, unlike AdditiveBlendActor's 770, 1.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;

class AlphaBlendActor extends b_2 {
    @Override
    public void a(i batch, float parentAlpha) {
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        batch.a(770, 771);
    }
}
