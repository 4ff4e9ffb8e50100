package com.prileren.jewels.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prileren.jewels.GameDriver;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.state.GameState;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The arcade tutorials after level 1: each step's tip, and the moves or touches that lead back to play. */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest
{
	@Test
	public void levelTwoAndThreeTutorialsShowTheirTipsAndGoOnAfterTheScriptedMoves() throws Exception
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		start(game, 2);
		assertStep(Tutorial2Stage.class, 2);
		move(game, 4, 4, 5, 4); // four in column 5
		assertStep(TutorialStepTwo.class, 3);
		move(game, 1, 2, 2, 2); // three in row 2 and three in column 2
		assertTrue(top() instanceof GameStage);

		start(game, 3);
		assertStep(Tutorial3Stage.class, 4);
		move(game, 2, 3, 3, 3); // five in column 3
		assertStep(Tutorial31Step.class, 5);
		move(game, 3, 1, 4, 1); // the hyper jewel with its neighbour
		assertTrue(top() instanceof GameStage);
	}

	@Test
	public void levelFourTutorialTakesThreeMovesBackToPlay() throws Exception
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		start(game, 4);
		assertStep(TutorialStepFour.class, 6);
		move(game, 3, 2, 3, 3); // four in row 2, dragged against the tip's way
		assertEquals(3, GameStage.current().getGrid().getCell(3, 2).getPiece().getType()); // the special where the swap put its jewel
		assertStep(TutorialStepFive.class, 7);
		move(game, 4, 1, 4, 2); // an L at (4,2)
		assertStep(Tutorial32Step.class, 8);
		move(game, 3, 2, 4, 2); // the two special jewels together
		assertTrue(top() instanceof GameStage);
		assertEquals(17, GameState.remainingMoves);
	}

	@Test
	public void levelFiveTenAndNineteenTipsHoldTouchesWhileTheBoardFadesInThenGoOnATouchOrBack() throws Exception
	{
		GameDriver game = new GameDriver().toTitle().toMap();
		start(game, 5);
		assertStep(Level5Tutorial.class, 9);
		game.tap(240, 100);
		game.run(1);
		assertTrue(top() instanceof GameStage);

		start(game, 10);
		assertStep(Level10Tutorial.class, 10);
		assertEquals(14, GameStage.current().getGrid().getCell(2, 7).getPiece().getType()); // the object under the open cell
		game.tap(240, 100);
		game.run(1);
		assertTrue(top() instanceof GameStage);

		start(game, 19);
		assertStep(Level19Tutorial.class, 11);
		game.back();
		game.run(1);
		assertTrue(top() instanceof GameStage);
	}

	/** Starts an arcade level as its map button does; a touch while the board fades in is held. */
	private static void start(GameDriver game, int level)
	{
		JewelsGame.instance.getStageScreen().showPlay();
		JewelsGame.instance.showStageScreen();
		GameState.setLevel(level);
		GameStage.current().startLevel(GameMode.Arcade, true);
		game.run(1);
		game.tap(240, 100);
		game.run(2.5f);
	}

	/** Drags one cell's jewel onto its neighbour and lets the board settle. */
	private static void move(GameDriver game, int c1, int r1, int c2, int r2)
	{
		game.drag(30 + 60 * c1, 183 + 60 * r1, 30 + 60 * c2, 183 + 60 * r2);
		game.run(3);
	}

	private static void assertStep(Class<?> step, int tip) throws ReflectiveOperationException
	{
		LevelStage stage = (LevelStage) top();
		Field index = GuideTipsActor.class.getDeclaredField("tipIndex");
		index.setAccessible(true);
		assertEquals(step, stage.currentStep.getClass());
		assertEquals(tip, index.get(stage.tips));
	}

	private static Object top()
	{
		return JewelsGame.instance.getStageScreen().getCurrentState();
	}
}
