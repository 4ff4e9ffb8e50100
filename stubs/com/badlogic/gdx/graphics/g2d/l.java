// Stand-in for the engine's TextureAtlas under its obfuscated name; the asset manager creates it
// from an .atlas file. Own code written from the project's calls.
package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

import com.badlogic.gdx.files.FileHandle;

public class l extends TextureAtlas {

    public l(FileHandle atlasFile) {
        super(atlasFile);
    }

    /** findRegion(name, index): the region of that name and index, or null */
    public n a(String name, int index) {
        for (n region : regions) {
            if (region.name.equals(name) && region.index == index) {
                return region;
            }
        }
        return null;
    }

    /** findRegions: all regions of that name, ordered by index */
    @SuppressWarnings("unchecked")
    public <T> com.badlogic.gdx.utils.a_2<T> b(String name) {
        ArrayList<n> found = new ArrayList<>();
        for (n region : regions) {
            if (region.name.equals(name)) {
                found.add(region);
            }
        }
        found.sort((first, second) -> Integer.compare(first.index, second.index));
        com.badlogic.gdx.utils.a_2<T> result = new com.badlogic.gdx.utils.a_2<>(found.size());
        for (n region : found) {
            result.a((T) region);
        }
        return result;
    }
}
