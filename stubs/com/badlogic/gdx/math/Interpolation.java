// Stand-in for the engine's Interpolation (real name, obfuscated constants): easing curves from 0
// at 0 to 1 at 1. Own code written from the project's calls.
package com.badlogic.gdx.math;

public abstract class Interpolation {

    /** eased value of alpha in [0, 1] */
    public abstract float a(float alpha);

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

    /** sine ease in and out */
    public static final Interpolation o = new Interpolation() {
        @Override
        public float a(float t) {
            return (1f - (float) Math.cos(t * Math.PI)) / 2f;
        }
    };

    /** sine ease in */
    public static final Interpolation p = new Interpolation() {
        @Override
        public float a(float t) {
            return 1f - (float) Math.cos(t * Math.PI / 2);
        }
    };
}
