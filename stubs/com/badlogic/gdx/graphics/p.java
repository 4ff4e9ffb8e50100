// Stand-in for the engine's Texture under its obfuscated name: loaded from an internal file, it
// knows its size from the image (nothing is drawn). Own code written from the project's calls.
package com.badlogic.gdx.graphics;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import android.graphics.BitmapFactory;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.h;

public class p extends Texture {

    public p(String internalPath) {
        this(h.e.b(internalPath), null, false);
    }

    public p(FileHandle file, m format, boolean useMipMaps) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = file.read()) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file.path(), e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalStateException("Not an image: " + file.path());
        }
        width = options.outWidth;
        height = options.outHeight;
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
