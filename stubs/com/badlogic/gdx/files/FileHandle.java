// Stand-in for the engine's FileHandle: an internal file, read from the app's assets.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Opens its path through the Android asset manager on each read; a failed open throws
 * UncheckedIOException in this stub, where libGDX throws GdxRuntimeException.
 */
public class FileHandle {
    private final String path;
    private final AssetManager assets;

    public FileHandle(String path, AssetManager assets) {
        this.path = path;
        this.assets = assets;
    }

    public String path() {
        return path;
    }

    public InputStream read() {
        try {
            return assets.open(path);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }
}
