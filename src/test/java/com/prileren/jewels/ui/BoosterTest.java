/*
 * Plays arcade levels 6 and 8 to check the four boosters and the hint: each booster button is
 * tapped on the HUD near the bottom of the stage, then its effect is read from the board, the
 * save's counts and the log. Board cells are tapped at 30 + 60 × column, 183 + 60 × row in stage
 * coordinates, and ModesTest.colours with GameDriver.swapMatches decides which swaps would match.
 * play starts a level and waits for it to settle; find walks the stage's actor tree for a HUD
 * button by index or for the hint arrows.
 */
package com.prileren.jewels.ui;

import static com.prileren.jewels.GameDriver.logged;
import static com.prileren.jewels.GameDriver.swapMatches;
import static com.prileren.jewels.ui.ModesTest.colours;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.e;
import com.prileren.jewels.GameDriver;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.HintActor;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.hud.ItemButton;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.SaveData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Boosters and hints in the arcade HUD. */
@RunWith(RobolectricTestRunner.class)
public class BoosterTest
{
	@Test
	public void hyperTurnsAPlainJewelIntoAHyper()
	{
		// Level 6 starts with no jewel of type 4; the button at (46, 64) makes one and spends a
		// hyper, three to two.
		GameDriver game = play(6);
		assertEquals(0, count(stage().getGrid(), 4));
		game.tap(46, 64);
		game.run(1.5f);
		assertEquals(1, count(stage().getGrid(), 4));
		assertEquals(2, JewelsGame.adFreeTime.hyperCount);
		assertTrue(logged("use_product=hyper"));
		// the count is saved when the app goes to the background
		game.controller.pause();
		SaveData.load();
		assertEquals(2, JewelsGame.adFreeTime.hyperCount);
	}

	@Test
	public void hammerBreaksThePropFirstElseSmashesTheJewel()
	{
		GameDriver game = play(6);
		GameBoard grid = stage().getGrid();
		// Arming the hammer disarms the already armed swapper.
		game.tap(433, 64);
		assertTrue(button(5).isArmed());
		game.tap(129, 64);
		assertTrue(button(3).isArmed());
		assertFalse(button(5).isArmed());
		Cell prop = null;
		// Scans all 64 cells with i / 8 as column and i % 8 as row for the first cell holding a
		// prop.
		for (int i = 0; i < 64 && prop == null; i++)
		{
			prop = grid.getCell(i / 8, i % 8).getPropState() != 0 ? grid.getCell(i / 8, i % 8) : null;
		}
		Jewel held = prop.getPiece();
		// On a prop cell the hammer only clears the prop: the same jewel stays and one hammer is
		// spent.
		game.tap(30 + 60 * prop.getColumn(), 183 + 60 * prop.getRow());
		assertEquals(0, prop.getPropState());
		assertSame(held, prop.getPiece());
		assertEquals(2, JewelsGame.adFreeTime.hammerCount);
		assertFalse(button(3).isArmed());
		// Waits for the board to settle before the second use.
		idle(game);
		game.tap(129, 64);
		Jewel jewel = grid.getCell(4, 4).getPiece();
		// (270, 423) is column 4, row 4: 30 + 240 and 183 + 240; a jewel without a prop is
		// replaced, spending the second hammer.
		game.tap(270, 423);
		assertNotSame(jewel, grid.getCell(4, 4).getPiece());
		assertEquals(1, JewelsGame.adFreeTime.hammerCount);
		assertTrue(logged("use_product=hammer"));
	}

	/** A jewel the hammer cannot smash (a hyper) is a miss: no count is spent and it stays armed. */
	@Test
	public void hammerMissKeepsTheCountAndStaysArmed()
	{
		GameDriver game = play(8);
		GameBoard grid = stage().getGrid();
		game.tap(46, 64);
		game.run(1.5f);
		// Finds the jewel the hyper button made by its type 4, with the same scan.
		Cell hyper = null;
		for (int i = 0; i < 64 && hyper == null; i++)
		{
			hyper = grid.getCell(i / 8, i % 8).getPiece().getType() == 4 ? grid.getCell(i / 8, i % 8) : null;
		}
		assertEquals(0, hyper.getPropState());
		game.tap(129, 64);
		// After the tap on it, the count stays at three and the hammer stays armed.
		game.tap(30 + 60 * hyper.getColumn(), 183 + 60 * hyper.getRow());
		game.run(1);
		assertEquals(4, hyper.getPiece().getType());
		assertEquals(3, JewelsGame.adFreeTime.hammerCount);
		assertTrue(button(3).isArmed());
	}

	@Test
	public void shufflerReshufflesTheBoard()
	{
		GameDriver game = play(6);
		// Colours read before the shuffler at (350, 64) must differ from those after it.
		int[][] before = colours();
		game.tap(350, 64);
		game.run(1.5f);
		assertFalse(Arrays.deepEquals(before, colours()));
		assertEquals(2, JewelsGame.adFreeTime.shufflerCount);
		assertTrue(logged("use_product=shuffler"));
	}

