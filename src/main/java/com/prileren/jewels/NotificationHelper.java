/*
 * Schedules and shows reminder notifications through AlarmManager broadcasts.
 * scheduleDailyReminder sets an alarm near 19:00 today or tomorrow with id FIRST_REMINDER_ID; when
 * it fires, AlarmReceiver calls onAlarmReceived, which posts the notification and schedules the
 * next with id plus one, giving up to eight follow-ups, ids 1001 to 1008. Each alarm uses request
 * code 10000, so a new one replaces the pending one and cancelNotifications removes it. Tapping a
 * notification opens JewelsActivity with a source extra that FlurryTracker reads, and each show
 * raises the count FlurryTracker logs.
 */
package com.prileren.jewels;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.bj;

import com.badlogic.gdx.math.MathUtils;
import com.prileren.candy.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class NotificationHelper
{
	/**
	 * Id of the first reminder; later ids count up from it, and id minus this value indexes
	 * dayOffsets and arrayIds.
	 */
	private static final int FIRST_REMINDER_ID = 1000;

	static final String SOURCE_NOTIFICATION = "notification";

	static final String ACTION_NOTIFY = "com.example.candy.NOTIFICATION";

	private static final String TARGET_PACKAGE = "com.example.candy";

	private static final String EXTRA_SOURCE = "com.example.candy.SOURCE";
	private static final String EXTRA_ID = "com.example.candy.ID";
	private static final String EXTRA_TITLE = "com.example.candy.TITLE";
	private static final String EXTRA_TEXT = "com.example.candy.TEXT";

	/**
	 * Days added to the current date when a follow-up is scheduled, indexed by id minus
	 * FIRST_REMINDER_ID.
	 */
	private static final int OFFSET_DAY_1 = 0;
	private static final int OFFSET_DAY_2 = 1;
	private static final int OFFSET_DAY_3 = 1;
	private static final int OFFSET_DAY_4 = 1;
	private static final int OFFSET_DAY_5 = 3;
	private static final int OFFSET_DAY_6 = 7;
	private static final int OFFSET_DAY_7 = 14;
	private static final int OFFSET_DAY_8 = 21;
	private static final int OFFSET_DAY_9 = 28;

	private static int[] dayOffsets = {OFFSET_DAY_1, OFFSET_DAY_2, OFFSET_DAY_3, OFFSET_DAY_4, OFFSET_DAY_5, OFFSET_DAY_6, OFFSET_DAY_7, OFFSET_DAY_8, OFFSET_DAY_9};

	/**
	 * Text array per day index, parallel to dayOffsets: indexes 0 to 3 use array 1, indexes 4 to 8
	 * use array 2.
	 */
	private static int[] arrayIds = {
		R.array.notification_array_1,
		R.array.notification_array_1,
		R.array.notification_array_1,
		R.array.notification_array_1,
		R.array.notification_array_2,
		R.array.notification_array_2,
		R.array.notification_array_2,
		R.array.notification_array_2,
		R.array.notification_array_2
	};

	private static int defaultArrayId = R.array.notification_array_0;

	public static String getSource(Intent intent)
	{
		return intent.getStringExtra(EXTRA_SOURCE);
	}

	public static void scheduleDailyReminder(JewelsActivity activity)
	{
		GregorianCalendar time = new GregorianCalendar();
		time.set(Calendar.HOUR_OF_DAY, 19);
		time.set(Calendar.MINUTE, 0);
		time.set(Calendar.SECOND, 0);
		time.set(Calendar.MILLISECOND, 0);

		// If 19:00 today has been reached, the alarm moves to tomorrow; e.g. stopping at 20:15
		// schedules 19:00 tomorrow plus the random delay.
		if (System.currentTimeMillis() >= time.getTimeInMillis())
		{
			time.add(Calendar.DATE, 1);
		}
		long millis = time.getTimeInMillis();
		millis += MathUtils.a(3600000); // random delay within an hour

		CharSequence title = activity.getText(R.string.app_name);

		// defaultArrayId is kept only when adFreeTime exists and the alarm time is at most
		// 25,200,000 ms (7 hours) past its lastOpenChestTime; otherwise arrayIds[0] is used.
		int textArrayId = defaultArrayId;
		if (JewelsGame.adFreeTime == null)
		{
			textArrayId = arrayIds[0];
		}
		else if (millis > JewelsGame.adFreeTime.lastOpenChestTime + 7 * 3600 * 1000)
		{
			textArrayId = arrayIds[0];
		}

		CharSequence[] array = activity.getResources().getTextArray(textArrayId);
		CharSequence text = array[MathUtils.a(array.length - 1)];

		// Always id FIRST_REMINDER_ID, so each stop restarts the follow-up chain from day index 1.
		scheduleAlarm(activity, 10000, millis, FIRST_REMINDER_ID, title, text);
	}

	/**
	 * Schedules the reminder that follows the notification with the given id.
	 */
	private static void scheduleDayReminder(Context context, int id)
	{
		int day = id - FIRST_REMINDER_ID;
		// Example: the alarm for 1004 passes 1005, day 5, dayOffsets[5] = 7, so 19:00 seven days
		// after it fires, with text from arrayIds[5]; 1009 fails this check and ends the chain, as
		// does a missing id extra, read as 0.
		if (day >= 0 && day < dayOffsets.length)
		{
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.set(Calendar.HOUR_OF_DAY, 19);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			calendar.add(Calendar.DATE, dayOffsets[day]);

			long millis = calendar.getTimeInMillis();
			millis += MathUtils.a(3600000); // random delay within an hour

			CharSequence title = context.getText(R.string.app_name);

			CharSequence[] array = context.getResources().getTextArray(arrayIds[day]);
			CharSequence text = array[MathUtils.a(array.length - 1)];

			scheduleAlarm(context, 10000, millis, id, title, text);
		}
	}

	/**
	 * @param requestCode to replace potential scheduled alarm
	 * 
	 * @param id notification id, also used to pick the following reminder
	 */
	public static void scheduleAlarm(Context context, int requestCode, long triggerTime, int id, CharSequence title, CharSequence text)
	{
		Intent intent = new Intent(ACTION_NOTIFY);
		intent.setPackage(TARGET_PACKAGE);
		intent.putExtra(EXTRA_ID, id);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_TEXT, text);

		// Same action, package and request code as cancelAlarm; FLAG_UPDATE_CURRENT reuses the
		// matching PendingIntent with the new extras, and set then replaces the alarm already
		// registered for it.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = getAlarmManager(context);
		am.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
	}

	public static void onAlarmReceived(Context context, Intent intent)
	{
		int id = intent.getIntExtra(EXTRA_ID, 0);
		CharSequence title = intent.getCharSequenceExtra(EXTRA_TITLE);
		CharSequence text = intent.getCharSequenceExtra(EXTRA_TEXT);
		showNotification(context, id, title, text);
		// The follow-up is scheduled from the date this alarm fires, not from when the chain
		// began.
		scheduleDayReminder(context, id + 1);
	}

	public static void showNotification(Context context, int id, CharSequence title, CharSequence text)
	{
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

		builder.a(R.drawable.ic_launcher);
		builder.a(title);
		builder.b(text);

		bj style = new bj();
		style.a(text);
		builder.setStyle(style);

		// SOURCE_NOTIFICATION is what detectNotificationLaunch and handleNewIntent in
		// FlurryTracker look for.
		Intent intent = new Intent(context, JewelsActivity.class);
		intent.putExtra(EXTRA_SOURCE, SOURCE_NOTIFICATION);

		// Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
		// PendingIntent, updated in place.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.a(pendingIntent);

		builder.a(true);

		NotificationManager nm = getNotificationManager(context);
		// A notification posted under an id already shown replaces it.
		nm.notify(id, builder.a());

		// Counted here for FlurryTracker.startSession to log on the next app start.
		FlurryTracker.recordNotificationShown(context);
	}

	public static void cancelNotifications(Context context)
	{
		NotificationManager nm = getNotificationManager(context);
		nm.cancelAll();

		// Only the request-code-10000 alarm is cancelled; notifications already shown are removed
		// by cancelAll above.
		cancelAlarm(context, 10000);
	}

	private static void cancelAlarm(Context context, int requestCode)
	{
		// must match the scheduled intent, package included, for the cancel to take effect
		Intent intent = new Intent(ACTION_NOTIFY);
		intent.setPackage(TARGET_PACKAGE);
		PendingIntent pi = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager am = getAlarmManager(context);
		am.cancel(pi);
	}

	private static AlarmManager getAlarmManager(Context context)
	{
		return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	}

	private static NotificationManager getNotificationManager(Context context)
	{
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
}
