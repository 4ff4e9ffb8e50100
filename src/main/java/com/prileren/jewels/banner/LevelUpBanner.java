/*
 * Plays the "level" and "up" panel labels as a pair and then reports a level-up to the game stage.
 * show() stores the busy id, adds the group to the stage, gives each label a mirrored action
 * sequence and queues run() behind a 1.5 wait on the group; run() passes the id to onLevelUp.
 */
package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.assets.AudioManager;

class LevelUpBanner extends com.badlogic.gdx.e.a.e implements Runnable {

    private int busyId;

    private RegionActor levelLabel;
    private RegionActor upLabel;

    public LevelUpBanner() {
        a(l.disabled);
        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getPanelAtlas();
        levelLabel = new RegionActor(atlas, "level");
        b(levelLabel);
        upLabel = new RegionActor(atlas, "up");
        b(upLabel);
    }

    public void show(int busyId) {
        this.busyId = busyId;
        GameStage.current().a(this);

        d();
        // Calls run() once both labels have slid through.
        a(a_2.a(1.5f, a_2.a(this)));

        levelLabel.d();
        levelLabel.a(-150, 450);
        levelLabel.a(a_2.a(
                a_2.b(278, 0, 0.5f, com.badlogic.gdx.math.b.q),
                a_2.a(-20, 0, 0.06f),
                a_2.a(15, 0, 0.06f),
                a_2.a(-10, 0, 0.03f),
                a_2.d(0.35f),
                a_2.b(480, 0, 0.3f, com.badlogic.gdx.math.b.p)));

        upLabel.d();
        upLabel.a(556, 450);
        // Mirrors levelLabel's sequence: -278 against 278, then the wobble offsets 20, -15 and 10
        // with their signs flipped.
        upLabel.a(a_2.a(
                a_2.b(-278, 0, 0.5f, com.badlogic.gdx.math.b.q),
                a_2.a(20, 0, 0.06f),
                a_2.a(-15, 0, 0.06f),
                a_2.a(10, 0, 0.03f),
                a_2.d(0.35f),
                a_2.b(480, 0, 0.3f, com.badlogic.gdx.math.b.p)));
        upLabel.a(a_2.a());

        AudioManager.playSound(34);
    }

    @Override
    public void run() {
        a();
        GameStage.current().onLevelUp(busyId);
    }
}
