/*
 * Shows the "ready" and "go" labels in turn before play resumes. show() stores the busy id, adds
 * the group to the stage and resets both labels; goLabel carries the whole timeline, including a
 * nested action aimed at readyLabel, and ends with this object as its Runnable, whose run() passes
 * the id to resumeAfterDelay. Unlike LevelBanner and LevelUpBanner, the group itself is given no
 * action.
 */
package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.assets.AudioManager;

class ReadyGoBanner extends com.badlogic.gdx.e.a.e implements Runnable {

    private int busyId;

    private RegionActor readyLabel;
    private RegionActor goLabel;

    public ReadyGoBanner() {
        a(l.disabled);
        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getPanelAtlas();
        readyLabel = new RegionActor(atlas, "ready");
        readyLabel.d(99, 35);
        b(readyLabel);
        goLabel = new RegionActor(atlas, "go");
        goLabel.d(48, 35);
        b(goLabel);
    }

    public void show(int busyId) {
        this.busyId = busyId;
        GameStage.current().a(this);

        readyLabel.d();
        readyLabel.a(141, 800); readyLabel.j(1); readyLabel.s().r = 1;
        // The last arguments here add to 0.5 + 0.3 + 0.05 × 3 = 0.95, under the 1 that goLabel's
        // sequence waits first, so "go" starts only after "ready" has settled.
        readyLabel.a(a_2.a(
                a_2.d(0.5f),
                a_2.b(0, -340, 0.3f, com.badlogic.gdx.math.b.q),
                a_2.a(0, 20, 0.05f),
                a_2.a(0, -10, 0.05f),
                a_2.a(0, 5, 0.05f)));

        goLabel.d();
        // goLabel starts at 0 in both j and the r field, while readyLabel starts at 1 in each.
        goLabel.a(192, 385); goLabel.j(0); goLabel.s().r = 0;
        // "go" pops in, then both labels grow and fade before run() is called.
        goLabel.a(a_2.a(
                a_2.d(1),
                a_2.b(
                        a_2.c(0.3f),
                        a_2.c(1.3f, 1.3f, 0.35f, com.badlogic.gdx.math.b.q)),
                a_2.c(1, 1, 0.08f, com.badlogic.gdx.math.b.p),
                a_2.d(0.5f),
                a_2.a(readyLabel,
                        a_2.b(
                                a_2.b(2, 2, 0.2f),
                                a_2.b(0.2f))),
                a_2.b(
                        a_2.b(2, 2, 0.2f),
                        a_2.b(0.2f)),
                a_2.a(this))
        );

        AudioManager.playSound(32);
    }

    @Override
    public void run() {
        a();
        GameStage.current().resumeAfterDelay(busyId);
    }
}
