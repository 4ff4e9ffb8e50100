/*
 * Robolectric tests that use BoosterTest's play and stage helpers to start a level, set a booster
 * count to 0 and tap that booster, which opens a StoreDialog for it. The first test taps all six
 * items and checks each count, price and logged click, with the hammer count unchanged. The second
 * closes the store with back.
 */
package com.prileren.jewels.ui;

import static com.prileren.jewels.GameDriver.logged;
import static com.prileren.jewels.ui.BoosterTest.play;
import static com.prileren.jewels.ui.BoosterTest.stage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.prileren.jewels.BoosterType;
import com.prileren.jewels.GameDriver;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.h.StageScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The store: opened by a booster with a count of 0; nothing is bought. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest
{
	@Test
	public void emptyBoosterOpensTheStoreWithItsSixItems()
	{
		GameDriver game = play(6);
		StageScreen screen = stage().controller;
		// Set to 0 before the tap, so that the tap opens the store.
		JewelsGame.adFreeTime.hammerCount = 0;
		game.tap(129, 64);
		StoreDialog store = (StoreDialog) screen.getCurrentState();
		assertEquals(BoosterType.Hammer, store.boosterType);
		int[] counts = {20, 60, 140, 320, 900, 2000};
		String[] prices = {"199", "499", "999", "1999", "4999", "9999"};
		for (int i = 0; i < 6; i++)
		{
			// rows: the left column top to bottom, then the right
			game.tap(i < 3 ? 150 : 327, 491 - 70 * (i % 3));
			assertEquals(counts[i], store.items[i].getCount());
			// The price is compared in cents, rounded because 1.99 stored as a float times 100
			// gives about 198.99998.
			assertEquals(prices[i], String.valueOf(Math.round(store.items[i].getPrice() * 100)));
			assertTrue(logged("store=click_hammer_" + prices[i]));
		}
		// Tapping items only logs the clicks; the count stays 0.
		assertEquals(0, JewelsGame.adFreeTime.hammerCount);
		game.tap(428, 533);
		assertSame(stage(), screen.getCurrentState());
	}

	@Test
	public void backLeavesTheStoreForPlay()
	{
		GameDriver game = play(6);
		StageScreen screen = stage().controller;
		JewelsGame.adFreeTime.swapperCount = 0;
		game.tap(433, 64);
		assertTrue(screen.getCurrentState() instanceof StoreDialog);
		game.back();
		assertSame(stage(), screen.getCurrentState());
	}
}
