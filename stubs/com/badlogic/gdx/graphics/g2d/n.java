// Stand-in for the engine's TextureAtlas.AtlasRegion (obfuscated name `n`): a named, indexed region
// of an atlas page. Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class n extends TextureRegion {

    final String name;
    /** -1 when the region has no index */
    int index = -1;

    n(Texture page, String name) {
        super(page, 0, 0);
        this.name = name;
    }
}
