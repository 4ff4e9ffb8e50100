/*
 * Drives the arcade through GameDriver under Robolectric: it taps and drags screen points, then
 * reads GameState, the save in JewelsGame.adFreeTime and the sound names in the log. Most tests
 * enter a level through play, which marks it unlocked and taps its map button, or through
 * startByCode for levels off the map's first page. Many tests set GameState fields such as moves,
 * flips or score directly, then run the game so its own checks react to them. The move helper
 * finds a matching swap on the live board, so the tests do not depend on which jewels a level
 * deals.
 */
package com.prileren.jewels;

import static com.prileren.jewels.GameDriver.logged;
import static com.prileren.jewels.GameDriver.swapMatches;
import static com.prileren.jewels.GameDriver.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.SaveData;
import com.prileren.jewels.ui.GameOverScreen;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.LevelStage;
import com.prileren.jewels.ui.PauseMenu;
import com.prileren.jewels.ui.WinDialog;
import com.prileren.jewels.ui.arcade.LevelButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The arcade: level map, starting levels, limits, goals, level complete, win and game over. */
@RunWith(RobolectricTestRunner.class)
public class ArcadeTest
{
	@Test
	public void mapOpensLevelOneOnlyAndScrollsByDraggingWithoutStartingALevel()
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		// The map holds one button for each of the 300 levels, counted through nested groups.
		assertEquals(300, levelButtons(view()));
		LevelButton first = (LevelButton) actorAt(405, 130);
		assertEquals(1, first.getLevel());
		assertTrue(first.isUnlocked());
		// (332, 204) is a locked button; lockedLevelPlaysOnlyTheLockedSound taps the same point.
		assertFalse(((LevelButton) actorAt(332, 204)).isUnlocked());

