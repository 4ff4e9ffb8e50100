/*
 * Lazily builds explosionAnimation from the effect atlas's "explosion" entries with 0.05, then
 * caches it. An instance registered with Assets at class load nulls the cache on dispose, so the
 * next getExplosion call rebuilds it from the current atlas.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class ExplosionAssets implements DisposeListener {
    private static a_2 explosionAnimation;

    static {
        Assets.addDisposeListener(new ExplosionAssets());
    }

    private ExplosionAssets() {
    }

    public static a_2 getExplosion() {
        if (explosionAnimation == null)
            explosionAnimation = new a_2(0.05F, Assets.getEffectAtlas().b("explosion"));
        return explosionAnimation;
    }

    @Override
    public void dispose() {
        explosionAnimation = null;
    }
}
