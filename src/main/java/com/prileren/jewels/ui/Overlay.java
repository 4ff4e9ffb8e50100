/*
 * Abstract base both overlays extend, so callers can reset one and read a marker position, bar
 * colour and glow alpha without knowing which bar supplies them.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.b;

abstract class Overlay extends e {
    public abstract void reset();
    public abstract float getMarkerX();
    public abstract float getMarkerY();
    public abstract b getBarColor();
    public abstract float getGlowAlpha();
}
