/*
 * Builds the arcade level map: a tall board inside a scroll pane, with stacked background regions,
 * node sprites, path pieces repeated in bands, 300 level buttons and a closing "coming soon"
 * banner. Level positions come from levelX/levelY, which use fixed tables for the first levels and
 * then a looping table. The screen listens to its own events: tapping an unlocked button plays a
 * sound, shows the stage screen, sets the level and starts it in arcade mode, while the back key
 * returns to the menu.
 */
package com.prileren.jewels.ui.arcade;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.BaseStage;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.PressEvent;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.util.BackKeys;

public class ArcadeScreen extends BaseStage implements com.badlogic.gdx.e.a.d
{
	/**
	 * Each has 17 entries, one per path region; every band of path pieces reuses them with a 1594
	 * y shift.
	 */
	private static final int[]
			//@formatter:off
			 pathX = { 210, 340, 170,  66, 170, 340, 230, 164, 230, 340, 170, 40, 170, 340, 170, 72, 170 },
			 pathY = {   0,  44, 184, 230, 398, 438, 644, 676, 776, 828, 956, 984,1164, 1178, 1412, 1416, 1546 };
			//@formatter:on
	
	/** first few levels' X coordinates */
	private static final int[] levelXs = { 405, 332, 233, 135, 84, 166, 269, 366, 389 };
	/** first few levels' Y coordinates */
	private static final int[] levelYs = { 130, 204, 234, 261, 355, 411, 438, 464, 562 };
	/** Looping X coordinates */
	private static final int[] cycleXs = {
			//@formatter:off
			340, 245, 178, 290, 398, 328, 205,  89,  75, 215,
			360, 390, 322, 186,  91, 228, 346, 380, 270, 152,
			 86, 195, 333, 390,
			//@formatter:on
	};
	
	/** Looping Y coordinates */
	private static final int[] cycleYs = {
			//@formatter:off
			 652, 690, 766, 835, 900, 983,1004,1055,1176,1185,
			1206,1328,1428,1435,1522,1597,1680,1778,1818,1852,
			1954,2019,2060,2144,
			//@formatter:on
	};
	
	/**
	 * Levels 1 to 9 read levelXs; later levels cycle through the 24 cycleXs. Level must be at
	 * least 1, since level 0 gives index -1. Level 34: i = 33 - 9 = 24, 24 % 24 = 0, so x is 340.
	 */
	private static int levelX(int level)
	{
		int i = level - 1;
		if (i < levelXs.length) return levelXs[i];
		i -= levelXs.length;
		return cycleXs[i % cycleXs.length];
	}
	
	/**
	 * Like levelX, but each full pass of the 24 looped entries adds 1594. Level 10: i = 0, y =
	 * 652. Level 34: i = 24, y = 652 + 1594 = 2246. Level 300: i = 290, 290 % 24 = 2, 290 / 24 =
	 * 12, so y = 766 + 19128 = 19894.
	 */
	private static int levelY(int level)
	{
		int i = level - 1;
		if (i < levelYs.length) return levelYs[i];
		i -= levelYs.length;
		return cycleYs[i % cycleYs.length] + 1594 * (i / cycleYs.length);
	}
	
	/**
	 * Holds the node sprites in the order their regions were loaded.
	 */
	private com.badlogic.gdx.utils.a_2<RegionActor> nodes = new com.badlogic.gdx.utils.a_2<RegionActor>(99);
	public final GameScreen game;
	private ArcadeScrollPane scrollPane;
	private e board;
	
