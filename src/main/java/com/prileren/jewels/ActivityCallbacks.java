/*
 * Declares what the game asks of the Android activity hosting it.
 */
package com.prileren.jewels;

public interface ActivityCallbacks
{
	void rateApp();

	void showBanner();
	void hideBanner();
	void scheduleInterstitial(long delayMillis);

	void logEvent(String event);
}
