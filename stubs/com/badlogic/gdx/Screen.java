// Stand-in for the engine's Screen, written for this project's screens; e() is dispose.
package com.badlogic.gdx;

public interface Screen {
    void render(float delta);

    void resize(int width, int height);

    void show();

    void hide();

    void pause();

    void resume();

    default void e() {
    }
}
