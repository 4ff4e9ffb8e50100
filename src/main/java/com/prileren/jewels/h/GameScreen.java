/*
 * A libGDX Screen that wraps an ArcadeScreen built with this screen as its owner and forwards the
 * frame calls, input and e() to it. Each render passes delta to a(delta), clears the colour
 * buffer, then calls a(). Showing starts music and shows the banner unless ad-free time is active.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.ui.arcade.ArcadeScreen;

public class GameScreen implements Screen {

    ArcadeScreen arcadeScreen;

    public GameScreen() {
        arcadeScreen = new ArcadeScreen(this);
    }

    @Override
    public void render(float delta) {
        arcadeScreen.a(delta);

        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        arcadeScreen.a();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Input goes to the wrapped ArcadeScreen only while this screen is shown; hide sets it
        // back to null.
        Gdx.input.setInputProcessor(arcadeScreen);

        AudioManager.playMusic(0);

        // Ads are shown only outside ad-free time, but hide always calls hideBanner whether or not
        // they were shown.
        if (!JewelsGame.adFreeTime.isAdFree()) {
            JewelsGame.instance.callbacks.showBanner();
        }
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
        JewelsGame.instance.callbacks.hideBanner();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void e() {
        arcadeScreen.c();
    }

    /**
     * Lets the wrapped ArcadeScreen leave through the same onBackPressed call that the loading
     * screen makes for the back key.
     */
    public void showMenu() {
        JewelsGame.instance.onBackPressed();
    }
}
