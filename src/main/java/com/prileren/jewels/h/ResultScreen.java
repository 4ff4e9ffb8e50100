/*
 * A Screen that wraps a SettingsScreen. Each render passes delta to its a(delta), clears the
 * colour buffer, then calls its a(). show gives it input, hide sets input to null, and e()
 * forwards to its c().
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.prileren.jewels.ui.SettingsScreen;

public class ResultScreen implements Screen {

    SettingsScreen view;

    public ResultScreen() {
        view = new SettingsScreen();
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
