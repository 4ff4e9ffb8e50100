/*
 * Fetches the combo title region and the list of combo digit regions from the board atlas on first
 * use and keeps both in static fields. An instance registers itself as a dispose listener, and its
 * dispose() clears both fields so the next getter call fetches them again.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class ComboAtlas implements DisposeListener {
    private static s title;
    private static a_2<n> numbers;

    static {
        Assets.addDisposeListener(new ComboAtlas());
    }

    private ComboAtlas() {

    }

    public static s getTitle() {
        if (title == null) {
            title = Assets.getBoardAtlas().a("combos");
        }
        return title;
    }

    public static s getNumber(int num) {
        if (numbers == null) {
            numbers = Assets.getBoardAtlas().b("combo_num");
        }
        // num indexes the digit list; ComboCounter passes a character minus '0', so only 0 to 9
        // are expected here.
        return numbers.a(num);
    }

    @Override
    public void dispose() {
        title = null;
        numbers = null;
    }
}
