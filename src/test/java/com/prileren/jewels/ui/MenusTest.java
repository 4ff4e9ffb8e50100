/*
 * Robolectric tests that drive the game through GameDriver taps, drags, back presses and simulated
 * seconds, then check the pause menu, the settings toggles, the help pager and the leaderboard.
 * They use ModesTest's helpers to start a mode and wait until the board is idle. They read the
 * live game state in JewelsGame.adFreeTime and the current screen or stage state. Two tests call
 * controller.pause() before SaveData.load() and check the values read back.
 */
package com.prileren.jewels.ui;

import static com.prileren.jewels.GameDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prileren.jewels.GameDriver;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.h.HelpScreen;
import com.prileren.jewels.h.ResultScreen;
import com.prileren.jewels.h.ShopScreen;
import com.prileren.jewels.h.TitleScreen;
import com.prileren.jewels.pager.PagedScrollView;
import com.prileren.jewels.state.SaveData;
import com.prileren.jewels.state.ScoreEntry;
import com.prileren.jewels.state.TimeProgress;
import com.prileren.jewels.util.DateCodec;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Pause menu, settings, help pages and leaderboard. */
@RunWith(RobolectricTestRunner.class)
public class MenusTest
{
	/**
	 * Freezes the clock in the pause menu, visits three screens from it and comes back to the same
	 * menu, then resumes.
	 */
	@Test
	public void pauseMenuStopsTheClockAndOpensHelpSettingsAndLeaderboard()
	{
		GameDriver game = new GameDriver().toTitle();
		ModesTest.play(game, GameMode.Time, true);
		// A reference to the live TimeProgress, so later asserts see how the clock moves.
		TimeProgress time = JewelsGame.adFreeTime.time;
		game.tap(437, 753);
		PauseMenu pause = (PauseMenu) ModesTest.screen().getCurrentState();
		float elapsed = time.totalTime;
		int progress = time.getProgress();
		// run takes seconds; ModesTest shows run(3) adds about 3 to totalTime.
		game.run(3);
		// A delta of 0 demands an exact match, so the paused clock must not move at all.
		assertEquals(elapsed, time.totalTime, 0);
		assertEquals(progress, time.getProgress());
		game.tap(243, 283);
		assertTrue(game.screen() instanceof ShopScreen);
		game.back();
		game.tap(336, 283);
		assertTrue(game.screen() instanceof ResultScreen);
		game.back();
		game.tap(150, 283);
		assertTrue(game.screen() instanceof HelpScreen);
		game.back();
		// assertSame: back must return to the same PauseMenu object, not a new one.
		assertSame(pause, ModesTest.screen().getCurrentState());
		// Time spent on the other screens must not count either.
		assertEquals(elapsed, time.totalTime, 0);
		// The asserts that follow show this tap resumes play.
		game.tap(239, 643);
		assertTrue(GameStage.current().isActive());
		game.run(1);
		// Strictly greater after 1 s, so the clock runs again once play resumes.
		assertTrue(time.totalTime > elapsed);
	}

	/** Back pauses and resumes; leaving the app pauses a Time game but not a Classic one. */
	@Test
	public void backPausesAndResumesAndLeavingTheAppPausesOnlyATimedGame()
	{
		GameDriver game = new GameDriver().toTitle();
		ModesTest.play(game, GameMode.Classic, true);
		// pause() then resume() is the app being left and reopened; a Classic game stays active.
		game.controller.pause().resume();
		assertTrue(GameStage.current().isActive());
		game.back();
		assertTrue(ModesTest.screen().getCurrentState() instanceof PauseMenu);
		// A second back leaves the menu and resumes play.
		game.back();
		assertTrue(GameStage.current().isActive());
		ModesTest.play(game, GameMode.Time, true);
		// Here the same sequence on a Time game leaves the pause menu showing.
		game.controller.pause().resume();
		assertTrue(ModesTest.screen().getCurrentState() instanceof PauseMenu);
	}

