/*
 * Draws nothing; each a call only passes 770, 1 to the batch, ignoring parentAlpha.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;

class AdditiveBlendActor extends b_2 {
    @Override
    public void a(i batch, float parentAlpha) {
        // GL_SRC_ALPHA, GL_ONE
        batch.a(770, 1);
    }
}
