/*
 * Shows an arcade level's goal as text over a panel image, then hands a stored busy id back to the
 * game stage. show() builds the goal sentence from GameState's level type and limits, records the
 * busy id, adds the banner to the current stage and queues an action sequence that ends with this
 * object as its Runnable. The draw override paints the image and the text with the same scale
 * factor, so the text keeps its place on the image while that factor changes. run() then passes
 * the id to resumeAfterDelay and plays a sound.
 */
package com.prileren.jewels.banner;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.GameStage;

import java.util.Locale;

class ArcadeGoalBanner extends b_2 implements Runnable {

    /**
     * Rebuilt on each show call; when GameState.type matches none of the four cases, the text from
     * the previous call is kept, and it is null before the first.
     */
    private String goalText;

    /**
     * Holds the value from the most recent show call, read again in run().
     */
    private int busyId;

    private s image;

    public ArcadeGoalBanner() {
        c(439, 98);
        a(l.disabled);

        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getPanelAtlas();
        image = atlas.a("ready_go_arcade");
    }

    public void show(int busyId) {
        this.busyId = busyId;
        switch (GameState.type) {
            case MovesFlip:
                goalText = String.format(Locale.US, "Remove all bricks in %d moves.", GameState.limitMoves);
                break;
            case MovesObject:
                goalText = String.format(Locale.US, "Collect goal stars in %d moves.", GameState.limitMoves);
                break;
            case MovesScore:
                // With goalScore 5000 and limitMoves 20 this reads "Get 5000 points in 20 moves.";
                // Locale.US keeps the digits in the same form whatever the device locale is.
                goalText = String.format(Locale.US, "Get %d points in %d moves.", GameState.goalScore, GameState.limitMoves);
                break;
            case TimeFlip:
                goalText = String.format(Locale.US, "Remove all bricks in %d seconds.", GameState.limitTime);
                break;
        }
        GameStage.current().a(this);

        d();
        a(480, (800 - l()) / 2);
        j(1); s().r = 1;
        // Slides in, wobbles, then shrinks towards the top while fading out.
        a(a_2.a(
                        a_2.d(0.5f),
                        a_2.b((480 - k()) / 2 - 10 - 480, 0, 0.2f, com.badlogic.gdx.math.b.o),
                        a_2.a(20, 0, 0.08f),
                        a_2.a(-15, 0, 0.08f),
                        a_2.a(5, 0, 0.08f),
                        a_2.d(1),
                        a_2.b(
                                a_2.a(275, 725, 0.5f, com.badlogic.gdx.math.b.p),
                                a_2.c(0.4f, 0.4f, 0.5f, com.badlogic.gdx.math.b.p),
                                a_2.a(0.4f, a_2.b(0.1f))),
                        a_2.a(this))
        );
    }

    @Override
    public void a(i batch, float parentAlpha) {
        float x = i();
        float y = j();
        float scale = p();

        DrawUtils.pushColor(batch);

        batch.a(s());

        batch.a(image, x, y, k() * scale, l() * scale);
        // The horizontal offset, the 39 and the 14 are all multiplied by the same scale as the
        // image, so text and image keep their proportions together.
        TextRenderer.drawTextAligned(batch, goalText, x + k() * scale * 0.5f, y + 39 * scale, 14 * scale, Align.Center);

        DrawUtils.popColor(batch);
    }

    @Override
    public void run() {
        a();
        // An overlapping second show call replaces busyId first, so only the latest id reaches the
        // stage.
        GameStage.current().resumeAfterDelay(busyId);

        AudioManager.playSound(33);
    }
}
