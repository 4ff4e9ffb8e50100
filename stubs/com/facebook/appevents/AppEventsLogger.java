// Stand-in for the Facebook app events logger: a plain stand-in that reports nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger
{
	public static void activateApp(Context context)
	{
	}
}
