/*
 * A title-screen button that counts down to the next chest and switches between a timer and an
 * idle animation. Each update recomputes the seconds left from the shared lastOpenChestTime plus a
 * seven-hour wait. It then starts or stops the idle animation to match. Drawing reads the same
 * secondsLeft to choose between the icon with an h:mm:ss label and the icon drawn with origin and
 * scale. isReady exposes that value so the title screen's click handler can decide whether a chest
 * may be opened.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.pager.ImageButton;

class ChestButton extends ImageButton {

    /**
     * Recomputed on every update call; zero or negative means a chest is available.
     */
    private int secondsLeft;

    private TextureRegion chestIcon;
    /**
     * Reused for every frame's label so formatting does not build a new string each frame; eight
     * characters fit a label such as 7:00:00.
     */
    private StringBuilder timeText = new StringBuilder(8);

    public ChestButton(int index) {
        super(index);
        c(128f, 128f);

        chestIcon = Assets.getLabelAtlas().a("chest");
    }

    /**
     * True once the deadline has passed by any amount, including when the clock is far beyond it.
     */
    public boolean isReady() {
        return secondsLeft <= 0;
    }

    @Override
    public void a(float delta) {
        super.a(delta);

        // seven hours between chests
        long waitTime = 1000L * 60 * 60 * 7;
        // Milliseconds until the deadline, divided by 1000 and truncated toward zero: 90,500 ms
        // left gives 90, while -500 ms gives 0 and already counts as ready.
        secondsLeft = (int) ((JewelsGame.adFreeTime.lastOpenChestTime + waitTime - System
                .currentTimeMillis()) / 1000);

        // While counting down, stopIdleAnimation runs whenever isAnimating holds. Once ready, the idle
        // animation starts only when isAnimating is false, so it is not added again every frame.
        if (secondsLeft > 0) {
            if (isAnimating()) {
                stopIdleAnimation();
            }
        } else if (!isAnimating()) {
            playIdleAnimation();
        }
    }

    @Override
    public void a(i batch, float parentAlpha) {
        DrawUtils.pushColor(batch);

        b color = s();
        batch.setColor(color.o, color.p, color.q, color.r * parentAlpha);

        float x = i();
        float y = j();

        if (secondsLeft > 0) {
            batch.draw(chestIcon, x + 2, y + 1);

            // format as h:mm:ss
            int remaining = secondsLeft;
            // Example: 3725 seconds gives second 5, leaves 62 minutes, so minute 2 and hour 1,
            // shown as 1:02:05.
            int second = remaining % 60;
            remaining /= 60;
            int minute = remaining % 60;
            remaining /= 60;
            int hour = remaining;

            timeText.setLength(0);
            timeText.append(hour).append(':');
            if (minute < 10) {
                timeText.append('0');
            }
            timeText.append(minute).append(':');
            if (second < 10) {
                timeText.append('0');
            }
            timeText.append(second);

            TextRenderer.drawTextAligned(batch, timeText, x + 64, y + 16, 18, Align.Center);
        } else {
            // Unlike the countdown branch, this uses the full batch draw: origin (61.5, 2), size
            // 123 by 126, p() and q() as the scale factors and rotation 0.
            batch.draw(chestIcon, x + 2f, y + 1f, 61.5f, 2f, 123, 126, p(), q(), 0f);
        }

        DrawUtils.popColor(batch);
    }

    private void playIdleAnimation() {
        a(Actions.a(Actions.a(
                Actions.c(1.1f, 0.9f, 1f, Interpolation.p),
                Actions.b(Actions.c(0.9f, 1.1f, 1f, Interpolation.o), Actions.b(0f, 25f, 1f, Interpolation.e)),
                Actions.b(Actions.c(1f, 1f, 1f, Interpolation.o), Actions.b(0f, -25f, 1f, Interpolation.d)))));
    }

    private void stopIdleAnimation() {
        // Passes the same 360, 430 that TitleScreen passes when it places this button.
        d();

        a(360f, 430f);
        j(1f);
    }

    private boolean isAnimating() {
        // The update logic treats a positive b().b as the idle animation still running.
        return b().b > 0;
    }

}
