/*
 * Throws a region across the screen as a spinning sprite under gravity. launch takes a pooled
 * instance, places it, and sets velocity and region; the region also fixes the off-screen margin.
 * Each update moves by the current velocities with a downward acceleration of 1920, then updates
 * the vertical speed and rotation. Once the sprite is past the left, right or bottom edge by that
 * margin, it removes itself and returns to the pool.
 */
package com.prileren.jewels.effect2;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.physics.PhysicsUtils;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.render.DrawUtils;

public class FlyingSprite extends b_2 implements aj {
    private float speedX;
    private float speedY;
    private float spin;

    private s region;

    private float radius;

    public static void launch(s region, float x, float y) {
        // Random start: horizontal speed from -320 to 320, vertical from -240 to 640 (mostly
        // upward), and spin from -900 to 900.
        launch(region, x, y, z.a(-320, 320), z.a(-240, 640), z.a(-900, 900));
    }

    public static void launch(s region, float x, float y, float speedX, float speedY,
            float spin) {

        FlyingSprite sprite = ak.b(FlyingSprite.class);

        sprite.b(x);
        sprite.c(y);
        sprite.setVelocity(speedX, speedY, spin);
        sprite.setRegion(region);

        // Layer 0, unlike the text effects, which use layer 3.
        GameStage.current().addEffect(sprite, 0);
    }

    public void setVelocity(float speedX, float speedY, float spin) {
        this.speedX = speedX;
        this.speedY = speedY;
        this.spin = spin;
    }

    public void setRegion(s region) {
        this.region = region;

        int width = region.r();
        int height = region.s();
        // This is the full diagonal, not half of it; a 30 by 40 region gives 50, so the sprite is
        // wholly off-screen whatever its rotation.
        radius = (float) Math.sqrt(width * width + height * height);
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        float dx = PhysicsUtils.travelDistance(speedX, delta);
        // The vertical move uses the speed from the start of the frame; speedY is updated only
        // after it.
        float dy = PhysicsUtils.displacementOverTime(speedY, -1920f, delta);
        b(dx, dy);

        speedY = PhysicsUtils.finalVelocity(speedY, -1920f, delta);
        // Rotation grows by spin times delta each frame.
        l(spin * delta);

        // free once it has left the screen to the sides or the bottom
        if (i() < -radius || i() > 480f + radius
                || j() < -radius) {
            // Removal comes before freeing, so the pooled instance is no longer attached when it
            // is reused.
            a();
            ak.a(this);
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        DrawUtils.drawRegionRotated(batch, region, i(), j(), r());
    }

    @Override
    public void c() {
        // Velocities are not cleared here because launch always sets them again through
        // setVelocity.
        region = null;
    }
}
