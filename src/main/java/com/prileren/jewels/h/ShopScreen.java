/*
 * A Screen that wraps the ui package's HelpScreen. Each render passes delta to its a(delta),
 * clears the colour buffer, then calls its a(). show gives it input and returns it to its first
 * page, hide sets input to null, and e() forwards to its c().
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.prileren.jewels.ui.HelpScreen;

/**
 * Wraps the ui HelpScreen, which is a different class from com.prileren.jewels.h.HelpScreen.
 */
public class ShopScreen implements Screen {

    HelpScreen view;

    public ShopScreen() {
        view = new HelpScreen();
    }

    @Override
    public void render(float delta) {
        view.a(delta);

        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        view.a();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(view);
        // Page 0 is set on every showing, so the help pages always start from the first one.
        view.showPage(0);
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void e() {
        view.c();
    }
}
