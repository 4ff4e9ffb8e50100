/*
 * Shows the "no more matches" panel image as a single actor, runs one action sequence ending with
 * this object as its Runnable, and then passes the busy id from the latest show call to the
 * stage's onNoSolution.
 */
package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.assets.AudioManager;

class NoMoreMatchesBanner extends RegionActor implements Runnable {
    private int busyId;

    public NoMoreMatchesBanner() {
        super(Assets.getPanelAtlas(), "no_more_matches");
        d(k() / 2, l() / 2);
        a(l.disabled);
    }

    public void show(int busyId) {
        this.busyId = busyId;
        GameStage.current().a(this);

        d();
        // The drop offset below is 345 plus half of l(), so with l() of 100 it comes to -395.
        a((480 - k()) / 2, 800);
        j(1); s().r = 1;
        // Drops in from the top, bounces, then grows while fading before run() is called.
        a(a_2.a(
                a_2.b(0, -(345 + l() / 2), 0.5f, com.badlogic.gdx.math.b.q),
                a_2.a(0, 30, 0.05f),
                a_2.a(0, -20, 0.05f),
                a_2.a(0, 15, 0.05f),
                a_2.a(0, -10, 0.05f),
                a_2.a(0, 5, 0.05f),
                a_2.d(0.3f),
                a_2.b(
                        a_2.b(2, 2, 0.1f),
                        a_2.b(0.1f)),
                a_2.a(this))
        );

        AudioManager.playSound(36);
    }

    @Override
    public void run() {
        a();
        GameStage.current().onNoSolution(busyId);
    }
}
