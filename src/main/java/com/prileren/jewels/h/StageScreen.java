/*
 * Runs the in-level screen as a stack of stages, with the play stage always at the bottom and at
 * most one overlay above it: pause, game over, win, tutorial or store. Each render calls a(delta)
 * on every stage in order, clears, then calls each stage's a(), bottom to top. switchTo rebuilds
 * the stack, gives input to the top stage and refreshes the banner, which is shown only under the
 * pause overlay. When the app loses focus, pause opens the pause overlay only during timed play.
 * finishRound and forceFinishRound leave the screen and reset the mode on the shared adFreeTime
 * object.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.LimitType;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.GameOverScreen;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.LevelStage;
import com.prileren.jewels.ui.PauseMenu;
import com.prileren.jewels.ui.StoreDialog;
import com.prileren.jewels.ui.WinDialog;

public class StageScreen implements Screen {
    GameStage playState;
    PauseMenu pauseState;
    GameOverScreen gameOverState;
    WinDialog winState;
    LevelStage tutorialState;
    StoreDialog storeState;

    /**
     * A capacity of 2 matches the most stages switchTo ever leaves here: play plus one overlay.
     */
    private Array<Stage> stateStack = new Array<Stage>(2);

    public StageScreen() {
        playState = new GameStage(this);
        pauseState = new PauseMenu(this);
        gameOverState = new GameOverScreen(this);
        winState = new WinDialog(this);
        tutorialState = new LevelStage(this);
        storeState = new StoreDialog(this);

        // Only play is on the stack at first, so show and getCurrentState work before any
        // switchTo.
        stateStack.add(playState);
    }

    @Override
    public void render(float delta) {
        for (Stage state : stateStack) {
            state.a(delta);
        }

        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        for (Stage state : stateStack) {
            state.a();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Input goes to whichever stage is on top when the screen returns.
        Gdx.input.setInputProcessor(stateStack.peek());
        refreshAds();
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
        JewelsGame.instance.callbacks.hideBanner();
    }

    @Override
    public void pause() {
        // Only when play is on top and the round is timed (time mode, or arcade with a Time limit)
        // does the pause overlay open; other modes keep the play stage as it is.
        if (getCurrentState() == playState && (JewelsGame.adFreeTime.isTimeMode() || (JewelsGame.adFreeTime.isArcadeMode() && GameState.type
                .limitType == LimitType.Time))) {
            showPause();
        }
    }

    @Override
    public void resume() {

    }

    @Override
    public void e() {
        playState.c();
        pauseState.c();
        gameOverState.c();
        winState.c();
        tutorialState.c();
        storeState.c();
    }

    public GameStage getPlayState() {
        return this.playState;
    }

    public LevelStage getTutorialState() {
        return this.tutorialState;
    }

    public Stage getCurrentState() {
        return stateStack.peek();
    }

    public void showPlay() {
        switchTo(playState);
    }

    public void showPause() {
        // updateLayout runs after the switch, with pause already on top; showWin, showGameOver and
        // showStore likewise switch before their follow-up call.
        switchTo(pauseState);
        pauseState.updateLayout();
    }

    public void showWin() {
        switchTo(winState);
        winState.show();
    }

    public void showGameOver() {
        switchTo(gameOverState);
        gameOverState.show();
    }

    public void showTutorial() {
        switchTo(tutorialState);
    }

    public void showStore(BoosterType type) {
        switchTo(storeState);
        storeState.setBoosterType(type);
    }

    private void switchTo(Stage state) {

        // Clearing first means a new overlay replaces any previous one: showStore from pause
        // leaves only play and store.
        stateStack.clear();

        // the play stage always stays at the bottom of the stack
        stateStack.add(playState);
        if (state != playState) {
            stateStack.add(state);
        }

        // Only the new top stage gets input, so the play stage beneath gets none while an overlay
        // is up.
        Gdx.input.setInputProcessor(state);
        refreshAds();
    }

    private void refreshAds() {
        // Ads are hidden first, then shown again only when the pause overlay is on top and ad-free
        // time is off. Every other state ends with no ads.
        JewelsGame.instance.callbacks.hideBanner();
        // Example: pause on top outside ad-free time shows the banner; moving on to the store
        // hides it again.
        if (!JewelsGame.adFreeTime.isAdFree() && getCurrentState() == pauseState) {
            JewelsGame.instance.callbacks.showBanner();
        }
    }

    public void finishRound() {
        // The mode is reset only when onBackKey returns true; otherwise adFreeTime stays
        // unchanged.
        if (JewelsGame.instance.onBackKey()) {
            JewelsGame.adFreeTime.update();
            JewelsGame.adFreeTime.setMode(null);
        }
    }

    public void forceFinishRound() {
        // Unlike finishRound, this leaves through onBackPressed and resets the mode without any
        // condition.
        JewelsGame.instance.onBackPressed();
        JewelsGame.adFreeTime.update();
        JewelsGame.adFreeTime.setMode(null);
    }
}
