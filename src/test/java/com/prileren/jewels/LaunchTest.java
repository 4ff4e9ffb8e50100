/*
 * Checks the app's start under Robolectric through GameDriver: what exists right after creation,
 * how music follows pause, resume and window focus, what the loading screen has loaded before it
 * hands over to the title, and that the back key there finishes the activity. Each test builds its
 * own driver and reads the outcome from the current screen, the banner's visibility, the captured
 * log, or a private field read by reflection.
 */
package com.prileren.jewels;

import static com.prileren.jewels.GameDriver.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.badlogic.gdx.b.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.h.LoadingScreen;
import com.prileren.jewels.h.TitleScreen;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Launch, loading, and the back key on the loading screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
	@Test
	public void launchCreatesGameTrackersHiddenBannerAndInterstitial()
	{
		GameDriver game = new GameDriver();
		// A tenth of a second of frames is enough for the loading screen to be current; the banner
		// starts hidden.
		game.run(0.1f);
		assertTrue(game.screen() instanceof LoadingScreen);
		assertTrue(logged("FlurryAgent", "session start"));
		assertEquals(View.GONE, game.banner());

		// The interstitial was loaded at creation, so a show reports ok.
		game.activity.scheduleInterstitial(0);
		// Frames run before the log is read, because the scheduled show is only logged once the
		// looper has idled.
		game.run(0.1f);
		assertTrue(logged("FlurryAgent", "event ads {interstitial=ok}"));
	}

	@Test
	public void musicPlaysOnlyWhileResumedAndFocused() throws Exception
	{
		// toTitle runs six seconds, past the loading screen, so the title's music is already
		// playing.
		GameDriver game = new GameDriver().toTitle();
		assertTrue(musicPlaying());

		game.controller.pause();
		assertFalse(musicPlaying());
		// Music needs both the resumed state and window focus: resuming without focus keeps it
		// stopped, and focus coming back afterwards starts it.
		game.controller.windowFocusChanged(false);
		game.controller.resume();
		assertFalse(musicPlaying());
		game.controller.windowFocusChanged(true);
		assertTrue(musicPlaying());

		// While the activity stays resumed, focus alone stops and starts it.
		game.controller.windowFocusChanged(false);
		assertFalse(musicPlaying());
		game.controller.windowFocusChanged(true);
		assertTrue(musicPlaying());
	}

	@Test
	public void loadingLoadsAtlasesAndSoundsThenShowsTitleAfterFiveSeconds()
	{
		GameDriver game = new GameDriver();
		// At 4.5 s every asset is in but the loading screen still holds; one more second passes
		// the five-second mark and the title follows.
		game.run(4.5f);
		assertTrue(game.screen() instanceof LoadingScreen);
		assertTrue(Assets.isLoaded());
		for (String atlas : new String[] { "ui", "game", "effect", "building" })
		{
			assertNotNull(Assets.getAtlas("atlas/" + atlas + ".atlas"));
		}
		assertNotNull(Assets.getSound("sound/locked.ogg"));
		assertNotNull(Assets.getSound("sound/unbelievable.ogg"));

		game.run(1);
		assertTrue(game.screen() instanceof TitleScreen);
	}

	@Test
	public void backOnLoadingExits()
	{
		GameDriver game = new GameDriver();
		// One second in, the loading screen is still the current screen.
		game.run(1);
		assertFalse(game.activity.isFinishing());
		game.back();
		assertTrue(game.activity.isFinishing());
	}

	private static boolean musicPlaying() throws Exception
	{
		// Reads AudioManager's private static currentMusic; null counts as not playing, otherwise
		// the answer is that object's b().
		Field field = AudioManager.class.getDeclaredField("currentMusic");
		field.setAccessible(true);
		a_2 music = (a_2) field.get(null);
		return music != null && music.b();
	}
}
