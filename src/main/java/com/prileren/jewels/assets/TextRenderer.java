/*
 * Draws strings from per-character images in the game atlas, laid out in units where 20 is the
 * nominal text height. The glyph table is built lazily on the first measure or draw and dropped by
 * releaseGlyphs during Assets.dispose, so it is rebuilt from the reloaded atlas afterwards. The
 * public entry points turn a requested height into a scale factor, height / 20. They use
 * measureWidth for alignment or fitting, then hand the adjusted start x to drawGlyphs, which walks
 * the text and advances x per glyph. Spaces count 11 units; characters with no glyph add no width
 * and are logged while drawing.
 */
package com.prileren.jewels.assets;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.utils.j;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.util.Log;

/***
 * Renders text using a glyph atlas with manual fallback handling.
 */
public class TextRenderer {
    /**
     * Keyed by character; null until initGlyphs runs, and null again after releaseGlyphs.
     */
    private static j<Glyph> glyphs;

    public static void drawText(i batch, CharSequence text, float x, float y, float height) {
        drawTextAligned(batch, text, x, y, height, Align.Left);
    }

    public static void drawTextAligned(i batch, CharSequence text, float x, float y, float height, Align align) {
        // Example: height 40 gives scale 2; for "Hi" (advances 15 + 6 = 21), Center moves x left
        // by 21 * 2 * 0.5 = 21, Right moves it by 42, and Left not at all.
        float renderScale = height / 20f;
        switch (align) {
            case Center:
                x = x - measureWidth(text) * renderScale * .5f;
                break;
            case Right:
                x = x - measureWidth(text) * renderScale;
                break;
        }
        drawGlyphs(batch, text, x, y, renderScale);
    }

    public static void drawTextFitted(i batch, CharSequence text, float x, float y, float maxWidth, float height, Align align) {
        float textWidth = measureWidth(text);
        float renderScale = height / 20f;
        float renderHeight;
        // Shrinks only when the scaled width exceeds maxWidth: "Hi" at height 40 is 42 wide, so
        // with maxWidth 21 the scale becomes 1, the drawn height becomes 20, and y moves by (40 -
        // 20) / 2 = 10. Empty text has width 0 and never enters this branch when maxWidth is at
        // least 0, so there is no division by zero.
        if (textWidth * renderScale > maxWidth) {
            renderScale = maxWidth / textWidth;
            renderHeight = 20f * renderScale;
            y += (height - renderHeight) / 2f;
        }
        switch (align) {
            case Center:
                x = x - (textWidth * renderScale) * .5f;
                break;
            case Right:
                x = x - textWidth * renderScale;
                break;
        }
        drawGlyphs(batch, text, x, y, renderScale);
    }

    public static float measureScaledWidth(CharSequence text, float height) {
        return measureWidth(text) * height / 20f;
    }

    /**
     * Returns 80% of the input; for example, 40 gives 32.
     */
    public static float scaleToHeight(float height) {
        return height * 0.8f;
    }

