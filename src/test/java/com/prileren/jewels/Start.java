/*
 * Runs the game by hand: main puts the command-line taps in a system property and starts this
 * class through JUnit, whose Robolectric runner the game needs; the one test reads them back,
 * prints the loading screen and the title, then taps each point and prints what is shown three
 * seconds later. The process exits with 0 only when the test run succeeds.
 */
package com.prileren.jewels;

import com.prileren.jewels.state.GameState;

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
		// Passed by property because the test is started by JUnit and receives no arguments.
		System.setProperty("start.taps", String.join(" ", args));
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run()
	{
		// The game's log goes to standard out alongside the screen lines.
		ShadowLog.stream = System.out;
		GameDriver game = new GameDriver();
		game.run(1);
		System.out.println("== screen: " + shown(game));
		game.toTitle();
		System.out.println("== screen: " + shown(game));
		// No arguments split into one empty string, which is skipped.
		for (String tap : System.getProperty("start.taps", "").trim().split("\\s+"))
		{
			if (tap.isEmpty())
			{
				continue;
			}
			// Each tap is "x,y" in stage coordinates; a malformed one throws and fails the run.
			String[] xy = tap.split(",");
			game.tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			game.run(3);
			System.out.println("== tap " + tap + ", screen: " + shown(game));
		}
	}

	private static String shown(GameDriver game)
	{
		// Screen class names are mapped to player-facing labels; a game screen also reports level,
		// mode, moves, whole seconds left and goals.
		String name = game.screen().getClass().getSimpleName();
		switch (name)
		{
			case "GameScreen":
				return "arcade level map";
			case "ShopScreen":
				return "help pages";
			case "ResultScreen":
				return "settings";
			case "HelpScreen":
				return "leaderboard";
			case "StageScreen":
				return "game, level " + GameState.level + ": " + GameState.type + ", moves " + GameState.remainingMoves
					+ ", seconds " + (int) GameState.remainingTime + ", goal score " + GameState.goalScore
					+ ", bricks " + GameState.goalFlip + ", objects " + GameState.goalObject1 + "+" + GameState.goalObject2;
			default:
				return name;
		}
	}
}
