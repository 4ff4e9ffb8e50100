// Stand-in for the engine's Interpolation (obfuscated name `b`): easing curves from 0 at 0 to 1 at 1.
// Own code written from the project's calls.
package com.badlogic.gdx.math;

public abstract class b {

    /** eased value of alpha in [0, 1] */
    public abstract float a(float alpha);

    /** cubic ease in and out */
    public static final b f = new b() {
        @Override
        public float a(float t) {
            return t <= 0.5f ? 4f * t * t * t : 1f - 4f * (1f - t) * (1f - t) * (1f - t);
        }
    };

    /** sine ease in and out */
    public static final b o = new b() {
        @Override
        public float a(float t) {
            return (1f - (float) Math.cos(t * Math.PI)) / 2f;
        }
    };

    /** sine ease in */
    public static final b p = new b() {
        @Override
        public float a(float t) {
            return 1f - (float) Math.cos(t * Math.PI / 2);
        }
    };

    /** sine ease out */
    public static final b q = new b() {
        @Override
        public float a(float t) {
            return (float) Math.sin(t * Math.PI / 2);
        }
    };
}
