// Stand-in for the support library's NotificationCompat (under the member names the project calls):
// its Builder hands on to the platform's android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public class NotificationCompat
{
	private static final String CHANNEL_ID = "default";

	public static class Builder
	{
		private final Notification.Builder builder;

		public Builder(Context context)
		{
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				// From API 26 a notification is shown only on a channel; creating an existing one does nothing.
				NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
				builder = new Notification.Builder(context, CHANNEL_ID);
			}
			else
			{
				builder = new Notification.Builder(context);
			}
		}

		/** Small icon. */
		public Builder a(int icon)
		{
			builder.setSmallIcon(icon);
			return this;
		}

		/** Content title. */
		public Builder a(CharSequence title)
		{
			builder.setContentTitle(title);
			return this;
		}

		/** Content text. */
		public Builder b(CharSequence text)
		{
			builder.setContentText(text);
			return this;
		}

		public Builder setStyle(bj style)
		{
			builder.setStyle(style.style);
			return this;
		}

		/** Content intent. */
		public Builder a(PendingIntent intent)
		{
			builder.setContentIntent(intent);
			return this;
		}

		/** Auto-cancel. */
		public Builder a(boolean autoCancel)
		{
			builder.setAutoCancel(autoCancel);
			return this;
		}

		/** Build. */
		public Notification a()
		{
			return builder.build();
		}
	}
}
