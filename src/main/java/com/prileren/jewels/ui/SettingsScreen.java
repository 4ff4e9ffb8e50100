/*
 * Settings menu with three rows, each pairing a label image at x 56 with a ToggleButton at x 240,
 * bound to the sound, music and hints flags on JewelsGame.adFreeTime. A press on a toggle flips
 * its flag and plays sound 16; other events go to the BaseMenuScreen handler. The toggles keep no
 * state of their own between calls: a(float) copies all three flags into them before the
 * superclass update, so a flag changed elsewhere also shows.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;

public class SettingsScreen extends BaseMenuScreen {
    private ToggleButton soundToggle;
    private ToggleButton musicToggle;
    private ToggleButton hintsToggle;

    public SettingsScreen() {
        setBackgroundId(3);

        l atlas = Assets.getMenuAtlas();
        RegionActor labelSound = new RegionActor(atlas, "settings_sound");
        labelSound.a(56, 372);
        RegionActor labelMusic = new RegionActor(atlas, "settings_music");
        labelMusic.a(56, 250);
        RegionActor labelHints = new RegionActor(atlas, "settings_hints");
        labelHints.a(56, 108);

        soundToggle = new ToggleButton();
        soundToggle.a(240, 368);
        musicToggle = new ToggleButton();
        musicToggle.a(240, 246);
        hintsToggle = new ToggleButton();
        hintsToggle.a(240, 124);

        addContent(labelSound);
        addContent(labelMusic);
        addContent(labelHints);
        addContent(soundToggle);
        addContent(musicToggle);
        addContent(hintsToggle);
    }

    @Override
    protected String getTitleName() {
        return "settings";
    }

    @Override
    public boolean a(c_2 event) {
        if (event instanceof PressEvent) {
            b_2 target = event.d();
            if (target == soundToggle) {
                JewelsGame.adFreeTime.sound = !JewelsGame.adFreeTime.sound;
                AudioManager.playSound(16);
                return true;
            } else if (target == musicToggle) {
                JewelsGame.adFreeTime.music = !JewelsGame.adFreeTime.music;
                AudioManager.playSound(16);
                // Runs after the flag flips, so it acts on the new music setting.
                AudioManager.playCurrentMusic();
                return true;
            } else if (target == hintsToggle) {
                JewelsGame.adFreeTime.hints = !JewelsGame.adFreeTime.hints;
                AudioManager.playSound(16);
                return true;
            }
        }
        return super.a(event);
    }

    @Override
    public void a(float delta) {
        // Because this copy runs before super.a(delta), the superclass step already sees toggles
        // that match the flags.
        soundToggle.setToggled(JewelsGame.adFreeTime.sound);
        musicToggle.setToggled(JewelsGame.adFreeTime.music);
        hintsToggle.setToggled(JewelsGame.adFreeTime.hints);
        super.a(delta);
    }
}