	/**
	 * Turns sound, music and hints off, checks the saved values, then turns sound and music back
	 * on and checks each plays once.
	 */
	@Test
	public void settingsTogglesFlipAreSavedAndSilenceSoundsAndMusic() throws Exception
	{
		GameDriver game = new GameDriver().toTitle();
		game.tap(156, 125);
		ToggleButton soundToggle = (ToggleButton) ModesTest.find(view(), ToggleButton.class);
		assertTrue(soundToggle.isToggled());
		// Baseline count, because timesLogged counts every matching log line of the whole test.
		long clicks = ModesTest.timesLogged("sound/button1.ogg");
		game.tap(330, 537);
		assertFalse(JewelsGame.adFreeTime.sound);
		assertFalse(soundToggle.isToggled());
		game.tap(330, 415);
		assertFalse(JewelsGame.adFreeTime.music);
		// currentMusic is a private static field, so it is read by reflection with a null
		// instance.
		Field music = AudioManager.class.getDeclaredField("currentMusic");
		music.setAccessible(true);
		assertNull(music.get(null));
		game.tap(330, 293);
		assertFalse(JewelsGame.adFreeTime.hints);
		// No click was logged for the music or hints taps, because sound was already off.
		assertEquals(clicks, ModesTest.timesLogged("sound/button1.ogg"));
		game.tap(60, 60);
		assertTrue(game.screen() instanceof TitleScreen);
		game.controller.pause();
		SaveData.load();
		assertFalse(JewelsGame.adFreeTime.sound || JewelsGame.adFreeTime.music || JewelsGame.adFreeTime.hints);
		game.controller.resume();
		game.tap(156, 125);
		game.tap(330, 537);
		// Exactly one click after sound is back on, so the tap on the sound toggle itself plays
		// the click.
		assertEquals(clicks + 1, ModesTest.timesLogged("sound/button1.ogg"));
		long starts = ModesTest.timesLogged("music music/main.ogg");
		game.tap(330, 415);
		assertEquals(starts + 1, ModesTest.timesLogged("music music/main.ogg"));
	}

	/** A swipe of more than 30 px turns the page, within the three pages; a shorter one snaps back. */
	@Test
	public void helpSwipeTurnsThePageAndEachShowingStartsAtPageZero()
	{
		GameDriver game = new GameDriver().toTitle();
		game.tap(58, 125);
		PagedScrollView pager = (PagedScrollView) ModesTest.find(view(), PagedScrollView.class);
		// A 250 px swipe to the left goes to the next page.
		game.drag(350, 400, 100, 400);
		game.run(0.5f);
		assertEquals(1, pager.getCurrentPage());
		// A 20 px drag leaves the page unchanged.
		game.drag(300, 400, 280, 400);
		game.run(0.5f);
		assertEquals(1, pager.getCurrentPage());
		game.drag(350, 400, 100, 400);
		// Two swipes from page 1 stop at page 2; there is no page beyond it.
		game.drag(350, 400, 100, 400);
		game.run(0.5f);
		assertEquals(2, pager.getCurrentPage());
		game.back();
		assertTrue(game.screen() instanceof TitleScreen);
		game.tap(58, 125);
		// The same pager object is shown again, reset to the first page.
		assertEquals(0, pager.getCurrentPage());
	}

	/** Each Restart enters the Time round as lost; the board keeps the best first, with the date. */
	@Test
	public void leaderboardEntersLostTimeScoresSortedWithTheirDates()
	{
		GameDriver game = new GameDriver().toTitle();
		ModesTest.play(game, GameMode.Time, true);
		// Each round sets a score, pauses and taps Restart; then ready() waits for the new round.
		for (int score : new int[] { 300, 900, 500 })
		{
			JewelsGame.adFreeTime.time.score = score;
			game.tap(437, 753);
			game.tap(239, 533);
			// Restart clears the score before the next round begins.
			assertEquals(0, JewelsGame.adFreeTime.time.score);
			ModesTest.ready(game);
		}
		game.tap(437, 753);
		game.tap(150, 283);
		assertTrue(game.screen() instanceof HelpScreen);
		game.back();
		game.tap(239, 423);
		assertTrue(game.screen() instanceof TitleScreen);
		// Going back to the title leaves no mode set.
		assertNull(JewelsGame.adFreeTime.getMode());
		game.controller.pause();
		SaveData.load();
		ScoreEntry[] board = JewelsGame.adFreeTime.getLeaderboard(GameMode.Time);
		assertEquals(900, board[0].score);
		assertEquals(500, board[1].score);
		assertEquals(300, board[2].score);
		// The fourth slot is empty, so the board holds exactly the three restarted rounds, highest
		// first.
		assertNull(board[3]);
		assertEquals(DateCodec.today(), board[1].date);
		assertNull(JewelsGame.adFreeTime.getLeaderboard(GameMode.Classic)[0]);
	}
}
