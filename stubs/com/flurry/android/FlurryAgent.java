// Stand-in for the Flurry analytics agent: writes each session change and each event, with its
// parameters, to the Android log, so that a run shows what the game reports.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent
{
	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey)
	{
		Log.i(TAG, "session start");
	}

	public static void onEndSession(Context context)
	{
		Log.i(TAG, "session end");
	}

	public static void logEvent(String event)
	{
		Log.i(TAG, "event " + event);
	}

	public static void logEvent(String event, Map<String, String> params)
	{
		Log.i(TAG, "event " + event + " " + params);
	}
}
