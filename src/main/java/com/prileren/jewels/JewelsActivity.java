/*
 * Hosts JewelsGame inside a libGDX Android activity and carries out the game's ActivityCallbacks
 * requests. Each callback only posts a numbered message to the handler, and handleMessage runs the
 * matching rating, banner, interstitial or logging action on the handler's thread. Lifecycle
 * methods drive the helpers: onStart starts the Flurry and Google Analytics sessions and clears
 * pending notifications, onStop schedules the next reminder and ends the sessions, onResume and
 * onPause pause or resume the banner, and these plus focus changes set the music state. Banner,
 * interstitial, Google Analytics and Facebook work is skipped before Gingerbread.
 */
package com.prileren.jewels;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.prileren.candy.R;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.util.Log;

public class JewelsActivity extends AndroidApplication implements Handler.Callback, ActivityCallbacks
{
	/**
	 * Created during construction, so messages posted from game code are handled on the thread
	 * that constructed the activity.
	 */
	private final Handler handler = new Handler(this);

	private JewelsGame game;
	private View bannerView;
	private AdView adView;
	private InterstitialAds interstitialAds;
	private FlurryTracker tracker;

	/**
	 * Music plays only while the activity is resumed and its window has focus; updateAudio
	 * combines these two flags.
	 */
	private boolean paused = false;
	private boolean hasWindowFocus = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		a(2);

		Gdx.a = this;

		// The tracker must exist before onStart calls startSession, and detectNotificationLaunch
		// has to read the launch intent here so the first onResume can log it.
		initTracker();
		initAnalytics();
		initFacebook();

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();

		config.a = false;
		config.i = false;
		config.j = false;

		game = new JewelsGame(this);
		initialize(game, config);

		// initBannerAd attaches its view with addContentView, which layers it over the content
		// initialize has set, so it runs after initialize.
		initBannerAd();
		initInterstitialAds();
	}

	@Override
	protected void onStart()
	{
		super.onStart();

		tracker.startSession();
		startAnalyticsSession();

		// Opening the app removes shown notifications and the pending reminder alarm; onStop
		// schedules a fresh one.
		NotificationHelper.cancelNotifications(this);
	}

	@Override
	protected void onStop()
	{
		// Called on every stop; the new alarm replaces any earlier one because scheduleAlarm
		// always uses request code 10000.
		NotificationHelper.scheduleDailyReminder(this);

		stopAnalyticsSession();

		tracker.endSession();
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		a.k();
		destroyBannerAd();
		super.onDestroy();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		paused = false;
		updateAudio();

		resumeBannerAd();

		tracker.logResume();
	}

	@Override
	protected void onPause()
	{
		paused = true;
		updateAudio();

		pauseBannerAd();

		tracker.pause();

		super.onPause();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		tracker.handleNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		hasWindowFocus = hasFocus;
		updateAudio();
		super.onWindowFocusChanged(hasFocus);
	}

	private void updateAudio()
	{
		// Example: after onResume with the window still unfocused, paused is false but
		// hasWindowFocus is false, so music stays paused until focus returns.
		if (paused || !hasWindowFocus)
		{
			AudioManager.pauseMusic();
		}
		else
		{
			AudioManager.resumeMusic();
		}
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		// Codes pair with the callbacks below: 1 rateApp, 2 showBanner, 3 hideBanner, 4
		// scheduleInterstitial, 6 logEvent; any other code is ignored.
		switch (msg.what)
		{
			case 1:
				openMarketPage();
				// falls through to show the banner
			case 2:
				showBannerView();
				return false;

			case 3:
				hideBannerView();
				return false;

			case 4:
				showInterstitial();
				return false;

			case 6:
				logTrackerEvent((String) msg.obj);
				return true;

			default:
				return false;
		}
	}

	private void openMarketPage()
	{
		// The market: scheme asks for this package's store listing; with no app to handle it,
		// startActivity throws and the failure is only logged.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());

		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try
		{
			startActivity(intent);
		}
		catch (ActivityNotFoundException e)
		{
			Log.exception(this, "Rating failed", e);
		}
	}

	private void initTracker()
	{
		tracker = new FlurryTracker(this);
		tracker.detectNotificationLaunch();
	}

	private void logTrackerEvent(String event)
	{
		tracker.logEvent(event);
	}

	@Override
	public void rateApp()
	{
		handler.sendEmptyMessage(1);
	}

	@Override
	public void showBanner()
	{
		handler.sendEmptyMessage(2);
	}

	@Override
	public void hideBanner()
	{
		handler.sendEmptyMessage(3);
	}

	@Override
	public void scheduleInterstitial(long delayMillis)
	{
		// Each call queues its own delayed message, so calling twice shows the interstitial twice;
		// earlier requests are not cancelled.
		handler.sendEmptyMessageDelayed(4, delayMillis);
	}

	@Override
	public void logEvent(String event)
	{
		// The event string rides in msg.obj and reaches FlurryTracker.logEvent through
		// logTrackerEvent.
		handler.obtainMessage(6, event).sendToTarget();
	}

	private void initBannerAd()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			// Inflated without a parent; addContentView below attaches it with full-size layout
			// params.
			bannerView = LayoutInflater.from(this).inflate(R.layout.banner_admob, null);
			adView = (AdView) bannerView.findViewById(R.id.adView);

			Bundle extras = new Bundle();
			extras.putBoolean("is_designed_for_families", true);

			AdRequest adRequest = new AdRequest.Builder()
				.addNetworkExtrasBundle(AdMobAdapter.class, extras)
				.a(true)
				.b(true)
				.a();
			adView.loadAd(adRequest);

			// The ad starts loading at once while its view stays hidden until a showBanner message
			// arrives.
			bannerView.setVisibility(View.GONE);
			addContentView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * These banner helpers do nothing when adView was never created, as happens before
	 * Gingerbread.
	 */
	private void pauseBannerAd()
	{
		if (adView != null)
		{
			adView.b();
		}
	}

	private void resumeBannerAd()
	{
		if (adView != null)
		{
			adView.a();
		}
	}

	private void destroyBannerAd()
	{
		if (adView != null)
		{
			adView.c();
		}
	}

	private void showBannerView()
	{
		if (bannerView != null)
		{
			bannerView.setVisibility(View.VISIBLE);
		}
	}

	private void hideBannerView()
	{
		if (bannerView != null)
		{
			bannerView.setVisibility(View.GONE);
		}
	}

	private void initInterstitialAds()
	{
		interstitialAds = new InterstitialAds(this);
	}

	private void showInterstitial()
	{
		interstitialAds.showAd();
	}

	private void initAnalytics()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

			Tracker gaTracker = analytics.newTracker("YOUR_GA_TRACKING_ID");
			gaTracker.c(true);
			gaTracker.b(true);
			gaTracker.a(true);
		}
	}

	private void startAnalyticsSession()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			GoogleAnalytics.getInstance(this).a(this);
		}
	}

	private void stopAnalyticsSession()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			GoogleAnalytics.getInstance(this).c(this);
		}
	}

	private void initFacebook()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			FacebookSdk.sdkInitialize(getApplicationContext());
			AppEventsLogger.activateApp(this);
		}
	}
}