    /**
     * Sums unscaled advances in layout units; unknown characters add nothing here, matching
     * drawGlyphs, which does not advance x for them.
     */
    private static float measureWidth(CharSequence text) {
        initGlyphs();
        int length = text.length();
        int totalWidth = 0;
        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch == ' ') {
                totalWidth += 11;
            } else {
                Glyph glyph = glyphs.a(ch);
                if (glyph != null) {
                    totalWidth += glyph.advance;
                }
            }
        }
        return totalWidth;
    }

    private static void drawGlyphs(i batch, CharSequence text, float x, float y, float renderScale) {
        initGlyphs();
        // Glyph images are drawn 28 units tall while layout assumes 20, so at scale 2 each image
        // is 56 high from y. Width uses glyph.width but x advances by glyph.advance, so 'R' is
        // drawn 15 wide and steps 16.
        float spaceWidth = 11 * renderScale;
        float renderHeight = 28 * renderScale;
        int length = text.length();

        for (int i = 0; i < length; i++) {
            char ch = text.charAt(i);
            if (ch == ' ') {
                x += spaceWidth;
            } else {
                Glyph glyph = glyphs.a(ch);
                if (glyph != null) {
                    float renderWidth = glyph.width * renderScale;
                    // offsetX shifts the image left of the pen position; every glyph defined here
                    // uses 0.
                    float oX = x - glyph.offsetX * renderScale;
                    batch.a(glyph.region, oX, y, renderWidth, renderHeight);
                    x += glyph.advance * renderScale;
                } else {
                    // Each missing character is reported both to the log and through
                    // callbacks.logEvent, once per occurrence, and x is not advanced.
                    Log.error(TextRenderer.class, "Unexpected character: " + ch);
                    JewelsGame.instance.callbacks.logEvent("PARAM:error:unknown_character:" + ch);
                }
            }
        }
    }

    private static void initGlyphs() {
        // Needs game.atlas loaded in Assets, since getSpriteAtlas reads it from the manager.
        if (glyphs == null) {
            // Load glyph definitions
            glyphs = new j<Glyph>(128);

            l atlas = Assets.getSpriteAtlas();

            // Digits
            addGlyph('0', atlas, "0", 17, 17, 0);
            addGlyph('1', atlas, "1", 7, 7, 0);
            addGlyph('2', atlas, "2", 13, 13, 0);
            addGlyph('3', atlas, "3", 13, 13, 0);
            addGlyph('4', atlas, "4", 16, 16, 0);
            addGlyph('5', atlas, "5", 14, 14, 0);
            addGlyph('6', atlas, "6", 16, 16, 0);
            addGlyph('7', atlas, "7", 13, 13, 0);
            addGlyph('8', atlas, "8", 16, 16, 0);
            addGlyph('9', atlas, "9", 16, 16, 0);

            // Uppercase
            addGlyph('A', atlas, "upper_a", 15, 15, 0);
            addGlyph('B', atlas, "upper_b", 14, 14, 0);
            addGlyph('C', atlas, "upper_c", 14, 14, 0);
            addGlyph('D', atlas, "upper_d", 16, 16, 0);
            addGlyph('E', atlas, "upper_e", 12, 12, 0);
            addGlyph('F', atlas, "upper_f", 12, 12, 0);
            addGlyph('G', atlas, "upper_g", 16, 16, 0);
            addGlyph('H', atlas, "upper_h", 15, 15, 0);
            addGlyph('I', atlas, "upper_i", 6, 6, 0);
            addGlyph('J', atlas, "upper_j", 12, 12, 0);
            addGlyph('K', atlas, "upper_k", 15, 15, 0);
            addGlyph('L', atlas, "upper_l", 12, 12, 0);
            addGlyph('M', atlas, "upper_m", 22, 22, 0);
            addGlyph('N', atlas, "upper_n", 16, 16, 0);
            addGlyph('O', atlas, "upper_o", 19, 19, 0);
            addGlyph('P', atlas, "upper_p", 15, 15, 0);
            addGlyph('Q', atlas, "upper_q", 19, 19, 0);
            addGlyph('R', atlas, "upper_r", 15, 16, 0);
            addGlyph('S', atlas, "upper_s", 13, 13, 0);
            addGlyph('T', atlas, "upper_t", 14, 14, 0);
            addGlyph('U', atlas, "upper_u", 15, 15, 0);
            addGlyph('V', atlas, "upper_v", 17, 17, 0);
            addGlyph('W', atlas, "upper_w", 24, 24, 0);
            addGlyph('X', atlas, "upper_x", 18, 18, 0);
            addGlyph('Y', atlas, "upper_y", 18, 18, 0);
            addGlyph('Z', atlas, "upper_z", 15, 15, 0);

            // Lowercase
            addGlyph('a', atlas, "lower_a", 13, 13, 0);
            addGlyph('b', atlas, "lower_b", 14, 14, 0);
            addGlyph('c', atlas, "lower_c", 11, 11, 0);
            addGlyph('d', atlas, "lower_d", 14, 14, 0);
            addGlyph('e', atlas, "lower_e", 14, 14, 0);
            addGlyph('f', atlas, "lower_f", 9, 9, 0);
            addGlyph('g', atlas, "lower_g", 14, 14, 0);
            addGlyph('h', atlas, "lower_h", 13, 13, 0);
            addGlyph('i', atlas, "lower_i", 6, 6, 0);
            addGlyph('j', atlas, "lower_j", 8, 8, 0);
            addGlyph('k', atlas, "lower_k", 13, 13, 0);
            addGlyph('l', atlas, "lower_l", 5, 5, 0);
            addGlyph('m', atlas, "lower_m", 21, 21, 0);
            addGlyph('n', atlas, "lower_n", 13, 13, 0);
            addGlyph('o', atlas, "lower_o", 15, 15, 0);
            addGlyph('p', atlas, "lower_p", 14, 14, 0);
            addGlyph('q', atlas, "lower_q", 14, 14, 0);
            addGlyph('r', atlas, "lower_r", 9, 9, 0);
            addGlyph('s', atlas, "lower_s", 10, 10, 0);
            addGlyph('t', atlas, "lower_t", 9, 9, 0);
            addGlyph('u', atlas, "lower_u", 13, 13, 0);
            addGlyph('v', atlas, "lower_v", 14, 14, 0);
            addGlyph('w', atlas, "lower_w", 20, 20, 0);
            addGlyph('x', atlas, "lower_x", 14, 14, 0);
            addGlyph('y', atlas, "lower_y", 13, 13, 0);
            addGlyph('z', atlas, "lower_z", 11, 11, 0);

            // Punctuation
            addGlyph(',', atlas, "comma", 6, 8, 0);
            addGlyph('.', atlas, "period", 5, 8, 0);
            addGlyph('?', atlas, "question", 13, 15, 0);
            addGlyph('!', atlas, "exclamation", 6, 8, 0);
            addGlyph(':', atlas, "colon", 5, 8, 0);
            addGlyph('"', atlas, "quotation", 9, 11, 0);
            addGlyph('$', atlas, "dollar", 13, 13, 0);
            addGlyph('/', atlas, "slash", 13, 13, 0);
        }
    }

    private static void addGlyph(char character, l atlas, String regionName,
                                 float width, float advance, float offsetX) {
        Glyph glyph = new Glyph();
        glyph.region = atlas.a(regionName);
        glyph.width = width;
        glyph.advance = advance;
        glyph.offsetX = offsetX;
        glyphs.a(character, glyph);
    }

    static void releaseGlyphs() {
        // Setting null is enough to make initGlyphs rebuild with regions from the current atlas on
        // next use.
        glyphs = null;
    }
}
