/*
 * Holds two shared animations. Each is built from the tile atlas on its first request, and both
 * are dropped when Assets calls dispose, so the next request rebuilds them. The static block
 * registers one instance with Assets when the class is initialized.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class EffectCache implements DisposeListener {
    private static a_2 crackerFx;
    private static a_2 hyperFx;

    static {
        Assets.addDisposeListener(new EffectCache());
    }

    private EffectCache() {
    }

    public static a_2 crackerFx() {
        if (crackerFx == null) {
            crackerFx = new a_2(0.04f, Assets.getTileAtlas().b("cracker_fx"), 2);
        }
        return crackerFx;
    }

    public static a_2 hyperFx() {
        if (hyperFx == null) {
            hyperFx = new a_2(0.06f, Assets.getTileAtlas().b("hyper_fx"), 2);
        }
        return hyperFx;
    }

    @Override
    public void dispose() {
        crackerFx = null;
        hyperFx = null;
    }
}
