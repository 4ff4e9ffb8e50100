/*
 * Shows the "out of time" panel image, runs one action sequence ending with this object as its
 * Runnable, and then passes the busy id stored by the latest show call to the stage's onQuit.
 */
package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.assets.AudioManager;

public class OutOfTimeBanner extends RegionActor implements Runnable {

    private int busyId;

    public OutOfTimeBanner() {
        super(Assets.getPanelAtlas(), "out_of_time");
        a(l.disabled);
    }

    public void show(int busyId) {
        this.busyId = busyId;
        GameStage.current().a(this);

        d();
        a(480, (800 - l()) / 2);

        // Slides in from the right, wobbles, then slides out to the left.
        a(a_2.a(
                a_2.d(0.5f),
                a_2.b((480 - k()) / 2 - 10 - 480, 0, 0.2f, com.badlogic.gdx.math.b.o),
                a_2.a(20, 0, 0.08f),
                a_2.a(-15, 0, 0.08f),
                a_2.a(5, 0, 0.08f),
                a_2.d(0.8f),
                a_2.b(-800, 0, 0.2f, com.badlogic.gdx.math.b.p),
                a_2.d(0.5f),
                a_2.a(this)));

        AudioManager.playSound(38);
    }

    @Override
    public void run() {
        a();
        GameStage.current().onQuit(busyId);
    }
}
