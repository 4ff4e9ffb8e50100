/*
 * Alignment options; TextRenderer shifts the start x for Center and Right, and leaves it alone for
 * Left.
 */
package com.prileren.jewels.assets;

public enum Align {
    Left,
    Center,
    Right
}
