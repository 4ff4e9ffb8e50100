// Stand-in for the Google Analytics Tracker: a plain stand-in that reports nothing.
package com.google.android.gms.analytics;

public class Tracker
{
	/** Auto activity tracking. */
	public void a(boolean enabled)
	{
	}

	/** Advertising id collection. */
	public void b(boolean enabled)
	{
	}

	/** Exception reporting. */
	public void c(boolean enabled)
	{
	}
}
