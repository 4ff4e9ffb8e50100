/*
 * Lazily builds and caches two objects from the effect atlas, each with 0.05: flame from
 * "effect_flame" and flameX from "effect_flamex". The instance registered with Assets at class
 * load clears both on dispose, so each getter rebuilds its object on its next call.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class FlameAssets implements DisposeListener {
    private static a_2 flame, flameX;

    static {
        Assets.addDisposeListener(new FlameAssets());
    }

    private FlameAssets() {
    }

    public static a_2 getFlame() {
        if (flame == null)
            flame = new a_2(0.05F, Assets.getEffectAtlas().b("effect_flame"));
        return flame;
    }

    public static a_2 getFlameX() {
        if (flameX == null)
            flameX = new a_2(0.05F, Assets.getEffectAtlas().b("effect_flamex"));
        return flameX;
    }

    @Override
    public void dispose() {
        flame = flameX = null;
    }
}
