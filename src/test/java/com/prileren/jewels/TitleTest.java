/*
 * Tests the title screen by tapping its buttons at stage coordinates and checking the next screen,
 * the banner, started intents and the save. Most weight is on the chest: an open adds to two of
 * the four booster counts, stamps lastOpenChestTime, and is refused within seven hours of the last
 * open, while each claimed count must stay three below its count. Helpers read the counts and the
 * claimed counts in one order (hyper, hammer, shuffler, swapper) and find the dialog among the
 * title stage's actors.
 */
package com.prileren.jewels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.badlogic.gdx.e.a.b_2;
import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.h.ResultScreen;
import com.prileren.jewels.h.ShopScreen;
import com.prileren.jewels.h.TitleScreen;
import com.prileren.jewels.state.SaveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The title screen's buttons, its chest and the back key there. */
@RunWith(RobolectricTestRunner.class)
public class TitleTest
{
	/**
	 * 7 × 60 × 60 × 1000 = 25,200,000 ms.
	 */
	private static final long SEVEN_HOURS = 7 * 60 * 60 * 1000L;

	@Test
	public void playOpensTheArcadeMap()
	{
		GameDriver game = new GameDriver().toTitle();
		assertTrue(game.screen() instanceof TitleScreen);
		game.tap(246, 355);
		assertTrue(game.screen() instanceof GameScreen);
	}

