// Stand-in for the engine's MathUtils (real name); shares the random generator of its obfuscated
// twin `z`. Own code written from the project's calls.
package com.badlogic.gdx.math;

public class MathUtils {

    /** random integer in [0, range] */
    public static int a(int range) {
        return z.a(range);
    }

    public static int random(int range) {
        return z.a(range);
    }

    public static int random(int start, int end) {
        return z.a(start, end);
    }

    public static float random(float start, float end) {
        return z.b(start, end);
    }

    public static boolean randomBoolean() {
        return z.a();
    }

    /** angle in radians */
    public static float atan2(float y, float x) {
        return (float) Math.atan2(y, x);
    }
}
