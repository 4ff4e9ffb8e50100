/*
 * Static drawing helpers: a shared LIFO stack that saves and restores the batch colour, a chain
 * from drawRegion through drawRegionRotated to drawRegionSized that centres a region on a point,
 * and draws placed relative to an actor. pushColor and popColor must be paired, since popColor
 * takes whichever colour was pushed last by any caller.
 */
package com.prileren.jewels.render;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.f;

public class DrawUtils {
    // Stack of saved packed batch colours
    private static final f savedColors = new f();

    // Saves the batch's current packed colour.
    public static void pushColor(i batch) {
        savedColors.a(batch.e().b());
    }

    // Restores the most recently saved batch colour.
    public static void popColor(i batch) {
        batch.a(savedColors.a());
    }

    public static void drawRegion(i batch, s region, float x, float y) {
        drawRegionRotated(batch, region, x, y, 0);
    }

    public static void drawRegionRotated(i batch, s region, float x, float y,
                                         float rotation) {
        // Width and height come from the absolute values of region.r() and region.s().
        drawRegionSized(batch, region, x, y, Math.abs(region.r()), Math.abs(region.s()), rotation);
    }

    // Draws the region centred on (x, y).
    public static void drawRegionSized(i batch, s region, float x, float y,
                                       float width, float height, float rotation) {
        // The rotated call adds half the size as the extra origin arguments and a scale of 1.
        // Example: a 64 by 64 region at (100, 100) has its corner at (68, 68).
        if (rotation == 0) {
            batch.a(region, x - width / 2, y - height / 2, width, height);
        } else {
            batch.a(region, x - width / 2, y - height / 2,
                    width / 2, height / 2, width, height, 1, 1, rotation);
        }
    }

    // Draws the region at an offset inside the actor, using the actor's origin, scale and rotation.
    public static void drawOnActor(i batch, b_2 actor, s region,
                               float rx, float ry, float w, float h) {
        float sx = actor.p();
        float sy = actor.q();
        float rot = actor.r();
        // With unit scale and no rotation the shorter call is used; otherwise the origin arguments
        // are n() and o() minus the offset.
        if (sx == 1 && sy == 1 && rot == 0) {
            batch.a(region, actor.i() + rx, actor.j() + ry, w, h);
        } else {
            batch.a(region, actor.i() + rx, actor.j() + ry,
                    actor.n() - rx, actor.o() - ry, w, h, sx, sy, rot);
        }
    }

    public static void drawOnActorRotated(i batch, b_2 actor, s region,
                               float rx, float ry, float w, float h, float rot) {
        // Always uses the longer call and adds rot to actor.r().
        batch.a(region, actor.i() + rx, actor.j() + ry,
                actor.n() - rx, actor.o() - ry, w, h, actor.p(), actor.q(), actor.r() + rot);
    }
}
