/*
 * Constant-acceleration formulas; FallingSprite passes a = -1920. Example: finalVelocity(480,
 * -1920, 0.25) = 0, and displacementOverTime for the same values gives 60.
 */
package com.prileren.jewels.physics;

public class PhysicsUtils {
    public static float travelDistance(float v, float t) {
        return v * t;
    }

    public static float displacementOverTime(float v0, float a, float t) {
        return v0 * t + 0.5f * a * t * t;
    }

    public static float finalVelocity(float v0, float a, float t) {
        return a * t + v0;
    }

    public static float timeToReach(float v0, float vt, float a) {
        return (vt - v0) / a;
    }
}
