/*
 * Builds, on first use, a map from the character codes '+' and '0' to '9' to lists of coloured
 * glyph regions from the board atlas. getGlyph picks a character's list and then the entry for the
 * given colour. dispose() drops the whole map so it is rebuilt on the next call.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.j;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class FloatScoreCache implements DisposeListener {
    static {
        Assets.addDisposeListener(new FloatScoreCache());
    }

    // glyph regions per character, one region per color
    private static j<a_2<n>> glyphs;

    private FloatScoreCache() {

    }

    /**
     * id is a character code; FloatText passes text.charAt, so only '+' and digits have entries.
     */
    public static s getGlyph(int id, int color) {
        if (glyphs == null) {
            glyphs = new j<a_2<n>>();

            l atlas = Assets.getBoardAtlas();
            glyphs.a('+', atlas.b("float_score_+"));
            // Each digit's list is keyed by the char itself, so a later lookup by that character
            // code finds it.
            for (char ch = '0'; ch <= '9'; ch++) {
                glyphs.a(ch, atlas.b("float_score_" + ch));
            }
        }

        return glyphs.a(id).a(color);
    }

    @Override
    public void dispose() {
        glyphs = null;
    }
}
