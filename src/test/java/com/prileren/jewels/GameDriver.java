package com.prileren.jewels;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.h;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the host's part for tests and the launcher: builds JewelsActivity under Robolectric, runs
 * its frames by idling the main looper, and touches the game's view at stage coordinates (480x800,
 * y up).
 */
public class GameDriver
{
	public final ActivityController<JewelsActivity> controller;
	public final JewelsActivity activity;

	public GameDriver()
	{
		controller = Robolectric.buildActivity(JewelsActivity.class).setup();
		activity = controller.get();
	}

	/** Builds JewelsActivity as started by the given intent, e.g. a notification's. */
	public GameDriver(android.content.Intent intent)
	{
		controller = Robolectric.buildActivity(JewelsActivity.class, intent).setup();
		activity = controller.get();
	}

	/** Runs the game's frames for the given seconds of clock time. */
	public void run(float seconds)
	{
		ShadowLooper.idleMainLooper((long) (seconds * 1000), java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Loading screen, then the title screen. */
	public GameDriver toTitle()
	{
		run(6);
		return this;
	}

	public void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		run(0.1f);
	}

	/** Touches down at the first point, moves in steps to the second and lets go there. */
	public void drag(float x1, float y1, float x2, float y2)
	{
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++)
		{
			run(0.016f);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		run(0.1f);
	}

	public void back()
	{
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.1f);
	}

	public Screen screen()
	{
		return JewelsGame.instance.f();
	}

	private void touch(int action, float x, float y)
	{
		View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x * h.b.getWidth() / 480f, (800 - y) * h.b.getHeight() / 800f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}
}
