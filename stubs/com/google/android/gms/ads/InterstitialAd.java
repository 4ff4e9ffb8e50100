// Stand-in for the Google Mobile Ads InterstitialAd: a request loads at once and tells the listener;
// showing a loaded ad opens it and then closes it, telling the listener each time.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		loaded = true;
		if (listener != null)
		{
			listener.a();
		}
	}

	/** Is loaded. */
	public boolean a()
	{
		return loaded;
	}

	/** Show. */
	public void b()
	{
		if (!loaded)
		{
			return;
		}
		loaded = false;
		if (listener != null)
		{
			listener.b();
			listener.c();
		}
	}
}
