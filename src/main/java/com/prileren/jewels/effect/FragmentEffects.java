/*
 * Scatters flying fragment sprites over a cleared jewel: eight from the hyper set for type 4, five
 * from the jewel's color set otherwise.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Array;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.effect2.FlyingSprite;

public class FragmentEffects {
    public static void spawnFragments(Jewel jewel) {
        // type 4 is the hyper jewel
        if (jewel.getType() == 4) {
            spawnFragmentsWith(jewel, FragmentTextures.getHyperFragments(), 8);
        } else {
            spawnFragmentsWith(jewel, FragmentTextures.getFragments(jewel.getColorBits()), 5);
        }
    }

    public static void spawnFragmentsWith(Jewel jewel, Array<? extends TextureRegion> textures, int count) {
        float radius = 12;
        float dx, dy;
        // Runs exactly count times; a count of zero or less spawns nothing.
        while (--count >= 0) {
            // Offsets fall between 12 and 48 on each axis and are added to jewel.i() and
            // jewel.j().
            dx = MathUtils.random(radius, 60 - radius);
            dy = MathUtils.random(radius, 60 - radius);
            FlyingSprite.launch(textures.d(), jewel.i() + dx, jewel.j() + dy);
        }
    }
}