	public ArcadeScreen(GameScreen gameScreen)
	{
		game = gameScreen;
		
		// The screen registers itself, so its own a(c_2) sees its events.
		a(this);
		setBackgroundId(1);
		
		scrollPane = new ArcadeScrollPane(null);
		scrollPane.a(0, 0, 480, 800);
		scrollPane.a(false, false);
		a(scrollPane);
		
		board = new e();
		board.a(0, 0, 480, 20050);
		scrollPane.d(board);
		
		// background of scroll pane
		l atlas = Assets.getButtonAtlas();
		com.badlogic.gdx.utils.a_2<s> bgRegions = atlas.b("arcade_bg");
		// Background region i receives (0, i * 1000, 480, 1000), so regions follow one another
		// every 1000 in y.
		for (int i = 0; i < bgRegions.b; i++)
		{
			s region = bgRegions.a(i);
			RegionActor bg = new RegionActor(region);
			bg.a(0, i * 1000, 480, 1000);
			bg.a(com.badlogic.gdx.e.a.l.disabled);
			board.b(bg);
		}
		
		// nodes
		l nodeAtlas = Assets.getBuildingAtlas();
		com.badlogic.gdx.utils.a_2<s> nodeRegions = new com.badlogic.gdx.utils.a_2<s>(99);
		// Node regions are looked up by the names "1" to "13", in that order.
		for (int i = 1; i <= 13; i++) nodeRegions.a(nodeAtlas.b(String.valueOf(i)));
		for (int i = 0, n = nodeRegions.b; i < n; i++)
		{
			RegionActor node = new RegionActor(nodeRegions.a(i));
			node.a(com.badlogic.gdx.e.a.l.disabled);
			board.b(node);
			nodes.a(node);
		}
		
		nodes.a(0).a(0, 20F);
		nodes.a(1).a(275.0F, 230.0F);
		nodes.a(2).a(28.0F, 465.0F);
		nodes.a(3).a(305.0F, 680.0F);
		nodes.a(4).a(10.0F, 790.0F);
		nodes.a(5).a(250.0F, 985.0F);
		nodes.a(6).a(20, 1220F);
		nodes.a(7).a(330, 1435F);
		nodes.a(8).a(2.0f, 1640.0F);
		nodes.a(9).a(295.0F, 1850.0F);
		nodes.a(10).a(20.0F, 2065.0F);
		nodes.a(11).a(355.0F, 2260.0F);
		nodes.a(12).a(30, 2380.0F);
		nodes.a(13).a(235, 2585F);
		nodes.a(14).a(40.0F, 2815);
		nodes.a(15).a(275, 3045F);
		nodes.a(16).a(10, 3185F);
		nodes.a(17).a(280, 3420F);
		nodes.a(18).a(5.0F, 3650F);
		nodes.a(19).a(315, 3850.0F);
		nodes.a(20).a(0, 3965F);
		nodes.a(21).a(220, 4190.0F);
		nodes.a(22).a(30, 4395F);
		nodes.a(23).a(221, 4635F);
		nodes.a(24).a(0, 4805F);
		nodes.a(25).a(184, 5020F);
		nodes.a(26).a(0, 5235F);
		nodes.a(27).a(340, 5440.0F);
		nodes.a(28).a(0, 5560F);
		nodes.a(29).a(315, 5750F);
		nodes.a(30).a(5, 5995F);
		nodes.a(31).a(339, 6225F);
		nodes.a(32).a(3, 6380F);
		nodes.a(33).a(315, 6590F);
		nodes.a(34).a(10, 6830F);
		nodes.a(35).a(325, 7050F);
		nodes.a(36).a(0, 7145F);
		nodes.a(37).a(295, 7355F);
		nodes.a(38).a(0, 7590F);
		nodes.a(39).a(315, 7820.0F);
		nodes.a(40).a(0, 7985.0F);
		nodes.a(41).a(255, 8200F);
		nodes.a(42).a(0, 8450.0F);
		nodes.a(43).a(350, 8630F);
		nodes.a(44).a(5, 8750F);
		nodes.a(45).a(300, 8955F);
		nodes.a(46).a(150, 9180F);
		nodes.a(47).a(340, 9410.0F);
		nodes.a(48).a(40.0F, 9580);
		nodes.a(49).a(230, 9820.0F);
		nodes.a(50).a(20.0F, 10050.0F);
		nodes.a(51).a(320.0F, 10240.0F);
		nodes.a(52).a(0, 10380F);
		nodes.a(53).a(270, 10560F);
		nodes.a(54).a(85.0F, 10785F);
		nodes.a(55).a(265, 11030F);
		nodes.a(56).a(5, 11160F);
		nodes.a(57).a(233, 11390F);
		nodes.a(58).a(0, 11630F);
		nodes.a(59).a(340, 11790.0F);
		nodes.a(60).a(5.0F, 11945F);
		nodes.a(61).a(255, 12155.0F);
		nodes.a(62).a(150, 12365.0F);
		nodes.a(63).a(330, 12600F);
		nodes.a(64).a(15, 12740F);
		nodes.a(65).a(315, 12975.0F);
		nodes.a(66).a(0, 13230F);
		nodes.a(67).a(291, 13420.0F);
		nodes.a(68).a(10.0F, 13530);
		nodes.a(69).a(345, 13720.0F);
		nodes.a(70).a(40.0F, 13965);
		nodes.a(71).a(310, 14210F);
		nodes.a(72).a(0, 14355F);
		nodes.a(73).a(258, 14575F);
		nodes.a(74).a(10.0F, 14805.0F);
		nodes.a(75).a(340.0F, 15005.0F);
		nodes.a(76).a(5.0F, 15120);
		nodes.a(77).a(300, 15330F);
		nodes.a(78).a(0.0F, 15565.0F);
		nodes.a(79).a(230, 15800F);
		nodes.a(80).a(5, 15935F);
		nodes.a(81).a(310, 16155F);
		nodes.a(82).a(10, 16385F);
		nodes.a(83).a(320.0F, 16610.0F);
		nodes.a(84).a(5, 16710F);
		nodes.a(85).a(265, 16915F);
		nodes.a(86).a(150, 17155F);
		nodes.a(87).a(340, 17385F);
		nodes.a(88).a(10.0F, 17530.0F);
		nodes.a(89).a(330, 17745F);
		nodes.a(90).a(5, 17995F);
		nodes.a(91).a(340, 18175F);
		nodes.a(92).a(0, 18325F);
		nodes.a(93).a(330, 18495F);
		nodes.a(94).a(0, 18750.0F);
		nodes.a(95).a(265, 18990.0F);
		nodes.a(96).a(2, 19120F);
		nodes.a(97).a(264, 19355F);
		nodes.a(98).a(30, 19590F);
		
		// render paths between nodes
		com.badlogic.gdx.utils.a_2<s> pathRegions = atlas.b("arcade_path");
		// The path regions are repeated in 13 bands, each 1594 higher, the same period that levelY
		// adds per loop. Region p uses pathX[p] and pathY[p], so the atlas must give at most 17
		// path regions.
		for (int i = 0; i < 13; i++) for (int p = 0, n2 = pathRegions.b; p < n2; p++)
		{
			RegionActor piece = new RegionActor(pathRegions.a(p));
			piece.a(pathX[p], i * 1594 + pathY[p]);
			piece.a(com.badlogic.gdx.e.a.l.disabled);
			board.b(piece);
		}
		
		// place 300 level buttons
		for (int level = 1; level <= 300; level++)
		{
			// The position is offset by 40, half of the 80 that LevelButton passes to c(80, 80).
			final LevelButton button = new LevelButton(this, level);
			button.a(levelX(level) - 40, levelY(level) - 40);
			board.b(button);
		}
		
		RegionActor comingSoonBg = new RegionActor(atlas, "arcade_coming_soon_bg");
		comingSoonBg.a(-10, 19880);
		comingSoonBg.a(com.badlogic.gdx.e.a.l.disabled);
		board.b(comingSoonBg);
		
		RegionActor comingSoon = new RegionActor(atlas, "arcade_coming_soon");
		comingSoon.a(75, 19960);
		comingSoon.a(com.badlogic.gdx.e.a.l.disabled);
		board.b(comingSoon);
		
		// scroll to level 1
		scrollTo(0);
	}
	
