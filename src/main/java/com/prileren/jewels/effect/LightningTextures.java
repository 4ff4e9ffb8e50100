/*
 * Builds the two lightning animations lazily from the effect atlas, 0.05 seconds per frame, and
 * drops them when Assets disposes, so the next getter call rebuilds them. Beam reads their key
 * frames by elapsed time, so its 0.45-second life spans about nine frame steps.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class LightningTextures implements DisposeListener {
    static {
        Assets.addDisposeListener(new LightningTextures());
    }

    private LightningTextures() {
    }

    private static Animation lightning;
    private static Animation lightningX;

    public static Animation getLightning() {
        if (lightning == null) {
            lightning = new Animation(0.05f, Assets.getEffectAtlas().b("effect_lightning"));
        }
        return lightning;
    }

    public static Animation getLightningX() {
        if (lightningX == null) {
            lightningX = new Animation(0.05f, Assets.getEffectAtlas().b("effect_lightningx"));
        }
        return lightningX;
    }

    @Override
    public void dispose() {
        lightning = null;
        lightningX = null;
    }
}
