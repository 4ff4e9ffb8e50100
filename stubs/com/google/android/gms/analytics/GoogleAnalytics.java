// Stand-in for Google Analytics: a plain stand-in that reports nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public class GoogleAnalytics
{
	private static GoogleAnalytics instance;

	public static GoogleAnalytics getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackingId)
	{
		return new Tracker();
	}

	/** Activity start. */
	public void a(Activity activity)
	{
	}

	/** Activity stop. */
	public void c(Activity activity)
	{
	}
}