	@Test
	public void helpOpensTheHelpPagesAndBackReturnsToTitle()
	{
		GameDriver game = new GameDriver().toTitle();
		// Help at (58, 125) opens a ShopScreen; back returns to the title without finishing the
		// activity.
		game.tap(58, 125);
		assertTrue(game.screen() instanceof ShopScreen);
		game.back();
		assertTrue(game.screen() instanceof TitleScreen);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void settingsOpensTheSettingsAndBackReturnsToTitle()
	{
		GameDriver game = new GameDriver().toTitle();
		game.tap(156, 125);
		assertTrue(game.screen() instanceof ResultScreen);
		game.back();
		assertTrue(game.screen() instanceof TitleScreen);
		assertFalse(game.activity.isFinishing());
	}

	@Test
	public void rateStartsTheMarketForTheAppAndShowsTheBanner()
	{
		GameDriver game = new GameDriver().toTitle();
		assertEquals(View.GONE, game.banner());
		// Rate at (424, 125) starts a VIEW intent for the market page and makes the banner
		// visible.
		game.tap(424, 125);
		Intent intent = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.example.candy", intent.getDataString());
		assertEquals(View.VISIBLE, game.banner());
	}

	@Test
	public void rateWithNoMarketAppOnlyLogsAndStillShowsTheBanner()
	{
		// checkActivities makes Robolectric refuse intents no activity resolves, so the start
		// fails and the game only logs it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		GameDriver game = new GameDriver().toTitle();
		game.tap(424, 125);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertTrue(GameDriver.logged("JewelsActivity", "Rating failed"));
		assertEquals(View.VISIBLE, game.banner());
		assertTrue(game.screen() instanceof TitleScreen);
	}

	@Test
	public void chestGrantsTwoBoostersSavesThemAndOkClosesItsDialog()
	{
		GameDriver game = new GameDriver().toTitle();
		SaveData save = JewelsGame.adFreeTime;
		// A fresh save has never opened the chest, so the first tap at (424, 494) opens it.
		assertEquals(0, save.lastOpenChestTime);
		game.tap(424, 494);
		assertTrue(chestDialogShown());
		// A fresh save holds three of each booster.
		assertGrant(new int[] { 3, 3, 3, 3 }, save);
		assertTrue(save.lastOpenChestTime > 0);
		// It pops in to full size and opacity.
		game.run(0.3f);
		assertEquals(1f, chestDialog().s().r, 0);
		assertEquals(1f, chestDialog().p(), 0);

		// The OK button at (239, 338) closes the dialog.
		game.tap(239, 338);
		assertFalse(chestDialogShown());
		assertTrue(game.screen() instanceof TitleScreen);

		// Saved when the app pauses.
		game.controller.pause();
		// The comparison is between the object held before and what load() leaves in
		// JewelsGame.adFreeTime.
		SaveData.load();
		assertArrayEquals(counts(save), counts(JewelsGame.adFreeTime));
		assertArrayEquals(claimed(save), claimed(JewelsGame.adFreeTime));
		assertEquals(save.lastOpenChestTime, JewelsGame.adFreeTime.lastOpenChestTime);
	}

	@Test
	public void eachChestGivesTwoDifferentBoostersOneOrTwoEach()
	{
		GameDriver game = new GameDriver().toTitle();
		SaveData save = JewelsGame.adFreeTime;
		boolean[] typeSeen = new boolean[4];
		boolean[] quantitySeen = new boolean[3];
		// Twenty-four opens, each after clearing the cooldown; together they must raise every type
		// at least once and show each increase of 0, 1 and 2.
		for (int n = 0; n < 24; n++)
		{
			save.lastOpenChestTime = 0;
			// Frames run after each change to the save before the next tap.
			game.run(0.05f);
			int[] before = counts(save);
			game.tap(424, 494);
			int[] after = assertGrant(before, save);
			for (int i = 0; i < 4; i++)
			{
				typeSeen[i] |= after[i] > before[i];
				// Indexed by the increase; index 0 is set by the two types a chest leaves alone.
				quantitySeen[after[i] - before[i]] = true;
			}
			game.tap(239, 338);
		}
		assertArrayEquals(new boolean[] { true, true, true, true }, typeSeen);
		assertArrayEquals(new boolean[] { true, true, true }, quantitySeen);
	}

	@Test
	public void chestDuringItsSevenHourCooldownOnlyPlaysTheLockedSound()
	{
		GameDriver game = new GameDriver().toTitle();
		SaveData save = JewelsGame.adFreeTime;
		game.tap(424, 494);
		game.tap(239, 338);
		int[] opened = counts(save);
		// The game's clock is the wall clock: opened a minute short of seven hours ago.
		long openedAt = System.currentTimeMillis() - SEVEN_HOURS + 60000;
		save.lastOpenChestTime = openedAt;
		// Running frames alone plays no locked sound; only the tap does.
		game.run(0.1f);
		assertFalse(GameDriver.logged("Audio", "sound sound/locked.ogg"));

		game.tap(424, 494);
		assertTrue(GameDriver.logged("Audio", "sound sound/locked.ogg"));
		assertFalse(chestDialogShown());
		assertArrayEquals(opened, counts(save));
		assertEquals(openedAt, save.lastOpenChestTime);

		// One second past seven hours, the chest opens again.
		save.lastOpenChestTime = System.currentTimeMillis() - SEVEN_HOURS - 1000;
		game.run(0.1f);
		game.tap(424, 494);
		assertTrue(chestDialogShown());
		assertGrant(opened, save);
	}

	@Test
	public void backClosesTheChestDialogFirstThenExits()
	{
		GameDriver game = new GameDriver().toTitle();
		game.tap(424, 494);
		assertTrue(chestDialogShown());
		// The first back only closes the dialog; the second finishes the activity.
		game.back();
		assertFalse(chestDialogShown());
		assertFalse(game.activity.isFinishing());
		game.back();
		assertTrue(game.activity.isFinishing());
	}

	/** Two types rose by 1 or 2 each, claimed with them (from 3 each at first); returns the counts. */
	private static int[] assertGrant(int[] before, SaveData save)
	{
		// Each increase is 0 to 2, each count stays exactly 3 above its claimed count, and exactly
		// two types rose; for example before {3,3,3,3} and after {5,3,4,3} pass with claimed
		// {2,0,1,0}.
		int[] after = counts(save);
		int raised = 0;
		for (int i = 0; i < 4; i++)
		{
			int added = after[i] - before[i];
			assertTrue(added >= 0 && added <= 2);
			assertEquals(3, after[i] - claimed(save)[i]);
			raised += added > 0 ? 1 : 0;
		}
		assertEquals(2, raised);
		return after;
	}

	private static int[] counts(SaveData save)
	{
		return new int[] { save.hyperCount, save.hammerCount, save.shufflerCount, save.swapperCount };
	}

	private static int[] claimed(SaveData save)
	{
		return new int[] { save.hyperCountClaimed, save.hammerCountClaimed, save.shufflerCountClaimed,
			save.swapperCountClaimed };
	}

	/** The chest dialog is the title stage's last actor. */
	private static b_2 chestDialog()
	{
		return GameDriver.view().w().peek();
	}

	private static boolean chestDialogShown()
	{
		return chestDialog().h();
	}
}
