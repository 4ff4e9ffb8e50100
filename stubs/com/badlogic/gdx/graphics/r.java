// Stand-in for the engine's Texture.TextureFilter (obfuscated name `r`).
package com.badlogic.gdx.graphics;

public enum r {
    Linear
}
