// Stand-in for the engine's Color under its obfuscated name: fields o, p, q, r = red, green, blue,
// alpha (kept apart from the real-named Color, whose r is red). Own code written from the project's calls.
package com.badlogic.gdx.graphics;

public class b {

    /** WHITE */
    public static final b b = new b(1f, 1f, 1f, 1f);
    /** BLACK */
    public static final b c = new b(0f, 0f, 0f, 1f);
    /** LIGHT_GRAY */
    public static final b g = new b(0.75f, 0.75f, 0.75f, 1f);

    /** red, green, blue, alpha */
    public float o, p, q, r;

    public b() {
    }

    public b(float red, float green, float blue, float alpha) {
        a(red, green, blue, alpha);
    }

    /** set from another colour */
    public b a(b other) {
        return a(other.o, other.p, other.q, other.r);
    }

    /** set */
    public b a(float red, float green, float blue, float alpha) {
        o = red;
        p = green;
        q = blue;
        r = alpha;
        return this;
    }

    /** sets red, green and blue from 0xRRGGBB; alpha is left as it is */
    public static void a(b color, int rgb888) {
        color.o = ((rgb888 >> 16) & 0xff) / 255f;
        color.p = ((rgb888 >> 8) & 0xff) / 255f;
        color.q = (rgb888 & 0xff) / 255f;
    }

    /**
     * Packed form: 8 bits per channel (alpha, blue, green, red from the top) as a float. The lowest
     * alpha bit is dropped so the bits never form a NaN; {@link #a(float)} unpacks it.
     */
    public float b() {
        int bits = (byte8(r) & 0xfe) << 24 | byte8(q) << 16 | byte8(p) << 8 | byte8(o);
        return Float.intBitsToFloat(bits);
    }

    /** sets this colour from a packed float made by {@link #b()} (used by the batch) */
    public b a(float packed) {
        int bits = Float.floatToRawIntBits(packed);
        return a((bits & 0xff) / 255f, ((bits >>> 8) & 0xff) / 255f, ((bits >>> 16) & 0xff) / 255f,
                ((bits >>> 24) & 0xff) / 255f);
    }

    private static int byte8(float channel) {
        return Math.round(Math.max(0f, Math.min(1f, channel)) * 255f);
    }
}
