package com.prileren.jewels;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: runs the game under Robolectric, which stands in for the device. Arguments are taps
 * in stage coordinates, "x,y" each; it prints the game's log and the screen shown after each.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	public static void main(String[] args)
	{
		System.setProperty("start.taps", String.join(" ", args));
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run()
	{
		ShadowLog.stream = System.out;
		GameDriver game = new GameDriver();
		game.run(1);
		System.out.println("== screen: " + game.screen().getClass().getSimpleName());
		game.toTitle();
		System.out.println("== screen: " + game.screen().getClass().getSimpleName());
		for (String tap : System.getProperty("start.taps", "").trim().split("\\s+"))
		{
			if (tap.isEmpty())
			{
				continue;
			}
			String[] xy = tap.split(",");
			game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			game.run(3);
			System.out.println("== tap " + tap + ", screen: " + game.screen().getClass().getSimpleName());
		}
	}
}
