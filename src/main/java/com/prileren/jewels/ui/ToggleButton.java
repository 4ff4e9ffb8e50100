/*
 * Two-state switch drawn from three menu atlas regions: the on or off track at its position, plus
 * a knob 3 below that is shifted 37 right when on and 3 left when off. The state changes only
 * through setToggled; nothing in this class flips it on a press.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.PressableActor;

class ToggleButton extends PressableActor {
    private boolean toggled;
    private s onRegion;
    private s offRegion;
    private s knobRegion;

    public ToggleButton() {
        l atlas = Assets.getMenuAtlas();
        onRegion   = atlas.a("settings_toggle_on");
        offRegion  = atlas.a("settings_toggle_off");
        knobRegion = atlas.a("settings_toggle");
        c(80, 40);
    }

    @Override
    public void a(i batch, float parentAlpha) {
        float x = i();
        float y = j();
        if (isToggled()) {
            batch.a(onRegion, x, y);
            batch.a(knobRegion, x + 37, y - 3);
        } else {
            batch.a(offRegion, x, y);
            batch.a(knobRegion, x - 3, y - 3);
        }
    }

    public boolean isToggled() {
        return toggled;
    }

    public void setToggled(boolean toggled) {
        this.toggled = toggled;
    }
}
