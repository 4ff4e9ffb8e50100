/*
 * Keeps an AdMob interstitial loading for the activity and shows it on request, logging each
 * outcome through JewelsActivity.logEvent as a PARAM event. Before Gingerbread no ad is created,
 * so loadAd and showAd do nothing. When interstitial.a() is false, showAd starts a new load only
 * if onAdFailedToLoad has set loadFailed; otherwise it just logs that the ad is loading.
 */
package com.prileren.jewels;

import android.os.Build;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Manage interstitial ads.
 */
public class InterstitialAds extends AdListener
{
	private JewelsActivity activity;
	private InterstitialAd interstitial;
	private boolean loadFailed;

	public InterstitialAds(JewelsActivity activity)
	{
		this.activity = activity;
		createAd();
	}

	private void createAd()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			interstitial = new InterstitialAd(activity);
			interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
			interstitial.setAdListener(this);

			loadAd();
		}
	}

	private void loadAd()
	{
		if (interstitial != null)
		{
			// Cleared for each request, so a failure from an earlier load does not trigger another
			// reload while this one is under way.
			loadFailed = false;

			Bundle extras = new Bundle();
			extras.putBoolean("is_designed_for_families", true);

			AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.a(true)
				.b(true)
				.a();
			interstitial.loadAd(adRequest);
		}
	}

	@Override
	public void b()
	{
	}

	@Override
	public void c()
	{
		// Starts the next request whenever this callback fires.
		loadAd();
	}

	@Override
	public void a()
	{
	}

	@Override
	public void onAdFailedToLoad(int errorCode)
	{
		loadFailed = true;
	}

	public void showAd()
	{
		if (interstitial != null)
		{
			if (interstitial.a())
			{
				interstitial.b();

				activity.logEvent("PARAM:ads:interstitial:ok");
			}
			else
			{
				if (loadFailed)
				{
					loadAd();

					activity.logEvent("PARAM:ads:interstitial:load_failed");
				}
				else
				{
					activity.logEvent("PARAM:ads:interstitial:loading");
				}
			}
		}
	}
}
