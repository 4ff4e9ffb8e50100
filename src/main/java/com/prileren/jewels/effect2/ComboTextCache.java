/*
 * Looks up the praise word regions by index in the board atlas and caches each one in a static
 * array on first use. dispose() empties the array so each word is fetched again afterwards.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

import java.util.Arrays;

class ComboTextCache implements DisposeListener {
    private static final String[] WORDS = {
        "good",
        "perfect",
        "awesome",
        "spectacular",
        "unbelievable"
    };

    static {
        Assets.addDisposeListener(new ComboTextCache());
    }

    private static s[] cache = new s[WORDS.length];

    private ComboTextCache() {

    }

    /**
     * index must be 0 to 4; BonusBurst passes its praise level, which is capped at 4.
     */
    public static s getRegion(int index) {
        s region = cache[index];
        if (region == null) {
            region = Assets.getBoardAtlas().a(WORDS[index]);
            cache[index] = region;
        }
        return region;
    }

    @Override
    public void dispose() {
        Arrays.fill(cache, null);
    }
}
