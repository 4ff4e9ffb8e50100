// Stand-in for the engine's Pool.Poolable (obfuscated name `aj`): pools call c() (reset) on free.
package com.badlogic.gdx.utils;

public interface aj {

    /** reset */
    void c();
}
