// Stand-in for the engine's file access: internal files are the app's assets.
package com.badlogic.gdx;

import android.content.res.AssetManager;

import com.badlogic.gdx.files.FileHandle;

public class Files {
    private final AssetManager assets;

    public Files(AssetManager assets) {
        this.assets = assets;
    }

    /** The internal file (asset) at the path. */
    public FileHandle b(String path) {
        return new FileHandle(path, assets);
    }
}