	@Test
	public void swapperKeepsASwapWithoutAMatchAndCostsNoMove()
	{
		GameDriver game = play(6);
		GameBoard grid = stage().getGrid();
		int[][] colours = colours();
		// Walks cells left to right from row 1, c wrapping after 6 since c + 1 must stay on the
		// board (c = 6, r = 1 goes to c = 0, r = 2), until a swap with the right neighbour makes
		// no match.
		int c = 0, r = 1;
		while (swapMatches(colours, c, r, c + 1, r))
		{
			c = (c + 1) % 7;
			r += c == 0 ? 1 : 0;
		}
		Jewel left = grid.getCell(c, r).getPiece(), right = grid.getCell(c + 1, r).getPiece();
		int moves = GameState.remainingMoves;
		// The swapper at (433, 64) is armed before the drag, which goes one cell, 60 units, to the
		// right.
		game.tap(433, 64);
		game.drag(30 + 60 * c, 183 + 60 * r, 90 + 60 * c, 183 + 60 * r);
		game.run(1);
		// The pieces stay swapped though nothing matched, and no move is used.
		assertSame(right, grid.getCell(c, r).getPiece());
		assertSame(left, grid.getCell(c + 1, r).getPiece());
		assertEquals(moves, GameState.remainingMoves);
		assertEquals(2, JewelsGame.adFreeTime.swapperCount);
		assertFalse(button(5).isArmed());
		assertTrue(logged("use_product=swapper"));
	}

	@Test
	public void hintButtonShowsArrowsAtAMatchingMove()
	{
		GameDriver game = play(6);
		HintActor arrows = arrows();
		assertFalse(arrows.h());
		game.tap(242, 65);
		assertTrue(arrows.h());
		// The arrows' position divided by the 60-unit cell gives column and row; a swap with some
		// neighbour must match, each neighbour checked only if it is on the board.
		int c = (int) (arrows.i() / 60), r = (int) (arrows.j() / 60);
		int[][] colours = colours();
		assertTrue(c > 0 && swapMatches(colours, c, r, c - 1, r) || c < 7 && swapMatches(colours, c, r, c + 1, r)
			|| r > 0 && swapMatches(colours, c, r, c, r - 1) || r < 7 && swapMatches(colours, c, r, c, r + 1));
	}

	/** The automatic hint comes after 8 idle seconds, and never while the hints setting is off. */
	@Test
	public void idleHintOnlyWithHintsOn()
	{
		GameDriver game = play(6);
		HintActor arrows = arrows();
		// The 10 s with hints off do not count toward the wait: 6 s after turning them on shows
		// nothing, 9 s shows the arrows.
		JewelsGame.adFreeTime.hints = false;
		game.run(10);
		assertFalse(arrows.h());
		JewelsGame.adFreeTime.hints = true;
		game.run(6);
		assertFalse(arrows.h());
		game.run(3);
		assertTrue(arrows.h());
	}

	/** Unlocks the levels below the given one through the game's own win, then starts it on the map. */
	static GameDriver play(int level)
	{
		// the map's buttons for level 6 and level 8
		GameDriver game = new GameDriver().toTitle().toLevel(level, level == 6 ? 166 : 366, level == 6 ? 411 : 464);
		// Waits for the start to settle; the stage must then be active.
		idle(game);
		assertTrue(stage().isActive());
		return game;
	}

	/** Runs frames until the goal banner has gone and no jewel moves. */
	static void idle(GameDriver game)
	{
		// until gives up after 30 s, and the assertion turns that into a failure.
		assertTrue(game.until(() -> stage().isIdle() && stage().getGrid().isIdle()));
	}

	static GameStage stage()
	{
		return GameStage.current();
	}

	private static ItemButton button(int index)
	{
		// Searches the HUD's actor tree for the ItemButton with this index.
		return (ItemButton) find(stage().f(), ItemButton.class, index);
	}

	private static HintActor arrows()
	{
		// -1 takes the first HintActor found under the board.
		return (HintActor) find(stage().getGrid(), HintActor.class, -1);
	}

	private static b_2 find(e group, Class<?> type, int index)
	{
		// Depth-first over children; an index below 0 matches any instance, otherwise the actor
		// must be an ItemButton with that index.
		for (int i = 0; i < group.w().b; i++)
		{
			b_2 actor = group.w().a(i);
			if (type.isInstance(actor) && (index < 0 || ((ItemButton) actor).index == index))
			{
				return actor;
			}
			b_2 found = actor instanceof e ? find((e) actor, type, index) : null;
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	private static int count(GameBoard grid, int type)
	{
		int n = 0;
		// Counts pieces of the type over all 64 cells, skipping cells with no piece.
		for (int i = 0; i < 64; i++)
		{
			Jewel jewel = grid.getCell(i / 8, i % 8).getPiece();
			n += jewel != null && jewel.getType() == type ? 1 : 0;
		}
		return n;
	}
}
