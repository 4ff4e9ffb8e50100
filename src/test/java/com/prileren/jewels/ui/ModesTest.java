/*
 * Robolectric tests of Classic and Time play and game over, plus static helpers that MenusTest and
 * others share. resume puts a hand-made board into the mode's saved progress, and play then starts
 * the stage and waits until the board is idle. Tests that call resume first and play with freshRun
 * false get the seeded board, as their scores show. Boards are 8 by 8 int arrays indexed
 * [column][row] through [i / 8][i % 8]. timesLogged counts ShadowLog lines to tell which sounds
 * and music played, and find searches a tree of actors.
 */
package com.prileren.jewels.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.prileren.jewels.GameDriver;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.board2.ProgressRates;
import com.prileren.jewels.h.HelpScreen;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.h.TitleScreen;
import com.prileren.jewels.state.ModeProgress;
import com.prileren.jewels.state.ScoreEntry;
import com.prileren.jewels.state.TimeProgress;
import com.prileren.jewels.util.DateCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Classic and Time modes and their game over. */
@RunWith(RobolectricTestRunner.class)
public class ModesTest
{
	/**
	 * Sets levelProgress to 990 so that a single 50-point match triggers a level-up; the asserts
	 * show that level-up, with the score kept.
	 */
	@Test
	public void classicScoringFillsTheTargetAndTheBannerRaisesTheLevel()
	{
		GameDriver game = new GameDriver().toTitle();
		ModeProgress classic = resume(GameMode.Classic, oneMove());
		// Set before play, on the same object the game then uses.
		classic.levelProgress = 990;
		play(game, GameMode.Classic, false);
		assertTrue(timesLogged("music music/classic.ogg") > 0);
		// A one-cell drag to the right, oneMove's only swap; the 50 points below show the match
		// formed.
		game.drag(90, 357, 150, 357);
		game.run(1);
		assertEquals(50, classic.score);
		// The extra 4 s let the level banner run before level 2 is checked.
		game.run(4);
		assertTrue(timesLogged("sound/level_up.ogg") > 0);
		assertEquals(2, classic.level);
		assertEquals(0, classic.levelProgress);
		assertEquals(50, classic.score);
	}

	/** A lost Classic game is entered in its own board, and starting Classic again begins anew. */
	@Test
	public void classicStuckBoardEndsTheGameAndEntersTheLeaderboard()
	{
		GameDriver game = new GameDriver().toTitle();
		ModeProgress classic = resume(GameMode.Classic, stuck());
		classic.score = 700;
		// Started without play(), because ready() asserts the stage is active and idle, and this
		// stuck board ends the game by itself.
		JewelsGame.instance.showStageScreen();
		GameStage.current().startLevel(GameMode.Classic, false);
		game.run(6);
		GameOverScreen over = (GameOverScreen) screen().getCurrentState();
		assertTrue(classic.lose);
		assertTrue(timesLogged("sound/no_more_matches.ogg") > 0);
		ScoreEntry entry = JewelsGame.adFreeTime.getLeaderboard(GameMode.Classic)[0];
		assertEquals(700, entry.score);
		assertEquals(DateCodec.today(), entry.date);
		assertNull(JewelsGame.adFreeTime.getLeaderboard(GameMode.Time)[0]);
		// In the Time test the same labels give 425 for the score and 460 for the time.
		assertEquals(435, find(over.f(), ScoreLabel.class).j(), 0);
		assertFalse(find(over.f(), TimeLabel.class).h());
		game.run(3.1f);
		game.tap(239, 383);
		assertTrue(game.screen() instanceof HelpScreen);
		game.back();
		assertSame(over, screen().getCurrentState());
		game.tap(239, 183);
		assertTrue(game.screen() instanceof TitleScreen);
		assertNull(JewelsGame.adFreeTime.getMode());
		// Even with freshRun false, a lost Classic game is not resumed: score, lose and board all
		// start anew.
		play(game, GameMode.Classic, false);
		assertEquals(0, classic.score);
		assertFalse(classic.lose);
		// colours() reads the live grid; deepEquals compares the nested contents.
		assertFalse(java.util.Arrays.deepEquals(stuck(), colours()));
	}

