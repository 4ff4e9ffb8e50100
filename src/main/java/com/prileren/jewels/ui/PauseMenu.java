/*
 * Pause overlay built on a FadeOverlay at 0.8. It has Resume, Restart and Menu text buttons given
 * 585, 475 and 365, and help, settings and leaderboard image buttons all created with 0 and 235.
 * a(c_2) routes presses by button index and resumes play on a back-key-up event. updateLayout
 * places the image buttons for the current mode and is not called from this class.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.TextButton;
import com.prileren.jewels.util.BackKeys;

public class PauseMenu extends BaseStage implements d {
    public final StageScreen game;
    private FadeOverlay overlay;

    private TextButton resumeButton;
    private TextButton restartButton;
    private TextButton menuButton;

    private ImageButton helpButton;
    private ImageButton settingsButton;
    private ImageButton leaderboardButton;

    public PauseMenu(StageScreen game) {
        this.game = game;
        a(this);

        overlay = new FadeOverlay(0.8f);
        a(overlay);

        resumeButton = ButtonFactory.createTextButton(4096, "Resume", 585);
        a(resumeButton);
        restartButton = ButtonFactory.createTextButton(4097, "Restart", 475);
        a(restartButton);
        menuButton = ButtonFactory.createTextButton(4098, "Menu", 365);
        a(menuButton);

        helpButton = ButtonFactory.createImageButton(4112, "btn_help", 0, 235);
        a(helpButton);
        settingsButton = ButtonFactory.createImageButton(4113, "btn_settings", 0, 235);
        a(settingsButton);
        leaderboardButton = ButtonFactory.createImageButton(4114, "btn_leaderboard", 0, 235);
        a(leaderboardButton);
    }

    @Override
    public boolean a(c_2 event) {
        return event instanceof PressEvent ? handleClick((PressEvent)event)
            : event instanceof f ? handleBackKey((f)event) : false;
    }

    private boolean handleClick(PressEvent event) {
        if (event.d() instanceof ImageButton) {
            AudioManager.playSound(16);
            // Ids 4096 to 4098 are the text buttons and 4112 to 4114 the image buttons from the
            // constructor. Every case returns true except leaderboard, which breaks out and
            // returns false.
            switch (((ImageButton)event.d()).index) {
            case 4096:
                game.getPlayState().resumeGame();
                return true;

            case 4097:
                restartGame();
                return true;

            case 4098:
                // The exit report is sent before forceFinishRound runs.
                GameStage.reportLevelDetail("exit");
                game.forceFinishRound();
                return true;

            case 4112:
                JewelsGame.instance.showHelp();
                return true;

            case 4113:
                JewelsGame.instance.showOptions();
                return true;

            case 4114:
                JewelsGame.instance.showLeaderboard();
                break;
            }
        }
        return false;
    }

    private boolean handleBackKey(f event) {
        if (BackKeys.isBackKeyUpEvent(event)) {
            AudioManager.playSound(16);
            game.getPlayState().resumeGame();
            return true;
        }
        return false;
    }

    public void updateLayout() {
        switch (JewelsGame.adFreeTime.getMode()) {
        // Classic and Time share one row of three image buttons, passed 94, 187 and 280 through b,
        // 93 apart.
        case Classic:
        case Time:
            leaderboardButton.a(true);
            leaderboardButton.b(94);
            helpButton.b(187);
            settingsButton.b(280);
            break;

        // Arcade gives leaderboard a(false) and leaves its last b value as is, spreading the other
        // two to 114 and 260.
        case Arcade:
            leaderboardButton.a(false);
            helpButton.b(114);
            settingsButton.b(260);
            break;
        }
    }

    /**
     * Calls adFreeTime.lose() before restartLevel, a step the game-over screen's restart does not
     * take; the restart report comes last.
     */
    private void restartGame() {
        JewelsGame.adFreeTime.lose();
        game.getPlayState().restartLevel();
        GameStage.reportLevelDetail("restart");
    }
}
