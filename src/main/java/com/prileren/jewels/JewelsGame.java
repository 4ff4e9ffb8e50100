/*
 * Runs the libGDX game for the activity passed in as ActivityCallbacks. a() creates the
 * spriteBatch, shapeRenderer and a 480 by 800 camera, prepares assets and save data, and starts on
 * the loading screen; the other screens are built lazily by their getters and then reused. Each
 * show method records f() in screenStack before switching, unless f() already is its target, and
 * the back methods switch to screenStack.a() while screenStack.b is above zero. b() also feeds
 * elapsed wall-clock time into the shared adFreeTime, and c() saves progress.
 */
package com.prileren.jewels;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.glutils.o;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ar;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.BackgroundManager;
import com.prileren.jewels.h.ShopScreen;
import com.prileren.jewels.h.GameScreen;
import com.prileren.jewels.h.HelpScreen;
import com.prileren.jewels.h.LoadingScreen;
import com.prileren.jewels.h.ResultScreen;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.h.TitleScreen;
import com.prileren.jewels.state.SaveData;

public class JewelsGame extends Game
{
	/**
	 * Set in a() and again in d(), so static code can reach the running game.
	 */
	public static JewelsGame instance;

	/**
	 * Static so NotificationHelper can read lastOpenChestTime from it when picking reminder text;
	 * it is not assigned anywhere in this class.
	 */
	public static volatile SaveData adFreeTime;

	public i spriteBatch;
	public o shapeRenderer;
	public OrthographicCamera camera;
	private Array<Screen> screenStack;

	private LoadingScreen loadingScreen;
	private TitleScreen titleScreen;
	private GameScreen levelMapScreen;
	private StageScreen stageScreen;
	private HelpScreen leaderboardScreen;
	private ResultScreen optionsScreen;
	private ShopScreen helpScreen;

	/**
	 * Zero until the first b() call, which only records the time; later calls measure the gap from
	 * it.
	 */
	private long lastUpdateTime;

	public final ActivityCallbacks callbacks;

	public JewelsGame(ActivityCallbacks callbacks)
	{
		if (callbacks == null)
		{
			throw new NullPointerException();
		}
		this.callbacks = callbacks;
	}

	@Override
	public void a()
	{
		instance = this;

		ar.a();
		Gdx.d.a(true);

		spriteBatch = new i();
		shapeRenderer = new o();
		camera = new OrthographicCamera();
		camera.setToOrtho(false, 480, 800);

		Assets.dispose();
		Assets.init();
		SaveData.load();
		screenStack = new Array<Screen>();
		loadingScreen = new LoadingScreen();

		// The loading screen is set before atlas loading starts and is never recorded in
		// screenStack.
		setScreen(loadingScreen);

		Assets.loadAtlases();
	}

	@Override
	public void b()
	{
		super.b();
		AudioManager.trimSounds();

		if (lastUpdateTime == 0)
		{
			lastUpdateTime = System.currentTimeMillis();
		}
		else
		{
			long time = System.currentTimeMillis();
			long gap = time - lastUpdateTime;
			// Example: calls 16 ms apart add 16; a 3 s stall adds only 500; a clock that steps
			// back gives a gap of zero or less, adds nothing, but still resets the baseline.
			if (gap > 0)
			{
				gap = Math.min(gap, 500);
				adFreeTime.updateAdFreeTime(gap);
			}
			lastUpdateTime = time;
		}
	}

	@Override
	public void c()
	{
		super.c();
		// Runs after super.c(), so progress is saved and the background buffer released each time
		// c() is called.
		SaveData.save();
		BackgroundManager.releaseBuffer();
	}

	@Override
	public void d()
	{
		instance = this;

		// Resets instance and completes asset loading before super.d() runs.
		Assets.ensureLoaded();
		Assets.finishLoading();
		super.d();
	}

	@Override
	public void e()
	{
		super.e();

		// Calls e() only on screens that their getters have already created; loadingScreen is not
		// among them.
		if (titleScreen != null) titleScreen.e();
		if (levelMapScreen != null) levelMapScreen.e();

		if (stageScreen != null) stageScreen.e();
		if (leaderboardScreen != null) leaderboardScreen.e();
		if (helpScreen != null) helpScreen.e();
		if (optionsScreen != null) optionsScreen.e();

		Assets.dispose();
		spriteBatch.c();

		shapeRenderer.b();
	}

	public TitleScreen getTitleScreen()
	{
		if (titleScreen == null)
		{
			titleScreen = new TitleScreen();
		}
		return titleScreen;
	}

	public GameScreen getLevelMapScreen()
	{
		if (levelMapScreen == null)
		{
			levelMapScreen = new GameScreen();
		}
		return levelMapScreen;
	}

	public StageScreen getStageScreen()
	{
		if (stageScreen == null)
		{
			stageScreen = new StageScreen();
		}
		return stageScreen;
	}

	public HelpScreen getLeaderboardScreen()
	{
		if (leaderboardScreen == null)
		{
			leaderboardScreen = new HelpScreen();
		}
		return leaderboardScreen;
	}

	public ResultScreen getOptionsScreen()
	{
		if (optionsScreen == null)
		{
			optionsScreen = new ResultScreen();
		}
		return optionsScreen;
	}

	public ShopScreen getHelpScreen()
	{
		if (helpScreen == null)
		{
			helpScreen = new ShopScreen();
		}
		return helpScreen;
	}

	/**
	 * Shows the title screen and clears the screen history.
	 */
	public void showMenu()
	{
		setScreen(getTitleScreen());
		screenStack.c();
	}

	public void showLevelMap()
	{
		// Comparing by identity keeps a repeated request from recording the same screen twice in a
		// row.
		if (f() != getLevelMapScreen())
		{
			screenStack.a(f());
			setScreen(getLevelMapScreen());
		}
	}

	public void showStageScreen()
	{
		if (f() != getStageScreen())
		{
			screenStack.a(f());
			setScreen(getStageScreen());
		}
	}

	public void showLeaderboard()
	{
		if (f() != getLeaderboardScreen())
		{
			screenStack.a(f());
			setScreen(getLeaderboardScreen());
		}
	}

	public void showOptions()
	{
		if (f() != getOptionsScreen())
		{
			screenStack.a(f());
			setScreen(getOptionsScreen());
		}
	}

	public void showHelp()
	{
		if (f() != getHelpScreen())
		{
			screenStack.a(f());
			setScreen(getHelpScreen());
		}
	}

	/**
	 * Same steps as onBackPressed but reports true; goBack differs only in falling back to
	 * showMenu instead of Gdx.a.c().
	 */
	public boolean onBackKey()
	{
		if (screenStack.b > 0)
		{
			setScreen(screenStack.a());
		}
		else
		{
			Gdx.a.c();
		}
		return true;
	}

	public void onBackPressed()
	{
		if (screenStack.b > 0)
		{
			setScreen(screenStack.a());
		}
		else
		{
			Gdx.a.c();
		}
	}

	/**
	 * Returns to the previous screen, or to the title screen when there is none.
	 */
	public void goBack()
	{
		if (screenStack.b > 0)
		{
			setScreen(screenStack.a());
		}
		else
		{
			showMenu();
		}
	}
}
