package com.prileren.jewels.assets;

import com.badlogic.gdx.graphics.g2d.s;

// Glyph model used by TextRenderer to describe individual symbols.
class Glyph {
    /**
     * Metrics are in 20-unit line units; TextRenderer multiplies them by its render scale.
     */
    s region;
    float width;
    float advance;
    float offsetX;
}
