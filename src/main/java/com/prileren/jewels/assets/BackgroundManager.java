/*
 * Draws one of five numbered background images and fades between them when the image changes. Two
 * slots are kept, current and previous, each with its id. Switching back to the previous id swaps
 * the slots without loading; any other id releases the previous buffer, shifts current into
 * previous and loads the new file. Each drawBackground call loads if needed, advances the
 * transition, eases scaleValue toward the requested target, then draws previous and current with
 * brightness 1 - scaleValue.
 */
package com.prileren.jewels.assets;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.graphics.m;
import com.badlogic.gdx.utils.j;
import com.prileren.jewels.render.DrawUtils;

/***
 * Manages background textures and transitions between backgrounds.
 */
public class BackgroundManager {
    private static final j<String> backgroundPaths;
    private static int currentBackground;
    private static int previousBackground;
    /**
     * Holds the last id set; disposeAll resets currentBackground but not this one, so draw can
     * reload the same image.
     */
    private static int pendingBackground;
    private static s currentBuffer;
    private static s previousBuffer;
    private static float transitionProgress;
    private static float scaleValue;

    static {
        backgroundPaths = new j<String>(8, 1.0f);
        backgroundPaths.a(1, "bg/1.jpg");
        backgroundPaths.a(2, "bg/2.jpg");
        backgroundPaths.a(3, "bg/3.jpg");
        backgroundPaths.a(4, "bg/4.jpg");
        backgroundPaths.a(5, "bg/5.jpg");
        currentBackground = -1;
        previousBackground = -1;
        pendingBackground = -1;
    }

    /**
     * Wraps positive ids into 1..5: id 7 gives (6 % 5) + 1 = 2, and id 5 stays 5.
     */
    public static final int wrapBackgroundId(int id) {
        return ((id - 1) % 5) + 1;
    }

    public static final int wrapBackgroundIndex(int index) {
        return ((index - 1) % 5) + 1;
    }

    public static void draw(i batch, float targetScale) {
        // After disposeAll sets currentBackground to -1, pendingBackground still holds the last
        // id, so that image is reloaded; with both at -1 nothing is drawn.
        if (currentBackground == -1 && pendingBackground != -1) {
            drawBackground(batch, pendingBackground, targetScale);
        } else {
            drawBackground(batch, currentBackground, targetScale);
        }
    }

    // Render top layer with fading transparency to next image; lower layer stays static
    public static void drawBackground(i batch, int backgroundId, float targetScale) {
        if (backgroundId != -1) {
            ensureBackground(backgroundId);
            advanceTransition();
            approachScale(targetScale);
            drawLayers(batch);
        }
    }

    private static void ensureBackground(int backgroundId) {
        assert backgroundId != -1;
        if (backgroundId != currentBackground) {
            setBackground(backgroundId);
            // Each change restarts the transition at 0.2 rather than 0.
            resetTransition();
        }
    }

    private static void drawLayers(i batch) {
        DrawUtils.pushColor(batch);

        // Brightness falls as scaleValue rises: a scale of 0.3 passes 0.7 three times to batch.a.
        float brightness = 1 - getScale();
        batch.a(brightness, brightness, brightness, 1);
        float alpha = getTransitionAlpha();
        // The previous image is drawn first, with 1 as the fourth value, only while the fade is
        // unfinished; the current image is then drawn over it with the transition alpha, so once
        // alpha reaches 1 only the current image is drawn.
        if (alpha < 1 && previousBuffer != null) {
            batch.a(previousBuffer, -10, -10);
            batch.a(brightness, brightness, brightness, alpha);
        }

        batch.a(currentBuffer, -10, -10);
        DrawUtils.popColor(batch);
    }

    public static void setBackground(int backgroundId) {
        if (backgroundId != currentBackground && backgroundId != -1) {
            // Returning to the previous id swaps the two buffers instead of reloading, so flipping
            // between two backgrounds loads each file once.
            if (backgroundId == previousBackground) {
                previousBackground = currentBackground;
                currentBackground = backgroundId;
                s temp = previousBuffer;
                previousBuffer = currentBuffer;
                currentBuffer = temp;
            } else {
                // The buffer being evicted is released before previous is overwritten; the new
                // file is loaded with m.RGB565 and wrapped in s with 500 and 820.
                disposeTexture(previousBuffer);

                previousBackground = currentBackground;
                previousBuffer = currentBuffer;
                currentBackground = backgroundId;
                currentBuffer = new s(Assets.loadTextureFormat(backgroundPaths.a(backgroundId), m.RGB565),
                        500, 820);
            }
            pendingBackground = currentBackground;
        }
    }

    private static void disposeTexture(s texture) {
        if (texture != null) {
            texture.k().c();
        }
    }

    private static void resetTransition() {
        transitionProgress = 0.2f;
    }

    private static void advanceTransition() {
        // Progress climbs by h.b.e() per call and is clamped at 1, after which getTransitionAlpha
        // returns exactly 1.
        if (transitionProgress < 1) {
            transitionProgress += com.badlogic.gdx.h.b.e();
            if (transitionProgress > 1) transitionProgress = 1;
        }
    }

    private static float getTransitionAlpha() {
        return transitionProgress < 1 ? com.badlogic.gdx.math.b.q.a(transitionProgress) : 1;
    }

    public static void setScale(float scale) {
        BackgroundManager.scaleValue = scale;
    }

    private static void approachScale(float target) {
        // Moves toward the target by 1.25 times h.b.e() per call and clamps so it never
        // overshoots: with h.b.e() at 0.1, going from 0 to 0.2 steps to 0.125, then to 0.25, which
        // is clamped to 0.2.
        if (scaleValue != target) {
            if (scaleValue < target) {
                scaleValue += com.badlogic.gdx.h.b.e() * 1.25f;
                if (scaleValue > target) {
                    scaleValue = target;
                }
            } else {
                scaleValue -= com.badlogic.gdx.h.b.e() * 1.25f;
                if (scaleValue < target) {
                    scaleValue = target;
                }
            }
        }
    }

    private static float getScale() {
        return scaleValue;
    }

    public static void releaseBuffer() {
        disposeTexture(previousBuffer);
        // previousBackground must go back to -1 along with the buffer; otherwise a later
        // setBackground to that id would take the swap branch and make a null buffer current.
        previousBackground = -1;
        previousBuffer = null;
    }

    /**
     * Called from Assets.dispose; pendingBackground is left alone so draw can reload the last
     * image.
     */
    static void disposeAll() {
        disposeTexture(previousBuffer);
        disposeTexture(currentBuffer);
        previousBackground = -1;
        currentBackground = -1;
        previousBuffer = null;
        currentBuffer = null;
    }

}
