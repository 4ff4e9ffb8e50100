/*
 * Holds one static asset manager `f` and wraps it with path-based lookups for atlas files and
 * sounds. ensureLoaded creates the manager through init, then hands it the four atlas paths plus
 * the sound paths from AudioManager.loadSounds. getAtlas, getSound and the named atlas getters
 * work only after init or ensureLoaded has run; before that they dereference null. dispose tears
 * things down in a set order: registered listeners, background buffers, cached glyphs and audio
 * state, then the manager itself. After that, ensureLoaded builds a fresh manager.
 */
package com.prileren.jewels.assets;

import com.badlogic.gdx.a.a.r;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.b;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.graphics.p;
import com.badlogic.gdx.utils.a_2;
import com.prileren.jewels.util.Log;

/***
 * Centralized asset loading for textures, sounds, and atlases.
 */
public class Assets {
    private static final r defaultTextureParams;
    private static final com.badlogic.gdx.a.a.d linearTextureParams;
    private static final a_2<DisposeListener> disposeListeners = new a_2<>();
    private static f assetManager;

    static {
        defaultTextureParams = new r();
        defaultTextureParams.f = com.badlogic.gdx.graphics.r.Linear;
        defaultTextureParams.g = com.badlogic.gdx.graphics.r.Linear;
        linearTextureParams = new com.badlogic.gdx.a.a.d();
        linearTextureParams.c = com.badlogic.gdx.graphics.r.Linear;
        linearTextureParams.d = com.badlogic.gdx.graphics.r.Linear;
    }

    public synchronized static void init() {
        // The new manager is also passed to p.a, and dispose later passes null to the same call,
        // so the two stay paired.
        assetManager = new f();
        p.a(assetManager);
    }

    public static synchronized void ensureLoaded() {
        // Only the first call, or the first call after dispose, does any work, because dispose
        // sets assetManager back to null; synchronized keeps two threads from both creating a
        // manager.
        if (assetManager == null) {
            init();
            loadAtlases();
        }
    }

    /**
     * assetManager is null before init and after dispose, so this lookup throws
     * NullPointerException in those states.
     */
    public static l getAtlas(String name) {
        return assetManager.a(name, l.class);
    }

    public static b getSound(String path) {
        return assetManager.a(path, b.class);
    }

    public static void loadAtlas(String name) {
        assetManager.b(name, l.class);
    }

    public static void loadSound(String path) {
        assetManager.b(path, b.class);
    }

    public static boolean isLoaded() {
        return assetManager.a();
    }

    public static void finishLoading() {
        assetManager.b();
    }

    public synchronized static void dispose() {
        // A second dispose, or one made before init, does nothing because of this null check.
        if (assetManager != null) {
            for (DisposeListener listener : disposeListeners) {
                listener.dispose();
            }
            // Background buffers, glyph regions and audio state are cleared before the manager is
            // released, so TextRenderer rebuilds its glyph table from the reloaded atlas on next
            // use.
            BackgroundManager.disposeAll();
            TextRenderer.releaseGlyphs();
            AudioManager.reset();
            // A failure while releasing the manager is only logged, so the fields below are still
            // reset and a later ensureLoaded can start over.
            try {
                assetManager.c();
            } catch (Exception e) {
                Log.exception(Assets.class, "Dispose AssetManager error", e);
            }
            assetManager = null;
            p.a(null);
        }
    }

    public synchronized static void addDisposeListener(DisposeListener listener) {
        if (!disposeListeners.a(listener, true)) {
            disposeListeners.a(listener);
        }
    }

    /**
     * Worked value: sqrt(0.3) is about 0.5477, so this is about 0.4523.
     */
    public static final float sqrtScaleRatio = 1 - (float) Math.sqrt(0.3f);

    /**
     * 0.3 to the power 1/3 is about 0.6694, giving about 0.3306.
     */
    public static final float cbrtScaleRatio = 1 - (float) Math.pow(0.3f, 0.3333333333333333);

    /**
     * Called from ensureLoaded after init; the getters below look atlases up by these exact path
     * strings.
     */
    public static void loadAtlases() {
        loadAtlas("atlas/ui.atlas");
        loadAtlas("atlas/building.atlas");
        loadAtlas("atlas/game.atlas");
        loadAtlas("atlas/effect.atlas");
        AudioManager.loadSounds();
    }

    /**
     * The named getters share files: ui.atlas serves menu, button, panel, dialog, icon and label;
     * game.atlas serves board, jewel, tile, gem and the package-private sprite getter used by
     * TextRenderer.
     */
    public static l getMenuAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    public static l getButtonAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    public static l getBuildingAtlas() {
        return getAtlas("atlas/building.atlas");
    }

    public static l getBoardAtlas() {
        return getAtlas("atlas/game.atlas");
    }

    public static l getJewelAtlas() {
        return getAtlas("atlas/game.atlas");
    }

    public static l getTileAtlas() {
        return getAtlas("atlas/game.atlas");
    }

    public static l getPanelAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    public static l getGemAtlas() {
        return getAtlas("atlas/game.atlas");
    }

    public static l getEffectAtlas() {
        return getAtlas("atlas/effect.atlas");
    }

    public static l getDialogAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    public static l getIconAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    public static l getLabelAtlas() {
        return getAtlas("atlas/ui.atlas");
    }

    static l getSpriteAtlas() {
        return getAtlas("atlas/game.atlas");
    }

    // Helper: Load texture with linear filtering forced
    public static p loadLinearTexture(String path) {
        p texture = new p(path);
        texture.a(com.badlogic.gdx.graphics.r.Linear, com.badlogic.gdx.graphics.r.Linear);
        return texture;
    }

    // Helper: Load texture with specific format
    public static p loadTextureFormat(String path, m format) {
        // Unlike loadLinearTexture, this builds from com.badlogic.gdx.h.e.b(path) with the given
        // format and false; BackgroundManager calls it with m.RGB565.
        p texture = new p(com.badlogic.gdx.h.e.b(path), format, false);
        texture.a(com.badlogic.gdx.graphics.r.Linear, com.badlogic.gdx.graphics.r.Linear);
        return texture;
    }
}
