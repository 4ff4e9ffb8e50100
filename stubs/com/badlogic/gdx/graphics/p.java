// Stand-in for the engine's Texture under its obfuscated name: made from an internal file, it holds
// nothing, as nothing is drawn. Own code written from the project's calls.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;

public class p extends Texture {

    public p(String internalPath) {
    }

    public p(FileHandle file, m format, boolean useMipMaps) {
    }

    /** setAssetManager: nothing to reload, as no GL texture exists */
    public static void a(com.badlogic.gdx.a.f manager) {
    }

    /** setFilter: no effect on a texture that is never drawn */
    public void a(r min, r mag) {
    }

    /** dispose: nothing is held */
    public void c() {
    }
}
