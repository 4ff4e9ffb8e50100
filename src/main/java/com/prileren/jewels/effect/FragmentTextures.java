/*
 * Caches region arrays from the gem atlas, one per color plus one hyper set, loading each by name
 * on its first request. The static block registers an instance with Assets, so dispose empties
 * both caches and the next request loads again.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.utils.Array;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;
import java.util.Arrays;

class FragmentTextures implements DisposeListener {
    static {
        Assets.addDisposeListener(new FragmentTextures());
    }

    private FragmentTextures() {
    }

    /**
     * Indexed by colorBits, so only 0 to 6 are valid; any other value throws.
     */
    private static Array<n>[] fragmentRegions = new Array[7];
    private static Array<n> hyperFragments;

    public static Array<n> getFragments(int colorBits) {
        Array<n> fragments = fragmentRegions[colorBits];
        if (fragments == null) {
            fragments = Assets.getGemAtlas().b("fragment_" + colorBits);
            fragmentRegions[colorBits] = fragments;
        }
        return fragments;
    }

    public static Array<n> getHyperFragments() {
        if (hyperFragments == null) {
            hyperFragments = Assets.getGemAtlas().b("hyper_fragment");
        }
        return hyperFragments;
    }

    @Override
    public void dispose() {
        Arrays.fill(fragmentRegions, null);
        hyperFragments = null;
    }
}
