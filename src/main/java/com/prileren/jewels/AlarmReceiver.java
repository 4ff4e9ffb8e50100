/*
 * Passes only broadcasts whose action equals NotificationHelper.ACTION_NOTIFY to
 * NotificationHelper.onAlarmReceived, which shows a reminder and schedules the next one; any other
 * or missing action is ignored.
 */
package com.prileren.jewels;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if (NotificationHelper.ACTION_NOTIFY.equals(action))
		{
			NotificationHelper.onAlarmReceived(context, intent);
		}
	}
}
