/*
 * Reports session, notification and custom events to Flurry for one JewelsActivity.
 * NotificationHelper counts each shown notification through the static recordNotificationShown in
 * a private preferences file, and startSession later logs the shows beyond the last logged count
 * and stores the new mark. detectNotificationLaunch and handleNewIntent set flags when an intent's
 * source extra is SOURCE_NOTIFICATION, and logResume logs each set flag and clears it. The
 * activity calls startSession in onStart, logResume in onResume and endSession in onStop.
 */
package com.prileren.jewels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.flurry.android.FlurryAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FlurryTracker
{
	private static final String SP_NAME = "flurry";

	private static final String KEY_NOTIFICATION_TIMES = "notification_times";
	private static final String KEY_NOTIFICATION_LOGGED = "notification_logged";

	private SharedPreferences preferences;

	/**
	 * launchedFromNotification comes from the intent the activity was created with,
	 * resumedFromNotification from later intents given to handleNewIntent; logResume clears each
	 * one after logging it, so a flag is reported at most once per set.
	 */
	private boolean launchedFromNotification;
	private boolean resumedFromNotification;

	private JewelsActivity activity;

	public FlurryTracker(JewelsActivity activity)
	{
		this.activity = activity;
		preferences = activity.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Check if {@link #activity} was launched with a notification.
	 */
	public void detectNotificationLaunch()
	{
		String source = NotificationHelper.getSource(activity.getIntent());
		if (NotificationHelper.SOURCE_NOTIFICATION.equals(source))
		{
			launchedFromNotification = true;
		}
	}

	public void startSession()
	{
		FlurryAgent.onStartSession(activity, "YOUR_FLURRY_API_KEY");

		int showTimes = preferences.getInt(KEY_NOTIFICATION_TIMES, 0);
		int latestLoggedTimes = preferences.getInt(KEY_NOTIFICATION_LOGGED, 0);
		// Example: with 5 shows stored and 2 logged, the mark becomes 5, then show_streak_3 is
		// logged, followed by show_times and total_show_times for 3, 4 and 5; the plain show event
		// is added only when nothing was logged before.
		if (showTimes > latestLoggedTimes)
		{
			saveInt(preferences, KEY_NOTIFICATION_LOGGED, showTimes);

			if (latestLoggedTimes == 0)
			{
				logKeyedEvent("notification", "notification", "show");
			}

			logKeyedEvent("notification", "notification", "show_streak_" + (showTimes - latestLoggedTimes));

			for (int i = latestLoggedTimes + 1; i <= showTimes; ++i)
			{
				logKeyedEvent("notification", "notification", "show_times");
				logKeyedEvent("notification", "total_show_times", String.valueOf(i));
			}
		}
	}

	public void logResume()
	{
		if (launchedFromNotification)
		{
			launchedFromNotification = false;
			logKeyedEvent("notification", "notification", "start_game_times");
		}
		if (resumedFromNotification)
		{
			resumedFromNotification = false;
			logKeyedEvent("notification", "notification", "resume_game_times");
		}
	}

	public void pause()
	{
	}

	public void endSession()
	{
		FlurryAgent.onEndSession(activity);
	}

	public void handleNewIntent(Intent intent)
	{
		String source = NotificationHelper.getSource(intent);
		if (NotificationHelper.SOURCE_NOTIFICATION.equals(source))
		{
			resumedFromNotification = true;
		}
	}

	public void logEvent(String event)
	{
		// Strings shaped PARAM:name:key:value... become event name with those pairs, e.g.
		// PARAM:ads:interstitial:ok logs ads with interstitial=ok; an unpaired last key is dropped
		// and a repeated key keeps its last value. PARAM: alone splits into one token, because
		// split drops trailing empty strings, and is logged whole.
		if (event.startsWith("PARAM:"))
		{
			String[] tokens = event.split(":");
			if (tokens.length > 1)
			{
				String name = tokens[1];
				Map<String, String> params = new HashMap<>();
				for (int i = 2; i + 1 < tokens.length; i += 2)
				{
					params.put(tokens[i], tokens[i + 1]);
				}
				FlurryAgent.logEvent(name, params);
				return;
			}
		}

		// otherwise, just log without extra parameters
		FlurryAgent.logEvent(event);
	}

	public void logKeyedEvent(String event, String paramKey, String paramValue)
	{
		FlurryAgent.logEvent(event, Collections.singletonMap(paramKey, paramValue));
	}

	/**
	 * Used for NotificationHelper to prepare stats for Flurry
	 * at {@link #startSession()}.
	 */
	public static void recordNotificationShown(Context context)
	{
		// Opens the same preferences file as the constructor, so counts written here from the
		// notification code's Context are the ones startSession reads.
		SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		int showTimes = preferences.getInt(KEY_NOTIFICATION_TIMES, 0);
		saveInt(preferences, KEY_NOTIFICATION_TIMES, showTimes + 1);
	}

	@SuppressLint("NewApi")
	private static void saveInt(SharedPreferences preferences, String key, int value)
	{
		// apply writes asynchronously and exists from Gingerbread on; older releases fall back to
		// the blocking commit.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			preferences.edit().putInt(key, value).apply();
		}
		else
		{
			preferences.edit().putInt(key, value).commit();
		}
	}
}
