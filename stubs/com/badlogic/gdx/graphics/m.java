// Stand-in for the engine's Pixmap.Format (obfuscated name `m`).
package com.badlogic.gdx.graphics;

public enum m {
    RGB565
}
