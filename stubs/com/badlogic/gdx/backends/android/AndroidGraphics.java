// Stand-in for the Android backend's graphics: the frame loop on the main looper (a frame about
// every 16 ms, delta from the clock) and the view's size.
package com.badlogic.gdx.backends.android;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Graphics;

public class AndroidGraphics implements Graphics, Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ApplicationListener listener;
    private float delta;
    private long lastFrame;
    private boolean running;
    private int width;
    private int height;

    AndroidGraphics(ApplicationListener listener, int width, int height) {
        this.listener = listener;
        this.width = width;
        this.height = height;
    }

    @Override
    public float e() {
        return delta;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    void resize(int width, int height) {
        this.width = width;
        this.height = height;
        listener.a(width, height);
    }

    /** Starts the frames; time spent stopped does not count as frame time. */
    void start() {
        if (!running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            handler.postDelayed(this, 16);
        }
    }

    /** Stops the frames. */
    public void k() {
        running = false;
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        long now = SystemClock.uptimeMillis();
        delta = (now - lastFrame) / 1000f;
        lastFrame = now;
        listener.b();
        if (running) {
            handler.postDelayed(this, 16);
        }
    }
}
