// Stand-in for the support library's NotificationCompat.BigTextStyle (obfuscated name bj):
// hands on to the platform's android.app.Notification.BigTextStyle.
package android.support.v4.app;

import android.app.Notification;

public class bj
{
	final Notification.BigTextStyle style = new Notification.BigTextStyle();

	/** Big text. */
	public bj a(CharSequence text)
	{
		style.bigText(text);
		return this;
	}
}
