/*
 * Drives the app's ties to Android under Robolectric: reminder alarms and notifications through
 * AlarmReceiver and the activity's stop and restart, the banner and interstitial around arcade
 * levels, analytics lines in the log, the save across a restart and after an unreadable stored
 * value, and sound. Results are read from Robolectric's shadow alarm and notification managers,
 * the captured log and the save held in JewelsGame.adFreeTime. Helpers build reminder intents,
 * peek the next pending alarm, list resource strings and count exact log lines.
 */
package com.prileren.jewels;

import static com.prileren.jewels.GameDriver.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prileren.candy.R;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.h.ResultScreen;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.h.TitleScreen;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.SaveData;
import com.prileren.jewels.ui.GameOverScreen;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.PauseMenu;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

/** Reminders, ads, analytics, saving, sound and the back key. */
@RunWith(RobolectricTestRunner.class)
public class PlatformTest
{
	/**
	 * Application context shared by the helpers; AlarmReceiver is called with it directly, before
	 * any activity exists.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void stoppingSchedulesTheEveningReminderAndStartingCancelsIt()
	{
		// A reminder fired before launch shows a notification and schedules a follow-up; building
		// the driver must clear both, as the next two checks show.
		new AlarmReceiver().onReceive(context, reminder(1003));
		GameDriver game = new GameDriver();
		assertEquals(0, shadowOf(notifications()).size());
		assertNull(alarm(context));
		// Stopping, after pause as Android orders it, schedules one wake-up alarm for 19:00 local
		// time.
		game.controller.pause().stop();
		ScheduledAlarm alarm = alarm(game.activity);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertEquals(19, at(alarm.triggerAtTime).get(Calendar.HOUR_OF_DAY));
		Intent reminder = shadowOf(alarm.operation).getSavedIntent();
		// The stop-time reminder carries id 1000 even though 1003 fired before it.
		assertEquals(1000, reminder.getIntExtra("com.example.candy.ID", 0));
		// A fresh save has never opened the chest, so the text says it is ready.
		assertTrue(texts(R.array.notification_array_1).contains(reminder.getCharSequenceExtra("com.example.candy.TEXT").toString()));

		// restart runs the activity's start again, which cancels the pending alarm.
		game.controller.restart();
		assertNull(alarm(game.activity));
		// With the chest opened less than 7 hours before the reminder, it says something else.
		JewelsGame.adFreeTime.lastOpenChestTime = alarm.triggerAtTime - 3600000;
		// Stopping again reschedules, and the text now comes from the other array.
		game.controller.stop();
		reminder = shadowOf(alarm(game.activity).operation).getSavedIntent();
		assertTrue(texts(R.array.notification_array_0).contains(reminder.getCharSequenceExtra("com.example.candy.TEXT").toString()));
	}

	@Test
	public void alarmShowsTheReminderSchedulesTheNextAndALaunchFromItIsCounted()
	{
		// Receiving reminder 1003 shows it under id 1003 with the intent's title and text, and
		// schedules 1004 three days later at 19:00.
		new AlarmReceiver().onReceive(context, reminder(1003));
		Notification shown = shadowOf(notifications()).getNotification(1003);
		assertEquals("Jewels", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Come back", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		ScheduledAlarm next = alarm(context);
		assertEquals(1004, shadowOf(next.operation).getSavedIntent().getIntExtra("com.example.candy.ID", 0));
		// The expected day is today plus three, compared by day of year.
		Calendar day = Calendar.getInstance();
		day.add(Calendar.DATE, 3);
		Calendar when = at(next.triggerAtTime);
		assertEquals(day.get(Calendar.DAY_OF_YEAR), when.get(Calendar.DAY_OF_YEAR));
		assertEquals(19, when.get(Calendar.HOUR_OF_DAY));

		// Launching with the notification's content intent logs the streak, the total shows and a
		// start from a notification.
		new GameDriver(shadowOf(shown.contentIntent).getSavedIntent());
		assertTrue(logged("FlurryAgent", "event notification {notification=show_streak_1}"));
		assertTrue(logged("FlurryAgent", "event notification {total_show_times=1}"));
		assertTrue(logged("FlurryAgent", "event notification {notification=start_game_times}"));
	}

	@Test
	public void reminderChainEndsAfter1008AndOtherActionsAreIgnored()
	{
		// 1008 still shows, but nothing further is scheduled.
		new AlarmReceiver().onReceive(context, reminder(1008));
		assertNotNull(shadowOf(notifications()).getNotification(1008));
		assertNull(alarm(context));

		// An intent with another action is ignored entirely: no notification and no alarm.
		Intent other = reminder(1003);
		other.setAction("com.example.candy.OTHER");
		new AlarmReceiver().onReceive(context, other);
		assertNull(shadowOf(notifications()).getNotification(1003));
		assertNull(alarm(context));
	}

	@Test
	public void aLostGameAfterLevelFiveShowsTheInterstitialAndTheBannerFollows()
	{
		// Level 6 starts with the banner hidden; the tap at the top centre opens the pause menu,
		// which shows it, and back hides it again.
		GameDriver game = levelSix();
		assertEquals(View.GONE, game.banner());
		game.tap(240, 752);
		assertEquals(View.VISIBLE, game.banner());
		game.back();
		assertEquals(View.GONE, game.banner());
		// Records twenty swaps straight through GameState instead of dragging jewels; six seconds
		// later the level is in its game-over state.
		for (int i = 0; i < 20; i++)
		{
			GameState.swapped();
		}
		game.run(6);
		assertTrue(((StageScreen) game.screen()).getCurrentState() instanceof GameOverScreen);
		// A further 3.5 s lets the interstitial be shown and logged.
		game.run(3.5f);
		assertTrue(logged("FlurryAgent", "event ads {interstitial=ok}"));
		// Back leaves to the map, then to the title, and the banner stays visible on both.
		game.back();
		assertTrue(game.screen() instanceof GameScreen);
		assertEquals(View.VISIBLE, game.banner());
		game.back();
		assertTrue(game.screen() instanceof TitleScreen);
		assertEquals(View.VISIBLE, game.banner());
	}

	@Test
	public void noBannerUntilALevelAboveFiveWasPlayed()
	{
		// Level 5's map button is at (84, 355); four seconds let its tutorial come up.
		GameDriver game = new GameDriver().toTitle().toLevel(5, 84, 355);
		game.run(4);
		// Back moves the level-5 tutorial's info step on, which leaves the tutorial.
		game.back();
		game.run(0.5f);
		assertTrue(((StageScreen) game.screen()).getCurrentState() instanceof GameStage);
		// Pausing at level 5 keeps the banner hidden, and so does leaving to the map through the
		// menu button at (239, 423).
		game.tap(240, 752);
		assertTrue(((StageScreen) game.screen()).getCurrentState() instanceof PauseMenu);
		assertEquals(View.GONE, game.banner());
		game.tap(239, 423);
		assertTrue(game.screen() instanceof GameScreen);
		assertEquals(View.GONE, game.banner());
	}

	@Test
	public void arcadeEventsReachFlurryInTheirParamForm()
	{
		levelSix();
		// The lines are matched whole, so their parameter text must keep this exact form.
		assertTrue(logged("FlurryAgent", "event level {finish_times=5}"));
		assertTrue(logged("FlurryAgent", "event level {perfect=5}"));
		assertTrue(logged("FlurryAgent", "event level_detail_1-10 {6=start}"));
		assertTrue(logged("FlurryAgent", "event level {start_times=6}"));
	}

	@Test
	public void settingsProgressAndAnUnfinishedClassicGameSurviveARestart()
	{
		GameDriver game = new GameDriver().toTitle();
		// The settings screen (a ResultScreen) opens from (156, 125), and the tap at (330, 537)
		// turns sound off.
		game.tap(156, 125);
		assertTrue(game.screen() instanceof ResultScreen);
		game.tap(330, 537);
		assertFalse(JewelsGame.adFreeTime.sound);
		// Progress is changed straight on the save: level 1 won with 2 stars and 1600 points, and
		// seven hammers.
		JewelsGame.adFreeTime.win(1, 2, 1600);
		JewelsGame.adFreeTime.hammerCount = 7;
		JewelsGame.instance.showStageScreen();
		// A Classic game is started with the flag true; three seconds of frames let its board fill
		// before teardown in Android's pause, stop, destroy order.
		JewelsGame.instance.getStageScreen().getPlayState().startLevel(GameMode.Classic, true);
		game.run(3);
		game.controller.pause().stop().destroy();
		// The board as saved at teardown, kept to compare with the restored one.
		int[][] gems = JewelsGame.adFreeTime.classic.gems;

		// The new driver loads the save from storage; the checks expect the values set before
		// teardown.
		game = new GameDriver();
		SaveData save = JewelsGame.adFreeTime;
		assertFalse(save.firstRun);
		assertFalse(save.sound);
		assertEquals(2, save.stars[0]);
		assertEquals(1600, save.scores[0]);
		// Winning level 1 sets the second entry of unlocked.
		assertEquals(1, save.unlocked[1]);
		assertEquals(7, save.hammerCount);
		// Going on with the Classic game puts its saved board back.
		game.toTitle();
		JewelsGame.instance.showStageScreen();
		JewelsGame.instance.getStageScreen().getPlayState().startLevel(GameMode.Classic, false);
		game.run(3);
		// Clearing the saved board and calling update writes the live board back into the save, so
		// the comparison is against what the running game holds.
		save.classic.gems = null;
		save.update();
		assertTrue(Arrays.deepEquals(gems, save.classic.gems));
	}

	@Test
	public void aSaveThatCannotBeReadStartsFresh()
	{
		// A stored value that cannot be read as a save; the game must fall back to defaults: first
		// run, three hypers, sound on.
		context.getSharedPreferences("save", Context.MODE_PRIVATE).edit().putString("state", "0123456789abcdef").commit();
		new GameDriver();
		assertTrue(JewelsGame.adFreeTime.firstRun);
		assertEquals(3, JewelsGame.adFreeTime.hyperCount);
		assertTrue(JewelsGame.adFreeTime.sound);
	}

	@Test
	public void eachScreenPlaysItsTrackAndAButtonItsSound()
	{
		GameDriver game = new GameDriver().toTitle();
		assertTrue(logged("Audio", "music music/main.ogg"));
		// The log is reset after the title's track so the counts below start from zero.
		ShadowLog.reset();
		// Play gives one button1 sound; once the map is up, the tap at (405, 130) gives one
		// button2 sound and the arcade track.
		game.tap(246, 355);
		assertEquals(1, count("Audio", "sound sound/button1.ogg"));
		game.run(1);
		game.tap(405, 130);
		assertEquals(1, count("Audio", "sound sound/button2.ogg"));
		assertTrue(logged("Audio", "music music/arcade.ogg"));
	}

	@Test
	public void aSoundPlaysAtMostOnceAFrameAndOnlyWhenSoundIsOn()
	{
		GameDriver game = new GameDriver().toTitle();
		// Two plays of sound 18 within one frame log one line; after frames run another logs, and
		// with sound off none does.
		AudioManager.playSound(18);
		AudioManager.playSound(18);
		assertEquals(1, count("Audio", "sound sound/locked.ogg"));
		game.run(0.1f);
		AudioManager.playSound(18);
		assertEquals(2, count("Audio", "sound sound/locked.ogg"));
		game.run(0.1f);
		JewelsGame.adFreeTime.sound = false;
		AudioManager.playSound(18);
		assertEquals(2, count("Audio", "sound sound/locked.ogg"));
	}

	/** Wins levels 1 to 5 through the save's own call, then starts level 6 from the map. */
	private static GameDriver levelSix()
	{
		// Level 6's map button is at (166, 411); three seconds let the level start.
		GameDriver game = new GameDriver().toTitle().toLevel(6, 166, 411);
		game.run(3);
		assertEquals(6, GameState.level);
		return game;
	}

	private static Intent reminder(int id)
	{
		// Builds the intent AlarmReceiver acts on: the notification action with id, title and text
		// extras.
		Intent intent = new Intent("com.example.candy.NOTIFICATION");
		intent.putExtra("com.example.candy.ID", id);
		intent.putExtra("com.example.candy.TITLE", "Jewels");
		intent.putExtra("com.example.candy.TEXT", "Come back");
		return intent;
	}

	private static ScheduledAlarm alarm(Context context)
	{
		// peekNextScheduledAlarm gives null when nothing is pending, which the tests use to prove
		// a cancel.
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
	}

	private NotificationManager notifications()
	{
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private java.util.List<String> texts(int arrayId)
	{
		return Arrays.asList(context.getResources().getStringArray(arrayId));
	}

	private static Calendar at(long millis)
	{
		// A local calendar, so hours and days are read in the default time zone.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		return calendar;
	}

	private static int count(String tag, String message)
	{
		int n = 0;
		// Only messages equal to the text count, not ones that contain it.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			if (item.msg.equals(message))
			{
				n++;
			}
		}
		return n;
	}
}
