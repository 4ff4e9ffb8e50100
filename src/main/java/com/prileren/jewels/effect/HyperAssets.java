/*
 * Lazily builds and caches hyperCenter and hyperCurve from the effect atlas. The instance
 * registered with Assets at class load clears both on dispose, so the getters rebuild them when
 * next called.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class HyperAssets implements DisposeListener {
    private static a_2 hyperCenter, hyperCurve;

    static {
        Assets.addDisposeListener(new HyperAssets());
    }

    private HyperAssets() {
    }

    public static a_2 getHyperCenter() {
        if (hyperCenter == null)
            hyperCenter = new a_2(0.04F, Assets.getEffectAtlas().b("effect_hyper_center"));
        return hyperCenter;
    }

    public static a_2 getHyperCurve() {
        // Unlike hyperCenter, this one is built with 0.03 and an extra argument of 2, instead of
        // 0.04.
        if (hyperCurve == null)
            hyperCurve = new a_2(0.03F, Assets.getEffectAtlas().b("effect_hyper_curve"), 2);
        return hyperCurve;
    }

    @Override
    public void dispose() {
        hyperCenter = hyperCurve = null;
    }
}