	/**
	 * A back-key event plays sound 16 and returns to the menu, and false is still returned. Other
	 * events are passed to onLevelTapped only when they are PressEvents.
	 */
	@Override
	public boolean a(c_2 event)
	{
		if (event instanceof PressEvent && onLevelTapped((PressEvent) event)) return true;
		else if (BackKeys.isBackKeyEvent(event))
		{
			AudioManager.playSound(16);
			game.showMenu();
		}
		return false;
	}
	
	/**
	 * Presses on anything but a LevelButton are ignored. A locked button only plays sound 18. For
	 * an unlocked one, the level goes into GameState before startLevel is called.
	 */
	private boolean onLevelTapped(PressEvent event)
	{
		if (event.d() instanceof LevelButton)
		{
			LevelButton button = (LevelButton) event.d();
			if (button.isUnlocked())
			{
				AudioManager.playSound(17);
				
				// The stage screen is prepared and shown before the level is set and started.
				JewelsGame.instance.getStageScreen().showPlay();
				JewelsGame.instance.showStageScreen();
				
				// setup game
				GameState.setLevel(button.getLevel());
				GameStage.current().startLevel(GameMode.Arcade, true);
			}
			else AudioManager.playSound(18);
		}
		return false;
	}
	
	/**
	 * With H = board.l(): y below 400 gives H - 800, y above H - 400 gives 0, and otherwise H - y
	 * - 400. For H 20050 and y 1000 that is 18650. The same value goes to both n and p.
	 */
	private void scrollTo(float y)
	{
		float scrollY;
		if (y < 400) scrollY = board.l() - 800;
		else if (y > board.l() - 400) scrollY = 0;
		else scrollY = board.l() - y - 400;
		
		scrollPane.n(scrollY);
		scrollPane.p(scrollY);
	}
	
}
