package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.assets.AudioManager;

/**
 * Two labels slide in from opposite sides, meet, and both leave to the left. run() then hands the
 * stored busy id to the stage.
 */
class LevelBanner extends com.badlogic.gdx.e.a.e implements Runnable {

    private int busyId;

    private RegionActor levelLabel;
    private RegionActor completeLabel;

    public LevelBanner() {
        a(l.disabled);
        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getPanelAtlas();
        levelLabel = new RegionActor(atlas, "level");
        b(levelLabel);
        completeLabel = new RegionActor(atlas, "complete");
        b(completeLabel);
    }

    public void show(int busyId) {
        this.busyId = busyId;
        GameStage.current().a(this);

        d();
        // Calls run() once both labels have slid through.
        a(a_2.a(1.8f, a_2.a(this)));

        // Each label's steps add up to 1.3 s, which fits inside the 1.8 s before run(). levelLabel
        // goes -258 + 294 = 36, the wobble nets -15 to 21, and it exits at -459.
        levelLabel.d();
        levelLabel.a(-258, 458);
        levelLabel.a(a_2.a(
                a_2.b(294, 0, 0.5f, com.badlogic.gdx.math.b.q),
                a_2.a(-20, 0, 0.06f),
                a_2.a(15, 0, 0.06f),
                a_2.a(-10, 0, 0.03f),
                a_2.d(0.35f),
                a_2.b(-480, 0, 0.3f, com.badlogic.gdx.math.b.p)));

        completeLabel.d();
        // completeLabel goes 480 - 294 = 186, the wobble nets +15 to 201, and -480 leaves it at
        // -279.
        completeLabel.a(480, 458);
        completeLabel.a(a_2.a(
                a_2.b(-294, 0, 0.5f, com.badlogic.gdx.math.b.q),
                a_2.a(20, 0, 0.06f),
                a_2.a(-15, 0, 0.06f),
                a_2.a(10, 0, 0.03f),
                a_2.d(0.35f),
                a_2.b(-480, 0, 0.3f, com.badlogic.gdx.math.b.p)));

        AudioManager.playSound(35);
    }

    /**
     * busyId is the value from the most recent show call.
     */
    @Override
    public void run() {
        a();
        GameStage.current().beginBonusCount(busyId);
    }
}
