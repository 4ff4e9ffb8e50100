// Stand-in for the engine's MathUtils (obfuscated name `z`; `MathUtils` is its real-named twin and
// shares this Random). Own code written from the project's calls.
package com.badlogic.gdx.math;

import java.util.Random;

public class z {

    /** the shared random generator */
    public static Random b = new Random();

    private static final float DEGREES_TO_RADIANS = (float) (Math.PI / 180.0);

    /** randomBoolean */
    public static boolean a() {
        return b.nextBoolean();
    }

    /** random integer in [0, range] */
    public static int a(int range) {
        return b.nextInt(range + 1);
    }

    /** random integer in [start, end] */
    public static int a(int start, int end) {
        return start + b.nextInt(end - start + 1);
    }

    /** random float in [start, end) */
    public static float b(float start, float end) {
        return start + b.nextFloat() * (end - start);
    }

    /** sine of an angle in degrees */
    public static float c(float degrees) {
        return (float) Math.sin(degrees * DEGREES_TO_RADIANS);
    }

    /** cosine of an angle in degrees */
    public static float d(float degrees) {
        return (float) Math.cos(degrees * DEGREES_TO_RADIANS);
    }

    /** random float in [0, range) */
    public static float e(float range) {
        return b.nextFloat() * range;
    }
}
