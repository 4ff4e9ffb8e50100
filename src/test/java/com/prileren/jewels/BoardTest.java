package com.prileren.jewels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.effect2.FloatText;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.ModeProgress;
import com.prileren.jewels.ui.GameOverScreen;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.ModesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Playing the board. Boards are laid in through the code's own calls: arcade ones
 * with GameBoard.setGems, as the tutorials do, and Classic/Time ones as the save file keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class BoardTest
{
	/** No run and no move in seven colours; (c + 2r) % 7. */
	private static final String[] SEVEN = { "01234560", "56012345", "34560123", "12345601", "60123456",
		"45601234", "23456012", "01234560" };

	/** SEVEN with (4,3) turned to 2: moving (5,2) up matches (3,3), (4,3) and (5,3). */
	private static final String[] MATCH_AT_3_3 = { "01234560", "56012345", "34560123", "12345601",
		"60122456", "45601234", "23456012", "01234560" };

	private final GameDriver game = new GameDriver().toTitle();
	private GameStage stage;
	private GameBoard grid;

	/**
	 * Starts an arcade level through GameStage.startLevel and lays in a known board with
	 * GameBoard.setGems. Rows are given top first; rows above the board's eight are the colours that
	 * fall in next; '.' is a cell that takes no jewel (a box).
	 */
	private void arcade(int level, String... rows)
	{
		GameState.setLevel(level);
		start(GameMode.Arcade);
		grid.reset();
		grid.loadLayout(LevelConfig.layoutFor(level));
		int[][] columns = new int[8][];
		for (int c = 0; c < 8; c++)
		{
			StringBuilder column = new StringBuilder();
			for (int r = rows.length; --r >= 0; )
			{
				column.append(rows[r].charAt(c));
			}
			columns[c] = column.toString().replace(".", "").chars().map(ch -> ch - '0').toArray();
		}
		grid.setGems(columns);
		grid.refresh();
		ready();
	}

	/** Starts Classic or Time on a saved board; specials are (column, row, type) triples. */
	private void saved(GameMode mode, int[] specials, String... rows)
	{
		int[][] gems = new int[8][8];
		for (int c = 0; c < 8; c++)
		{
			for (int r = 0; r < 8; r++)
			{
				gems[c][r] = rows[7 - r].charAt(c) - '0';
			}
		}
		for (int i = 0; i < specials.length; i += 3)
		{
			gems[specials[i]][specials[i + 1]] |= specials[i + 2] << 4;
		}
		JewelsGame.adFreeTime.setMode(mode);
		ModeProgress progress = mode == GameMode.Classic ? JewelsGame.adFreeTime.classic : JewelsGame.adFreeTime.time;
		progress.reset();
		progress.gems = gems;
		start(mode);
		ready();
	}

	private void start(GameMode mode)
	{
		JewelsGame.instance.showStageScreen();
		stage = GameStage.current();
		stage.startLevel(mode, mode == GameMode.Arcade);
		grid = stage.getGrid();
	}

	/** Runs until the opening banner lets go of the board. */
	private void ready()
	{
		for (int i = 0; i < 40 && !stage.isIdle(); i++)
		{
			game.run(0.25f);
		}
		game.run(0.25f);
	}

	private Jewel at(int c, int r)
	{
		return grid.getCell(c, r).getPiece();
	}

	private float y(int r)
	{
		return grid.j() + 30 + r * 60;
	}

	private void drag(int c1, int r1, int c2, int r2)
	{
		game.drag(c1 * 60 + 30, y(r1), c2 * 60 + 30, y(r2));
	}

	/** Runs until jewels are being cleared, then a few frames more for what they set off. */
	private String cleared()
	{
		for (int i = 0; i < 100 && marked().matches("(?s)[-.\\n]*"); i++)
		{
			game.run(0.02f);
		}
		game.run(0.05f);
		return marked();
	}

	/** The board, top row first: '.' a jewel at rest, the type of a jewel being cleared, '-' none. */
	private String marked()
	{
		StringBuilder s = new StringBuilder();
		for (int r = 8; --r >= 0; )
		{
			for (int c = 0; c < 8; c++)
			{
				Jewel jewel = at(c, r);
				s.append(jewel == null ? '-' : jewel.isSpecial() ? Character.forDigit(jewel.getType(), 10) : '.');
			}
			s.append('\n');
		}
		return s.toString();
	}

	/** The score text floating up from a match, or null when none is on show. */
	private FloatText floatScore()
	{
		return (FloatText) ModesTest.find(stage.f(), FloatText.class);
	}

	/** The alpha the batch has when the floating score draws its digits. */
	private float floatScoreAlpha()
	{
		float[] alpha = { -1 };
		floatScore().a(new i()
		{
			@Override
			public void a(s glyph, float x, float y)
			{
				alpha[0] = e().r;
			}
		}, 1);
		return alpha[0];
	}

	private static String rows(String... rows)
	{
		return String.join("\n", rows) + "\n";
	}

	private int ice()
	{
		int n = 0;
		for (int c = 0; c < 8; c++)
		{
			for (int r = 0; r < 8; r++)
			{
				n += grid.getCell(c, r).getPropState() == 2 ? 1 : 0;
			}
		}
		return n;
	}

	private static String log()
	{
		StringBuilder s = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
		{
			s.append(item.msg).append('\n');
		}
		return s.toString();
	}

	// select and swap (level 8 has walls between columns 3 and 4 and rows 3 and 4)
	@Test
	public void swapStaysOnlyWhenItMatches()
	{
		arcade(8,
			"40123401",
			"03401234",
			"01234012",
			"34012340",
			"12340423",
			"40124401",
			"23401234",
			"01234012");
		Jewel a = at(1, 1), b = at(2, 1);
		drag(1, 1, 2, 1);
		assertSame(b, at(1, 1));
		game.run(1);
		assertSame(a, at(1, 1));

		Jewel wall = at(3, 3), wall2 = at(5, 3);
		drag(3, 3, 4, 3);
		drag(5, 3, 5, 4);
		assertSame(wall, at(3, 3));
		assertSame(wall2, at(5, 3));
		assertEquals(20, GameState.remainingMoves);

		Jewel above = at(4, 4);
		game.tap(4 * 60 + 30, y(2));
		game.tap(4 * 60 + 30, y(3));
		game.run(2);
		assertEquals(19, GameState.remainingMoves);
		assertEquals(50, GameState.score);
		assertSame(above, at(4, 3));
	}

	// match, clear, score: 4 in a row, 5 in a column and a crossing leave their specials
	@Test
	public void longRunsAndCrossingsLeaveTheirSpecials()
	{
		arcade(44,
			"40123401",
			"23401234",
			"01234012",
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01232012",
			"34012340",
			"12340220",
			"40122401",
			"23001230",
			"00204010");
		drag(2, 1, 2, 0);
		// the score floats up and fades out; the next one, from the pool, starts opaque
		assertTrue(game.until(() -> floatScore() != null && floatScore().s().r < 0.9f));
		assertEquals(floatScore().s().r, floatScoreAlpha(), 0.001f);
		game.run(2.5f);
		assertEquals(100, GameState.score);
		drag(6, 2, 7, 2);
		assertTrue(game.until(() -> floatScore() != null));
		assertEquals(1, floatScoreAlpha(), 0);
		game.run(2.5f);
		assertEquals(300, GameState.score);
		drag(4, 2, 4, 3);
		game.run(2.5f);
		assertEquals(400, GameState.score);
		assertEquals(3, at(2, 0).getType());
		assertEquals(4, at(7, 0).getType());
		assertEquals(1, at(4, 3).getType());
		assertTrue(log().contains("match_more.ogg"));
	}

	// gravity, refill and cascades: the refills match four times by themselves, praised at 3
	// and 5, and the fifth match in a row seeds a cracker among the jewels falling in
	@Test
	public void fallsRefillsAndCascades()
	{
		arcade(44,
			"40140101",
			"23422234",
			"01222212",
			"34022240",
			"12322223",
			"40123401",
			"03401234",
			"01234012",
			"34012340",
			"12340423",
			"40124401",
			"23401234",
			"01234012");
		Jewel above = at(3, 4);
		drag(4, 2, 4, 3);
		game.run(7);
		assertSame(above, at(3, 3));
		assertEquals(750, GameState.score);
		assertEquals("401", "" + at(3, 7).getColorBits() + at(4, 7).getColorBits() + at(5, 7).getColorBits());
		assertTrue(("" + at(3, 7).getType() + at(4, 7).getType() + at(5, 7).getType()).matches("0*90*"));
		String log = log();
		assertTrue(log.contains("good.ogg") && log.contains("perfect.ogg"));
	}

	// a run whose first jewel is still falling waits for it; here the 4 it makes leaves a
	// lightning rather than clearing as a 3 without it
	@Test
	public void cascadeWaitsForItsFirstJewelToLand()
	{
		arcade(44,
			"40123401",
			"23401234",
			"01234012",
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01234012",
			"30012340",
			"11040123",
			"41100401",
			"10101234",
			"01234012");
		drag(1, 0, 1, 1);
		game.run(3);
		assertEquals(1, at(1, 1).getType());
		assertEquals(3, at(1, 2).getType());
		assertEquals(250, GameState.score);
	}

	// no more matches: arcade reshuffles into a board with a move
	@Test
	public void noMoreMatchesReshufflesArcade()
	{
		arcade(44,
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01234012",
			"34012340",
			"12340423",
			"40124401",
			"23401234",
			"01234012");
		drag(4, 2, 4, 3);
		game.run(2);
		assertFalse(grid.hasPossibleMove());
		game.run(5);
		String log = log();
		int banner = log.indexOf("no_more_matches.ogg");
		assertTrue(banner > 0 && log.indexOf("shuffle.ogg", banner) > 0);
		assertTrue(grid.hasPossibleMove());
		assertSame(stage, stage.controller.getCurrentState());
	}

	// no more matches: when no reshuffle can give a move either (a board of objects), Time is lost and logged
	@Test
	public void noMoreMatchesWithNoReshuffleLosesTime()
	{
		int[] objects = new int[3 * 64];
		for (int i = 0; i < 64; i++)
		{
			objects[3 * i] = i / 8;
			objects[3 * i + 1] = i % 8;
			objects[3 * i + 2] = 14;
		}
		saved(GameMode.Time, objects, SEVEN);
		game.run(6);
		assertTrue(log().contains("no_solve"));
		assertTrue(stage.controller.getCurrentState() instanceof GameOverScreen);
		assertTrue(JewelsGame.adFreeTime.time.lose);
	}

	// specials: each clears what it should when set off
	@Test
	public void specialsClearWhatTheyShould()
	{
		saved(GameMode.Classic, new int[] { 3, 3, 1 }, MATCH_AT_3_3);
		drag(5, 2, 5, 3);
		assertEquals(rows(
			"...0....",
			"...0....",
			"...0....",
			"...0....",
			"00010000",
			"...0....",
			"...0....",
			"...0...."), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 9 }, MATCH_AT_3_3);
		drag(5, 2, 5, 3);
		assertEquals(rows(
			"........",
			"........",
			"........",
			"..000...",
			"..0900..",
			"..000...",
			"........",
			"........"), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 4 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"...0....",
			".....0..",
			"0......0",
			"..0.....",
			"...40...",
			"......0.",
			".0......",
			"...0...."), cleared());

		saved(GameMode.Time, new int[] { 3, 3, 8 }, MATCH_AT_3_3);
		int progress = JewelsGame.adFreeTime.time.levelProgress;
		drag(5, 2, 5, 3);
		game.run(1.5f);
		assertTrue(JewelsGame.adFreeTime.time.levelProgress - progress >= 200);
	}

	// special with special
	@Test
	public void specialPairsCombine()
	{
		saved(GameMode.Classic, new int[] { 3, 3, 1, 4, 3, 1 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"..000...",
			"..000...",
			"..000...",
			"00000000",
			"0001-000",
			"00000000",
			"..000...",
			"..000..."), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 1, 4, 3, 3 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"...00...",
			"...00...",
			"...00...",
			"...00...",
			"0001-000",
			"...00...",
			"...00...",
			"...00..."), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 2, 4, 3, 3 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"...0....",
			"...0....",
			"...0....",
			"...0....",
			"0002.000",
			"...0....",
			"...0....",
			"...0...."), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 4, 4, 3, 1 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"...1....",
			".....1..",
			"1......1",
			"..1.....",
			"...41...",
			"......1.",
			".1......",
			"...1...."), cleared());

		saved(GameMode.Classic, new int[] { 3, 3, 4, 4, 3, 4 }, SEVEN);
		drag(3, 3, 4, 3);
		assertEquals(rows(
			"00000000",
			"00000000",
			"00000000",
			"00000000",
			"00044000",
			"00000000",
			"00000000",
			"00000000"), cleared());
	}

	// ice: blocks swaps, breaks next to a match (+50 each), spreads after a move that broke none
	@Test
	public void iceBreaksNextToMatchesAndSpreads()
	{
		arcade(7,
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01234012",
			"34012340",
			"12340123",
			"40123401",
			"23001234",
			"11230012");
		assertEquals(12, ice());
		Jewel a = at(1, 3);
		drag(1, 3, 2, 3);
		assertSame(a, at(1, 3));

		drag(4, 0, 4, 1);
		game.run(3);
		assertEquals(200, GameState.score);
		assertEquals(9, ice());
		assertTrue(log().contains("ice_break.ogg"));

		drag(2, 1, 2, 0);
		game.run(3);
		assertEquals(10, ice());
		assertTrue(log().contains("ice_freeze.ogg"));
	}

	// chains: a chained jewel neither swaps nor matches; a blast breaks the chain
	@Test
	public void chainsHoldUntilBlasted()
	{
		arcade(6,
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01234012",
			"34014340",
			"12340123",
			"40424401",
			"23441234",
			"00034012");
		Jewel a = at(2, 0);
		drag(2, 0, 3, 0);
		assertSame(a, at(2, 0));

		// Row 0 starts 0 0 0 through the chain at (1,0): no match, so the 4 made here scores alone.
		drag(3, 1, 3, 2);
		game.run(2.5f);
		assertEquals(100, GameState.score);
		assertEquals(3, at(3, 2).getType());
		drag(4, 4, 3, 4);
		assertEquals(rows(
			"...0....",
			"...0....",
			"...0....",
			"...0....",
			"...0....",
			"...3....",
			"...0....",
			"...0...."), cleared());
		game.run(1);
		assertEquals(0, grid.getCell(3, 0).getPropState());
		assertEquals(1, grid.getCell(1, 0).getPropState());
		assertTrue(log().contains("chain_break.ogg"));
	}

	// boxes: hold no jewel, break next to a match (+50 each) and let jewels fall in
	@Test
	public void boxesBreakNextToMatches()
	{
		arcade(15,
			"34012340",
			"12340123",
			"40123401",
			"23401234",
			"01234012",
			"34012340",
			"12340123",
			"40120401",
			"23001234",
			"........");
		assertEquals(null, at(2, 0));
		drag(4, 2, 4, 1);
		game.run(2);
		assertEquals(200, GameState.score);
		assertEquals(0, grid.getCell(2, 0).getPropState());
		assertEquals("121", "" + at(2, 0).getColorBits() + at(3, 0).getColorBits() + at(4, 0).getColorBits());
		assertEquals(3, grid.getCell(1, 0).getPropState());
		assertEquals(null, at(1, 0));
		assertTrue(log().contains("box_break.ogg"));
	}
}
