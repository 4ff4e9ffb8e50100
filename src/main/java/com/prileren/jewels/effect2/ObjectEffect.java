/*
 * Plays a pop for a board object at a point: the object's region rotates and changes scale while
 * fading, then ResetAction ends it. spawn takes a pooled instance, and init picks the region and
 * resets geometry, alpha and transform. The draw call passes origin, size, scale and rotation, so
 * those actions show on screen.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.actions.ResetAction;

public class ObjectEffect extends b_2 implements aj {

    private s region;

    public static void spawn(int type, float x, float y) {
        ObjectEffect effect = ak.b(ObjectEffect.class);
        effect.init(type, x, y);

        GameStage.current().addEffect(effect, 4);
    }

    @Override
    public void c() {
        region = null;
    }

    private void init(int type, float x, float y) {
        // Type 14 selects "object1"; any other type selects "object2".
        region = Assets.getTileAtlas()
                .a(type == 14 ? "object1" : "object2");

        a(x, y);
        // The size is 60 by 60 with the origin at its centre, and scale 1 and rotation 0 are set
        // again because a pooled instance keeps the last run's transform.
        c(60f, 60f);
        d(30f, 30f);
        s().r = 1;
        j(1);
        k(0);

        // Three parallel parts: a 0.4 delay then a 0.4 fade, a 20,20 scale step over 0.8 and a 144
        // rotation over 0.8, each with its own interpolation.
        a(a_2.a(
            a_2.b(
                a_2.a(0.4f, a_2.b(0.4f)),
                a_2.c(20f, 20f, 0.8f, com.badlogic.gdx.math.b.p),
                a_2.a(144f, 0.8f, com.badlogic.gdx.math.b.o)
            ),
            ResetAction.obtain()
        ));
    }

    @Override
    public void a(i batch, float parentAlpha) {
        float c = batch.e().b();
        b s = s();
        batch.a(s.o, s.p, s.q, s.r * parentAlpha);

        batch.a(region, i(), j(),
            n(), o(),
            k(), l(),
            p(), q(),
            r()
        );

        batch.a(c);
    }
}