	/** Level 1 starts half full and drains 1000 points in 60 s; a lost game with no points is not entered. */
	@Test
	public void timeBarDrainsWarnsAndRunningOutShowsTimeAndScore()
	{
		GameDriver game = new GameDriver().toTitle();
		play(game, GameMode.Time, true);
		TimeProgress time = JewelsGame.adFreeTime.time;
		game.run(3);
		assertEquals(3, time.totalTime, 0.1f);
		// Progress starts at 500 and falls by getSpeed(1) per second, give or take 1.
		assertEquals(500 - ProgressRates.getSpeed(1) * time.totalTime, time.getProgress(), 1);
		game.run(20);
		assertTrue(timesLogged("sound/warning.ogg") > 0);
		game.run(10);
		GameOverScreen over = (GameOverScreen) screen().getCurrentState();
		assertTrue(time.lose);
		assertTrue(timesLogged("sound/out_of_time.ogg") > 0);
		// 1000 points drain in 60 s, so the 500 left last 500 / (1000 / 60) = 30 s.
		assertEquals(30, time.totalTime, 1);
		// The score stayed 0, so nothing is entered in the board.
		assertNull(JewelsGame.adFreeTime.getLeaderboard(GameMode.Time)[0]);
		assertEquals(460, find(over.f(), TimeLabel.class).j(), 0);
		assertEquals(425, find(over.f(), ScoreLabel.class).j(), 0);
		game.run(3.1f);
		game.tap(239, 283);
		assertTrue(GameStage.current().isActive());
		assertFalse(time.lose);
		assertEquals(0, time.totalTime, 0.1f);
		// The asserts after the tap show a new round: lose is cleared, the clock is back near 0
		// and progress near 500.
		assertEquals(500, time.getProgress(), 2);
	}

	/** A collected clock jewel adds a fifth of the level target on top of the match's points. */
	@Test
	public void clockJewelAddsAFifthOfTheLevelTarget()
	{
		GameDriver game = new GameDriver().toTitle();
		int[][] gems = oneMove();
		// 1 | 8 << 4 is 129; the low four bits keep colour 1, so the jewel still completes column
		// 1.
		gems[1][0] = 1 | 8 << 4;
		TimeProgress time = (TimeProgress) resume(GameMode.Time, gems);
		play(game, GameMode.Time, false);
		game.drag(90, 357, 150, 357);
		game.run(2);
		assertEquals(50, time.score);
		// Expected: the 500 start, plus 50 for the match, plus 200 for the clock jewel, minus what
		// has drained.
		assertEquals(500 + 50 + 200 - ProgressRates.getSpeed(1) * time.totalTime, time.getProgress(), 1);
	}

	/** The saved game of the mode, as it would be loaded, holding the given board. */
	static ModeProgress resume(GameMode mode, int[][] gems)
	{
		JewelsGame.adFreeTime.setMode(mode);
		ModeProgress progress = mode == GameMode.Classic ? JewelsGame.adFreeTime.classic : JewelsGame.adFreeTime.time;
		// The array itself is stored, so callers must call this before play for the board to
		// count.
		progress.gems = gems;
		return progress;
	}

	/** Starts the mode as the code does, and waits for the start banner to let go of the board. */
	static void play(GameDriver game, GameMode mode, boolean freshRun)
	{
		JewelsGame.instance.showStageScreen();
		GameStage.current().startLevel(mode, freshRun);
		ready(game);
	}

	static void ready(GameDriver game)
	{
		// Steps until the stage reports idle; the assert then also requires it to be active.
		game.until(() -> GameStage.current().isIdle());
		assertTrue(GameStage.current().isActive() && GameStage.current().isIdle());
	}

	static StageScreen screen()
	{
		return JewelsGame.instance.getStageScreen();
	}

	/** No match and no move. */
	static int[][] stuck()
	{
		int[][] gems = new int[8][8];
		for (int i = 0; i < 64; i++)
		{
			// Cell (c,r) holds (c + r) mod 7, so neighbours differ by 1: column 0 reads 0 to 6,
			// then 0.
			gems[i / 8][i % 8] = (i / 8 + i % 8) % 7;
		}
		return gems;
	}

	/** One move: swapping (1,2) with (2,2) lines up colour 1 in column 1, rows 0 to 2. */
	static int[][] oneMove()
	{
		int[][] gems = new int[8][8];
		for (int i = 0; i < 64; i++)
		{
			// Cell (c,r) holds (c + 3r) mod 7. Column 1 reads 1 and then 4, changed below to 1.
			// gems[2][2] is (2 + 6) mod 7 = 1, and swapping it with gems[1][2], which is 0, makes
			// three 1s.
			gems[i / 8][i % 8] = (i / 8 + 3 * (i % 8)) % 7;
		}
		gems[1][1] = 1;
		return gems;
	}

	static int[][] colours()
	{
		int[][] colours = new int[8][8];
		for (int i = 0; i < 64; i++)
		{
			Jewel jewel = GameStage.current().getGrid().getCell(i / 8, i % 8).getPiece();
			// An empty cell gives -1, which no board built from values 0 to 6 can match.
			colours[i / 8][i % 8] = jewel == null ? -1 : jewel.getColorBits();
		}
		return colours;
	}

	/** How many log lines contain the text. */
	static long timesLogged(String text)
	{
		// Counts every matching line since the test began, so tests compare before and after
		// counts or check for more than zero.
		return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(text)).count();
	}

	/**
	 * Goes depth-first through the children that group.w().a(b_2.class) gives. It returns the
	 * first one of the type and recurses into children that are instances of e. It returns null if
	 * nothing matches.
	 */
	public static b_2 find(e group, Class<?> type)
	{
		for (b_2 actor : group.w().a(b_2.class))
		{
			b_2 found = type.isInstance(actor) ? actor : actor instanceof e ? find((e) actor, type) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}
}
