// Stand-in for the engine's NinePatch (obfuscated name `g`): it hands its region to the batch, which draws nothing.
package com.badlogic.gdx.graphics.g2d;

public class g {
    private final s region;

    /** NinePatch(region, left, right, top, bottom); the plain batch keeps no pixels, so the split is not kept */
    public g(s region, int left, int right, int top, int bottom) {
        this.region = region;
    }

    /** draw */
    public void a(i batch, float x, float y, float width, float height) {
        batch.a(region, x, y, width, height);
    }
}
