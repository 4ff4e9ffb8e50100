/*
 * Holds the two wall sprite regions, fetched lazily from the jewel atlas and dropped when the
 * assets are disposed.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class WallTextures implements DisposeListener {
    static {
        // An instance is registered once, when the class is first initialized.
        Assets.addDisposeListener(new WallTextures());
    }

    public static s vertical;
    public static s horizontal;

    private WallTextures() {}

    public static void load() {
        if (vertical == null) {
            l atlas = Assets.getJewelAtlas();
            vertical = atlas.a("wall_v");
            horizontal = atlas.a("wall_h");
        }
    }

    @Override
    public void dispose() {
        if (vertical != null) {
            // Clearing both regions makes the next load fetch them from the atlas again.
            vertical = null;
            horizontal = null;
        }
    }
}
