/*
 * Shows a looping four-frame spinner over the background while assets load, then calls goBack once
 * Assets reports loading is done. Each render advances elapsed and draws, and the first frame
 * after loading records the loading time once. On Android, while canSkip holds, leaving waits
 * until five seconds have passed, and the back key can leave earlier through onBackPressed. hide
 * clears canSkip for good, so later showings leave as soon as loading is done and ignore the back
 * key.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.BackgroundManager;
import com.prileren.jewels.util.BackKeys;
import com.prileren.jewels.util.Log;

public class LoadingScreen extends InputAdapter implements Screen {
    /**
     * Starts true and is cleared only by hide; it gates both the five-second wait and the back
     * key.
     */
    private boolean canSkip = true;

    private Animation spinner;
    private float elapsed;
    private float loadTime;

    public LoadingScreen() {
        BackgroundManager.setBackground(1);

        Texture texture = Assets.loadLinearTexture("loading.png");

        TextureRegion[] spinnerFrames = new TextureRegion[4];

        int[] spinnerX = { 144, 160, 176, 192 };

        for (int i = 0; i < spinnerFrames.length; i++) {
            spinnerFrames[i] = new TextureRegion(texture, spinnerX[i], 42);
        }

        // At 0.5 s per frame, the four frames repeat every 2 seconds.
        spinner = new Animation(0.5f, spinnerFrames);
        spinner.setPlayMode(2); // loop
    }

    @Override
    public void render(float delta) {

        elapsed += delta;
        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        i batch = JewelsGame.instance.spriteBatch;
        batch.setProjectionMatrix(JewelsGame.instance.camera.f);
        batch.begin();

        BackgroundManager.draw(batch, .7f);
        batch.draw(spinner.getKeyFrame(elapsed), 144, 160);
        batch.end();

        if (Assets.isLoaded()) {
            // Zero marks the time as not yet recorded, so the log line runs once per showing; show
            // resets it.
            if (loadTime == 0) {
                loadTime = elapsed;
                Log.infof(this, "loading time: %.3fs", loadTime);
            }
            // Example: on Android at the first showing, loading finishes at 1.2 s and the screen
            // stays until elapsed reaches 5; on desktop it leaves at 1.2 s.
            if (!canSkip || elapsed >= 5f || Gdx.app.getType() != ApplicationType.Android) {
                JewelsGame.instance.goBack();
            }
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        // Resetting here lets the five-second rule and the one-time log start over on each
        // showing.
        elapsed = 0f;
        loadTime = 0f;
        Gdx.input.setInputProcessor(this);

        BackgroundManager.setScale(0.7f);
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
        // From now on render no longer waits five seconds, and key presses are no longer handled.
        canSkip = false;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public boolean b(int keycode) {
        boolean handled = false;
        // Other keys, and the back key after hide, return false so they pass on unhandled.
        if (BackKeys.isBackKeyCode(keycode) && canSkip) {
            JewelsGame.instance.onBackPressed();
            handled = true;
        }
        return handled;
    }

}
