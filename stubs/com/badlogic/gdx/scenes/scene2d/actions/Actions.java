// Stand-in for the engine's Actions under its real name: the obfuscated factories `e.a.a.a_2`, plus
// those taking the real-named Interpolation. Own code written from the project's calls.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.e.a.a_2;
import com.badlogic.gdx.math.Interpolation;

public class Actions extends com.badlogic.gdx.e.a.a.a_2 {

    /** alpha */
    public static a_2 b(float alpha, float duration, Interpolation interpolation) {
        return b(alpha, duration, ease(interpolation));
    }

    /** moveBy */
    public static a_2 b(float dx, float dy, float duration, Interpolation interpolation) {
        return b(dx, dy, duration, ease(interpolation));
    }

    /** scaleTo */
    public static a_2 c(float scaleX, float scaleY, float duration, Interpolation interpolation) {
        return c(scaleX, scaleY, duration, ease(interpolation));
    }

    private static com.badlogic.gdx.math.b ease(final Interpolation interpolation) {
        return new com.badlogic.gdx.math.b() {
            @Override
            public float a(float alpha) {
                return interpolation.a(alpha);
            }
        };
    }
}
