package com.prileren.jewels;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.h;


import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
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
		this(null);
	}

	/**
	 * Builds JewelsActivity as started by the given intent, e.g. a notification's. The game's random
	 * numbers start from one seed, so that each run deals the same jewels.
	 */
	public GameDriver(android.content.Intent intent)
	{
		com.badlogic.gdx.math.z.b.setSeed(1);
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

	/** From the title: Play, then the arcade map. */
	public GameDriver toMap()
	{
		tap(246, 355);
		run(1);
		return this;
	}

	/** From the title: wins the levels below the given one through the save's own call, then taps its button on the map. */
	public GameDriver toLevel(int level, float x, float y)
	{
		for (int l = 1; l < level; l++)
		{
			JewelsGame.adFreeTime.win(l, 3, 5000);
		}
		toMap().tap(x, y);
		return this;
	}

	/** Runs frames, a tenth of a second at a time, until the condition holds or 30 s have passed. */
	public boolean until(java.util.function.BooleanSupplier condition)
	{
		for (int i = 0; i < 300 && !condition.getAsBoolean(); i++)
		{
			run(0.1f);
		}
		return condition.getAsBoolean();
	}

	/** The ad banner's visibility. */
	public int banner()
	{
		return ((View) activity.findViewById(com.prileren.candy.R.id.adView).getParent()).getVisibility();
	}

	/** The root group of the stage that takes the input. */
	public static com.badlogic.gdx.e.a.e view()
	{
		return ((com.badlogic.gdx.e.a.j) com.badlogic.gdx.Gdx.input.getInputProcessor()).f();
	}

	/** Whether a log line contains the text. */
	public static boolean logged(String text)
	{
		return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
	}

	/** Whether a log line of the tag is the message. */
	public static boolean logged(String tag, String message)
	{
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	/** Whether swapping the two cells' colours (by column and row, -1 for none) lines up three or more through either cell. */
	public static boolean swapMatches(int[][] g, int c1, int r1, int c2, int r2)
	{
		int t = g[c1][r1];
		g[c1][r1] = g[c2][r2];
		g[c2][r2] = t;
		boolean match = runAt(g, c1, r1) || runAt(g, c2, r2);
		g[c2][r2] = g[c1][r1];
		g[c1][r1] = t;
		return match;
	}

	private static boolean runAt(int[][] g, int c, int r)
	{
		int horizontal = 1, vertical = 1;
		for (int x = c - 1; x >= 0 && g[x][r] == g[c][r]; x--) horizontal++;
		for (int x = c + 1; x < 8 && g[x][r] == g[c][r]; x++) horizontal++;
		for (int y = r - 1; y >= 0 && g[c][y] == g[c][r]; y--) vertical++;
		for (int y = r + 1; y < 8 && g[c][y] == g[c][r]; y++) vertical++;
		return g[c][r] >= 0 && (horizontal >= 3 || vertical >= 3);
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
