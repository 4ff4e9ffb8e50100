/*
 * Moves one jewel under a constant gravity of -1920, keeps it from sinking into the sprite linked
 * before it and lands it on its cell. The column queue links sprites lowest first, and update
 * expects the sprite below to be updated already this frame, since snapToAbove and applyGravity
 * read its position, speed and landingDelay.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.physics.PhysicsUtils;
import com.prileren.jewels.util.LinkedNode;

public class FallingSprite extends LinkedNode<FallingSprite> {
    public Jewel jewel;
    /**
     * Package-visible so ColumnAnimation.shake can set it; a positive value lifts the jewel.
     */
    float speed;
    private float landingDelay;

    @Override
    public void c() {
        jewel = null;
        speed = 0;
        landingDelay = 0;
        setNext(null);
        setPrev(null);
    }

    public FallingSprite nextFalling() {
        return peekNext();
    }

    public FallingSprite previousFalling() {
        return getPrev();
    }

    public void update(float delta) {
        if (!jewel.isFalling()) {
            if (snapToAbove()) {
                jewel.setFalling(true);
            }
        } else {
            delta = applyGravity(delta);
            if (delta > 0) {
                jewel.b(0, PhysicsUtils.displacementOverTime(speed, -1920f, delta));
                speed = PhysicsUtils.finalVelocity(speed, -1920f, delta);
            }
            snapToAbove();
            if (jewel.j() <= jewel.getCell().j()) {
                land();
            }
        }
    }

    // Returns the part of delta left for free fall after waiting for the jewel below to land.
    private float applyGravity(float delta) {
        if (speed < 0) {
            landingDelay = 0;
        } else {
            final float v1 = PhysicsUtils.finalVelocity(speed, -1920f, delta);
            if (v1 > 0) {
                landingDelay = 0;
            } else {
                FallingSprite below = previousFalling();
                // Waits only behind a sprite that is not rising, and only when this jewel's
                // projected j() would reach that jewel's m().
                if (below != null && !(below.speed > 0)) {
                    float m = jewel.j() +
                            PhysicsUtils.displacementOverTime(speed, -1920f, delta);
                    if (v1 <= below.speed && m <= below.jewel.m()) {
                        // If the sprite below rests, wait 0.05 longer than it; if it falls, wait
                        // until 0.05 after it started. Example: a below.speed of -48 means it has
                        // fallen for 0.025, so the wait is 0.025.
                        if (below.speed == 0) {
                            landingDelay = below.landingDelay + 0.05f;
                        } else {
                            landingDelay = Math.max(0,
                                    0.05f - PhysicsUtils.timeToReach(0, below.speed, -1920f));
                        }
                        // A rising sprite is first moved to its apex, and that time comes out of
                        // delta, so the wait starts from rest.
                        if (speed > 0) {
                            float t = PhysicsUtils.timeToReach(speed, 0, -1920f);
                            jewel.b(0, PhysicsUtils.displacementOverTime(speed, -1920f, t));
                            speed = 0;
                            delta -= t;
                        }
                    }
                    // The wait uses up delta first; only the time left after it ends goes to
                    // falling.
                    if (landingDelay > 0) {
                        landingDelay -= delta;
                        if (landingDelay >= 0) {
                            delta = 0;
                        } else {
                            delta = -landingDelay;
                            landingDelay = 0;
                        }
                    }
                } else {
                    landingDelay = 0;
                }
            }
        }
        return delta;
    }

    private boolean snapToAbove() {
        FallingSprite below = previousFalling();
        if (below != null && jewel.j() < below.jewel.m()) {
            jewel.c(below.jewel.m());
            speed = below.speed;
            return true;
        }
        return false;
    }

    private void land() {
        jewel.c(jewel.getCell().j());
        jewel.setFalling(false);
        speed = 0;
        landingDelay = 0;
    }
}
