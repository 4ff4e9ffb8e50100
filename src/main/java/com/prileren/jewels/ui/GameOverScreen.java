/*
 * Game-over overlay: the constructor stacks a FadeOverlay at 0.7 and a 480 by 800 panel holding a
 * ray image, a frame, the time and score labels and three text buttons. It passes the stage itself
 * to a(...), so its a(c_2) method receives events. show() places labels and buttons for the
 * current mode, queues their actions, plays the game-over music and resets elapsed. Presses are
 * routed by button index, back-key-up finishes the round, and key and touch input are refused
 * until elapsed reaches 3.1 seconds.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.math.b;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.ui.actions.RotateAction;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.pager.TextButton;
import com.prileren.jewels.util.BackKeys;

public class GameOverScreen extends BaseStage implements d {
    public final StageScreen game;

    private FadeOverlay overlay;
    private e panel;
    private TimeLabel timeLabel;
    private ScoreLabel scoreLabel;
    private TextButton restartButton;
    private TextButton leaderboardButton;
    private TextButton menuButton;

    /**
     * Seconds since the last show(), summed from delta in a(float) after the superclass update;
     * both input overrides compare it with 3.1.
     */
    private float elapsed;

    public GameOverScreen(StageScreen game) {
        this.game = game;
        a(this);

        overlay = new FadeOverlay(0.7f);
        a(overlay);

        // Main panel
        panel = new e();
        panel.c(480, 800);
        panel.d(240, 400);
        a(panel);

        l atlas = Assets.getMenuAtlas();

        RegionActor darkRay = new RegionActor(atlas, "lose_ray");
        darkRay.a(-16, 360);
        darkRay.setAutoSize(false);
        darkRay.c(512, 512);
        darkRay.d(256, 256);
        darkRay.a(RotateAction.create(3, true));
        panel.b(darkRay);

        RegionActor frameBoard = new RegionActor(atlas, "lose_frame");
        frameBoard.a(58, 99);
        panel.b(frameBoard);

        timeLabel = new TimeLabel();
        panel.b(timeLabel);

        scoreLabel = new ScoreLabel();
        panel.b(scoreLabel);

        // Buttons
        restartButton = ButtonFactory.createTextButton(8192, "Restart");
        panel.b(restartButton);

        leaderboardButton = ButtonFactory.createTextButton(8193, "Leaderboard");
        panel.b(leaderboardButton);

        menuButton = ButtonFactory.createTextButton(8194, "Menu");
        panel.b(menuButton);
    }

    @Override
    public boolean a(c_2 event) {
        return event instanceof PressEvent ? handleClick((PressEvent)event)
            : event instanceof f ? handleBackKey((f)event) : false;
    }

    private boolean handleClick(PressEvent event) {
        // Only presses whose target is an ImageButton are routed. Indices 8192 to 8194 are the ids
        // given to ButtonFactory.createTextButton in the constructor, and sound 16 plays for any
        // such press, even one with an unmatched index.
        if (event.d() instanceof ImageButton) {
            AudioManager.playSound(16);
            switch (((ImageButton)event.d()).index) {
            case 8192:
                game.getPlayState().restartLevel();
                return true;

            case 8193:
                JewelsGame.instance.showLeaderboard();
                // Leaderboard leaves the switch and returns false, whereas restart and menu return
                // true.
                break;

            case 8194:
                game.forceFinishRound();
                return true;
            }
        }
        return false;
    }

    private boolean handleBackKey(f event) {
        // Only back-key-up events count; this path calls finishRound, while the Menu button calls
        // forceFinishRound.
        if (BackKeys.isBackKeyUpEvent(event)) {
            AudioManager.playSound(16);
            game.finishRound();
            return true;
        }
        return false;
    }

    public void show() {
        // Panel pop-up
        panel.j(0.6f);
        panel.s().r = 0;
        panel.a(a_2.b(a_2.a(
            a_2.c(1.2f, 1.2f, 0.2f, b.o),
            a_2.c(1, 1, 0.1f, b.o)),
            a_2.d(1, 0.2f)));

        // Configure buttons and labels
        switch (JewelsGame.adFreeTime.getMode()) {
        case Classic:
            timeLabel.a(false);
            scoreLabel.a(true);
            scoreLabel.updateScore();
            // Score label at 435 (buttonY(3) + 10). In Time mode the time label sits at 460
            // instead.
            scoreLabel.c(buttonY(3) + 10);

            leaderboardButton.a(true);
            // Classic and Time share the same rows from buttonY: leaderboard 325, restart 225,
            // menu 125.
            leaderboardButton.c(buttonY(2));
            restartButton.c(buttonY(1));
            menuButton.c(buttonY(0));

            // Buttons animation
            animateButton(leaderboardButton, 0);
            animateButton(restartButton, 1);
            animateButton(menuButton, 2);
            break;

        case Time:
            timeLabel.a(true);
            timeLabel.updateTime();
            // 460 = buttonY(3) + 35, just past the score label at 425.
            timeLabel.c(buttonY(3) + 35);

            scoreLabel.a(true);
            scoreLabel.updateScore();
            scoreLabel.c(buttonY(3));

            leaderboardButton.a(true);
            leaderboardButton.c(buttonY(2));
            restartButton.c(buttonY(1));
            menuButton.c(buttonY(0));

            // Buttons animation
            animateButton(leaderboardButton, 0);
            animateButton(restartButton, 1);
            animateButton(menuButton, 2);
            break;

        case Arcade:
            timeLabel.a(false);
            scoreLabel.a(false);
            leaderboardButton.a(false);
            // Arcade uses arcadeButtonY instead: restart at 330, menu at 190.
            restartButton.c(arcadeButtonY(1));
            menuButton.c(arcadeButtonY(0));

            // Buttons animation
            animateButton(restartButton, 0);
            animateButton(menuButton, 1);
            break;
        }

        // Play game over sound effects and music
        AudioManager.playMusic(4);
        // Checked after the switch, so in Arcade it sees scoreLabel after a(false) and in the
        // other modes after a(true).
        if (scoreLabel.h())
            AudioManager.playSound(20);

        // Set timer to zero
        elapsed = 0;

        // Only players without ad-free status get this call with 3000L.
        if (!JewelsGame.adFreeTime.isAdFree())
            JewelsGame.instance.callbacks.scheduleInterstitial(3000L);
    }

    /**
     * Rows 100 apart starting at 125: pos 0 to 3 give 125, 225, 325 and 425.
     */
    private static int buttonY(int pos) {
        return 125 + pos * 100;
    }

    /**
     * Wider Arcade spacing of 140: pos 0 gives 190 and pos 1 gives 330.
     */
    private static int arcadeButtonY(int pos) {
        return 190 + pos * 140;
    }

    /**
     * Each call runs d(), zeroes field r of s() and calls e(1, 0) before queuing the action. The
     * action's first argument grows with order: 1.0, 1.7 and 2.4 for orders 0 to 2.
     */
    private static void animateButton(TextButton button, int order) {
        button.d();
        button.s().r = 0;
        button.e(1, 0);
        button.a(a_2.a(
            1.0F + order * 0.7F,
            a_2.b(a_2.d(1, 0.1f),
            a_2.a(a_2.c(0.9f,  1.1f, 0.15f, b.o),
            a_2.c(1.1f,  0.9f, 0.15f, b.o),
            a_2.c(1.0f,  1.0f, 0.15f, b.o)))));
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        elapsed += delta;
    }

    // Input is ignored until the buttons have finished appearing
    @Override
    public boolean b(int keycode) {
        // Before 3.1 seconds this returns false without calling super.b. The touch override below
        // uses the same threshold, so change both together.
        if (elapsed < 3.1f)
            return false;
        return super.b(keycode);
    }

    @Override
    public boolean a_(int x, int y, int pointer, int button) {
        if (elapsed < 3.1f)
            return false;
        return super.a_(x, y, pointer, button);
    }
}