		// Dragging from the level 1 button must scroll rather than start it: no button2 sound,
		// still the map, and a different actor under the starting point.
		game.drag(405, 130, 405, 20);
		game.run(1);
		assertTrue(game.screen() instanceof GameScreen);
		assertFalse(logged("button2"));
		assertNotEquals(first, actorAt(405, 130));
	}

	@Test
	public void lockedLevelPlaysOnlyTheLockedSound()
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		ShadowLog.clear();
		game.tap(332, 204);
		assertTrue(logged("locked.ogg"));
		assertFalse(logged("button2"));
		assertTrue(game.screen() instanceof GameScreen);
	}

	@Test
	public void unlockedLevelStartsWithItsGoalBannerLimitAndGoal()
	{
		// Level 8 is a score level, since 8 % 4 picks MovesScore, so its limit is 20 + 8 / 20 = 20
		// moves and its goal 1000 + 5 * 8 = 1040.
		GameDriver game = play(8, 366, 464);
		assertTrue(game.screen() instanceof StageScreen);
		assertEquals(8, GameState.level);
		assertEquals(LevelConfig.getLimit(8), GameState.remainingMoves);
		assertEquals(LevelConfig.getGoalScore(8), GameState.goalScore);
		assertTrue(shown(GameStage.current(), "ArcadeGoalBanner"));
		// After three seconds the ready-go sound has played, the goal banner is gone and GameStage
		// is on top.
		game.run(3);
		assertTrue(logged("ready_go"));
		assertFalse(shown(GameStage.current(), "ArcadeGoalBanner"));
		assertTrue(top() instanceof GameStage);
	}

	@Test
	public void timeLevelClockRunsOnlyInPlayWarnsNearTheEndAndRunsOut()
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		// Level 19 is the first TimeFlip level (19 % 4 is 3), with 60 + 40 * 1 = 100 seconds.
		startByCode(19);
		game.run(3);
		game.tap(240, 100); // the level 19 tip goes on a touch
		game.run(1);
		float left = GameState.remainingTime;
		game.run(2);
		// The clock lost about two seconds of play, within 0.2 s.
		assertEquals(left - 2, GameState.remainingTime, 0.2f);

		game.tap(240, 752); // pause
		assertTrue(top() instanceof PauseMenu);
		left = GameState.remainingTime;
		game.run(2);
		// While the pause menu is on top the clock does not move.
		assertEquals(left, GameState.remainingTime, 0.001f);
		game.tap(239, 643); // resume

		// With 12 seconds left, two seconds of play reach the warning sound; until then waits for
		// the clock to run out into game over.
		GameState.remainingTime = 12;
		ShadowLog.clear();
		game.run(2);
		assertTrue(logged("warning.ogg"));
		assertTrue(game.until(() -> top() instanceof GameOverScreen));
		assertTrue(logged("out_of_time.ogg"));
	}

	@Test
	public void flipGoalCountsBricksClearedByMatches()
	{
		GameDriver game = play(5, 84, 355);
		game.run(3);
		game.tap(240, 100); // the level 5 tip goes on a touch
		// Level 5 % 3 is 2, so bricks fill ring 2 and inward: the 4 by 4 middle block, 16 bricks.
		assertEquals(16, GameState.goalFlip);
		// At most 20 matching moves are tried until the first brick flips; move returning false
		// would mean the board had no matching swap.
		for (int i = 0; i < 20 && GameState.currentFlip == 0; i++)
		{
			assertTrue(move(game));
			game.run(2);
		}
		assertTrue(GameState.currentFlip > 0);
		assertTrue(logged("flip.ogg"));
	}

	@Test
	public void objectAtTheCollectRowFliesOffIsCountedAndTheNextAppears()
	{
		// Level 10 is the first object level, and its side columns are holes, so only columns 1 to
		// 6 hold jewels.
		GameDriver game = play(10, 340, 652);
		game.run(3);
		game.tap(240, 100); // the level 10 tip goes on a touch
		game.run(1);
		GameBoard grid = GameStage.current().getGrid();
		// Turning the bottom-row piece into type 14 counts object 1 within the next second of
		// play.
		grid.getCell(4, 0).getPiece().setType(14);
		game.run(1);
		assertEquals(1, GameState.fellObject1);
		assertTrue(logged("object_fell.ogg"));
		// Up to five moves give the next object, type 15, a chance to appear.
		for (int i = 0; i < 5 && findType(grid, 15) == null; i++)
		{
			assertTrue(move(game));
			game.run(2);
		}
		assertNotNull(findType(grid, 15));
	}

	@Test
	public void levelCompleteGivesTheBonusThenSavesStarsAndUnlocksTheNext()
	{
		GameDriver game = play(5, 84, 355);
		for (int i = 0; i < 4; i++)
		{
			// Levels 1 to 4 get a star each, as if won; the arrays are 0-based, so index 4 below
			// is level 5.
			JewelsGame.adFreeTime.stars[i] = 1;
		}
		JewelsGame.adFreeTime.rated = true;
		game.run(3);
		game.tap(240, 100); // the level 5 tip goes on a touch
		// Meeting the flip goal with three moves left triggers level complete, and the moves left
		// earn the bonus.
		GameState.remainingMoves = 3;
		GameState.currentFlip = GameState.goalFlip;
		game.run(2);
		assertTrue(logged("level_complete.ogg"));
		assertTrue(game.until(() -> top() instanceof WinDialog));
		assertTrue(logged("bonus.ogg"));
		assertTrue(GameState.score >= 3000);
		SaveData save = JewelsGame.adFreeTime;
		// With the bonus the score is at least 3000, past twice level 5's goal of 1025, so
		// getStarCount gives 3.
		assertEquals(LevelConfig.getStarCount(5, GameState.score), save.stars[4]);
		assertEquals(GameState.score, save.scores[4]);
		// unlocked[5] is level 6, whose map button is checked at (166, 411) after Menu.
		assertEquals(1, save.unlocked[5]);
		game.run(3.5f);
		game.tap(239, 213); // Menu
		assertTrue(((LevelButton) actorAt(166, 411)).isUnlocked());
	}

	@Test
	public void winDialogShowsTheRatePromptWhichClosesThenContinueStartsTheNextLevel()
	{
		// Level 9 is MovesFlip; winning it raises the first rate prompt, flagged in save.rate1.
		GameDriver game = play(9, 389, 562);
		game.run(3);
		win(game);
		assertTrue(top() instanceof WinDialog);
		game.run(3.5f);
		assertTrue(JewelsGame.adFreeTime.rate1);
		game.tap(406, 598); // close the prompt
		// Continue starts level 10, whose limit is 20 + 5 * (1 + 1) = 30 moves.
		game.tap(239, 413); // Continue
		game.run(1);
		assertEquals(10, GameState.level);
		assertEquals(LevelConfig.getLimit(10), GameState.remainingMoves);
	}

	@Test
	public void ratePromptOnlyOnItsLevelsItsOkRatesAndWinRestartAndMenuWork()
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		// Level 11 is a score level, because TimeFlip waits for level 19, and winning it raises no
		// rate prompt.
		startByCode(11);
		game.run(3);
		win(game);
		game.run(3.5f);
		SaveData save = JewelsGame.adFreeTime;
		assertFalse(save.rate1 || save.rate2 || save.rate3);
		game.tap(239, 313); // Restart
		assertEquals(11, GameState.level);
		assertTrue(top() instanceof GameStage);

		// Level 32 raises the second rate prompt; its OK sets rated and starts another activity.
		startByCode(32);
		game.run(3);
		win(game);
		game.run(3.5f);
		assertTrue(save.rate2);
		game.tap(240, 291); // OK
		game.run(0.5f);
		assertTrue(save.rated);
		assertNotNull(org.robolectric.Shadows.shadowOf(game.activity).getNextStartedActivity());
		game.tap(239, 213); // Menu
		assertTrue(game.screen() instanceof GameScreen);
	}

	@Test
	public void outOfMovesShowsItsBannerThenGameOverWhoseRestartRefillsTheMoves()
	{
		GameDriver game = play(9, 389, 562);
		game.run(3);
		// With one move left, a single matching move spends the last one and leads to out of
		// moves.
		GameState.remainingMoves = 1;
		assertTrue(move(game));
		assertTrue(game.until(() -> top() instanceof GameOverScreen));
		assertTrue(logged("out_of_moves.ogg"));
		// The first Restart tap lands before the screen accepts input and does nothing; after 3.2
		// seconds it restarts with level 9's 15 + 12 * 1 = 27 moves.
		game.tap(239, 388); // Restart, before the lock time is over
		assertTrue(top() instanceof GameOverScreen);
		game.run(3.2f);
		game.tap(239, 388);
		assertTrue(top() instanceof GameStage);
		assertEquals(LevelConfig.getLimit(9), GameState.remainingMoves);
		assertFalse(GameState.lose);
	}

	@Test
	public void gameOverMenuLeavesToTheMap()
	{
		GameDriver game = play(8, 366, 464);
		game.run(3);
		// No moves and an unreachable goal score force game over without a move being played.
		GameState.remainingMoves = 0;
		GameState.goalScore = Integer.MAX_VALUE;
		assertTrue(game.until(() -> top() instanceof GameOverScreen));
		game.run(3.2f);
		game.tap(239, 248);
		assertTrue(game.screen() instanceof GameScreen);
		// Leaving by Menu also takes the save out of arcade mode.
		assertFalse(JewelsGame.adFreeTime.isArcadeMode());
	}

	@Test
	public void levelOneTutorialIgnoresClosedCellsAndAdvancesOnTheMoveThenATouch()
	{
		// Level 1 is a score level with 20 moves, and rows 0 and 7 are holes.
		GameDriver game = play(1, 405, 130);
		game.run(3);
		com.badlogic.gdx.scenes.scene2d.Stage tutorial = top();
		assertTrue(tutorial instanceof LevelStage);
		// (330, 363) is cell (5, 3) and (390, 363) is cell (6, 3), by the same 60-pixel grid that
		// move uses.
		game.drag(330, 363, 390, 363); // a matching swap outside the open cells
		game.run(1);
		assertEquals(20, GameState.remainingMoves);
		game.drag(210, 243, 210, 303); // (3,1) up to (3,2)
		game.run(2);
		assertEquals(19, GameState.remainingMoves);
		assertTrue(top() == tutorial);
		// The tutorial stays on top after its move and leaves only on a touch.
		game.tap(240, 400);
		game.run(1);
		assertTrue(top() instanceof GameStage);
	}

	/** Opens the map, unlocks the level (as a won level before it would) and taps its button. */
	private static GameDriver play(int level, float x, float y)
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		// unlocked is 0-based, so level n is index n - 1.
		JewelsGame.adFreeTime.unlocked[level - 1] = 1;
		game.tap(x, y);
		return game;
	}

	/** Starts a level as a level button does, for levels off the map's first page. */
	private static void startByCode(int level)
	{
		// Puts the stage screen up in its play state, sets the level, then starts it in Arcade
		// mode with true, as BoardTest does for Arcade.
		JewelsGame.instance.getStageScreen().showPlay();
		JewelsGame.instance.showStageScreen();
		GameState.setLevel(level);
		GameStage.current().startLevel(GameMode.Arcade, true);
	}

	/** Meets a flip or score goal and waits for the win dialog. */
	private static void win(GameDriver game)
	{
		// A score of three times the goal plus a full flip count meets either kind of goal, with
		// no moves left to play.
		GameState.currentFlip = GameState.goalFlip;
		GameState.score = 3 * GameState.goalScore;
		GameState.remainingMoves = 0;
		assertTrue(game.until(() -> top() instanceof WinDialog));
	}

	private static com.badlogic.gdx.scenes.scene2d.Stage top()
	{
		return JewelsGame.instance.getStageScreen().getCurrentState();
	}

	private static Object actorAt(float x, float y)
	{
		return view().a(x, y, true);
	}

	/**
	 * Counts LevelButton entries and descends into any entry of the same group type as the
	 * argument.
	 */
	private static int levelButtons(com.badlogic.gdx.e.a.e group)
	{
		int count = 0;
		com.badlogic.gdx.utils.a_2<?> children = group.w();
		for (int i = 0; i < children.b; i++)
		{
			Object child = children.a(i);
			count += child instanceof LevelButton ? 1 : child instanceof com.badlogic.gdx.e.a.e ? levelButtons((com.badlogic.gdx.e.a.e) child) : 0;
		}
		return count;
	}

	/**
	 * Looks only at the stage's top-level entries and matches them by simple class name.
	 */
	private static boolean shown(com.badlogic.gdx.e.a.j stage, String actorClass)
	{
		com.badlogic.gdx.utils.a_2<?> children = stage.f().w();
		for (int i = 0; i < children.b; i++)
		{
			if (children.a(i).getClass().getSimpleName().equals(actorClass))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans column by column and returns the first jewel of the type, or null.
	 */
	private static Jewel findType(GameBoard grid, int type)
	{
		for (int c = 0; c < 8; c++)
		{
			for (int r = 0; r < 8; r++)
			{
				Jewel gem = grid.getCell(c, r).getPiece();
				if (gem != null && gem.getType() == type)
				{
					return gem;
				}
			}
		}
		return null;
	}

	/**
	 * Gives -1 for an empty cell, a jewel that is not unlocked, or colour bits of 7 or more, so
	 * move never swaps those.
	 */
	private static int color(GameBoard grid, int c, int r)
	{
		Jewel gem = grid.getCell(c, r).getPiece();
		return gem == null || !gem.isUnlocked() || gem.getColorBits() >= 7 ? -1 : gem.getColorBits();
	}

	/** Drags the first swap of two plain jewels that makes a run of three; false when none does. */
	private static boolean move(GameDriver game)
	{
		GameBoard grid = GameStage.current().getGrid();
		int[][] colors = new int[8][8];
		for (int c = 0; c < 8; c++)
		{
			for (int r = 0; r < 8; r++)
			{
				colors[c][r] = color(grid, c, r);
			}
		}
		// Each cell is tried with its right neighbour (d = 0) and the one above (d = 1); at column
		// 7 or row 7 that neighbour is off the board and is skipped.
		for (int c = 0; c < 8; c++)
		{
			for (int r = 0; r < 8; r++)
			{
				for (int d = 0; d < 2; d++)
				{
					int c2 = c + 1 - d, r2 = r + d;
					if (c2 > 7 || r2 > 7 || colors[c][r] < 0 || colors[c2][r2] < 0)
					{
						continue;
					}
					if (swapMatches(colors, c, r, c2, r2))
					{
						// Cell centres lie 60 pixels apart from (30, 183), so cell (3, 1) is at
						// (210, 243), the point the level 1 tutorial test drags from.
						game.drag(30 + 60 * c, 183 + 60 * r, 30 + 60 * c2, 183 + 60 * r2);
						return true;
					}
				}
			}
		}
		return false;
	}
}
