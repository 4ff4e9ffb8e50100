// Stand-in for the engine's Interpolation (real name, obfuscated constants; it extends the obfuscated
// `b`, whose sine curves o and p it shares): easing curves from 0 at 0 to 1 at 1. Own code written
// from the project's calls.
package com.badlogic.gdx.math;

public abstract class Interpolation extends b {

    /** smooth fade (smootherstep) */
    public static final Interpolation b = new Interpolation() {
        @Override
        public float a(float t) {
            return t * t * t * (t * (t * 6f - 15f) + 10f);
        }
    };

    /** quadratic ease in */
    public static final Interpolation d = new Interpolation() {
        @Override
        public float a(float t) {
            return t * t;
        }
    };

    /** quadratic ease out */
    public static final Interpolation e = new Interpolation() {
        @Override
        public float a(float t) {
            return 1f - (1f - t) * (1f - t);
        }
    };
}
