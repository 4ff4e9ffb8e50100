package com.prileren.jewels.assets;

/***
 * Notifies when AssetManager is disposed.
 */
public interface DisposeListener {
    /**
     * Called from Assets.dispose while the asset manager still exists, before it is torn down.
     */
    void dispose();
}
