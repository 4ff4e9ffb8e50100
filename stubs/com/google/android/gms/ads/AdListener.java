// Stand-in for the Google Mobile Ads AdListener (obfuscated member names as the project calls them).
package com.google.android.gms.ads;

public abstract class AdListener
{
	/** The ad has loaded. */
	public void a()
	{
	}

	/** The ad has opened. */
	public void b()
	{
	}

	/** The ad has closed. */
	public void c()
	{
	}

	public void onAdFailedToLoad(int errorCode)
	{
	}
}
