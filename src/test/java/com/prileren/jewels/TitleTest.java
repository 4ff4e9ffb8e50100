package com.prileren.jewels;

import static org.junit.Assert.assertTrue;

import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.h.TitleScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest
{
	@Test
	public void playOpensTheArcadeMap()
	{
		GameDriver game = new GameDriver().toTitle();
		assertTrue(game.screen() instanceof TitleScreen);
		game.tap(246, 355);
		assertTrue(game.screen() instanceof GameScreen);
	}
}
