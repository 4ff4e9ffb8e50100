// Stand-in for the engine's Android backend: an activity that runs an application listener on its
// main looper, with a view for input, logging to android.util.Log and preferences in
// SharedPreferences.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.b_2;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity implements Application {
    protected AndroidGraphics a;
    private ApplicationListener listener;
    private GameView view;
    private boolean paused;
    /** 0 none, 1 errors, 2 info, 3 debug. */
    private int logLevel = 2;

    /** Sets every global, shows the game's view, creates and sizes the game and starts its frames. */
    public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
        this.listener = listener;
        // Until the view is laid out, the display's size stands for it.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        a = new AndroidGraphics(listener, metrics.widthPixels, metrics.heightPixels);
        view = new GameView(this, a);
        GL20 gl = new GL20();

        Gdx.a = this;
        Gdx.app = this;
        com.badlogic.gdx.h.a = this;
        Gdx.d = view;
        Gdx.input = view;
        com.badlogic.gdx.h.b = a;
        com.badlogic.gdx.h.c = new Audio();
        com.badlogic.gdx.h.e = new Files(getAssets());
        Gdx.gl = gl;
        com.badlogic.gdx.h.g = gl;

        setContentView(view);
        listener.a();
        a.resize(a.getWidth(), a.getHeight());
        a.start();
    }

    /** Sets the log level. */
    public void a(int level) {
        logLevel = level;
    }

    /**
     * Here the listener is created, sized and driven on the main thread, unlike libGDX, whose
     * Android backend calls it from its GL render thread; the config argument is ignored, where
     * libGDX reads it to set up its surface and sensors.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (view != null && view.onKey(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onPause() {
        if (listener != null && !paused) {
            paused = true;
            a.k();
            listener.c();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (listener != null && paused) {
            paused = false;
            listener.d();
            a.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (listener != null) {
            a.k();
            listener.e();
            listener = null;
        }
    }

    @Override
    public void a(String tag, String message) {
        if (logLevel >= 2) android.util.Log.i(String.valueOf(tag), String.valueOf(message));
    }

    @Override
    public void a(String tag, String message, Throwable exception) {
        if (logLevel >= 1) android.util.Log.e(String.valueOf(tag), String.valueOf(message), exception);
    }

    @Override
    public void b(String tag, String message) {
        if (logLevel >= 1) android.util.Log.e(String.valueOf(tag), String.valueOf(message));
    }

    @Override
    public void c(String tag, String message) {
        if (logLevel >= 3) android.util.Log.d(String.valueOf(tag), String.valueOf(message));
    }

    @Override
    public b_2 b() {
        return b_2.Android;
    }

    @Override
    public void c() {
        finish();
    }

    @Override
    public ApplicationType getType() {
        return ApplicationType.Android;
    }

    @Override
    public Preferences getPreferences(String name) {
        final SharedPreferences shared = getSharedPreferences(name, MODE_PRIVATE);
        return new Preferences() {
            private SharedPreferences.Editor editor;

            @Override
            public String getString(String key) {
                return shared.getString(key, "");
            }

            @Override
            public void putString(String key, String value) {
                if (editor == null) editor = shared.edit();
                editor.putString(key, value);
            }

            @Override
            public void flush() {
                if (editor != null) {
                    editor.commit();
                    editor = null;
                }
            }
        };
    }
}
