/*
 * Level-complete dialog. The constructor builds the scene once: a dim layer and a 480 by 800 panel
 * holding a rotating ray, four bling sprites, the frame, the score, the Continue, Restart and Menu
 * buttons with ids 12288 to 12290, three stars and a rating prompt. show must run each time the
 * dialog appears, to reset and restart the panel, star and button sequences and the elapsed clock.
 * Each frame advances elapsed, which gates both input and a one-off rating prompt, and presses
 * route by button id.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.math.b;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.actions.RotateAction;
import com.prileren.jewels.ui.actions.SoundAction;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.pager.TextButton;
import com.prileren.jewels.util.BackKeys;

public class WinDialog extends BaseStage implements d {
	/**
	 * Parallel arrays for the four bling sprites, indexed by the constructor's bling loop; their
	 * length must stay equal to blingCount.
	 */
	private final static float[] starBlingX = {79, 133, 284, 363};
	private final static float[] starBlingY = {693, 666, 688, 674};
	private final static float[] starBlingDelay = {0.15f, 0, 0.15f, 0};
	private final static float[] starBlingRotation = {5, 10, 0, -5};
	/**
	 * Parallel arrays for the three stars, indexed left to right; starSoundIds[i] plays when star
	 * i's sequence ends.
	 */
	private final static float[] starScales = {0.8f, 1.0f, 0.8f};
	private final static float[] starRotations = {15, 0, -15};
	private final static float[] starX = {67, 179, 291};
	private final static float[] starY = {587, 608, 587};
	private final static int[] starSoundIds = {21, 22, 23};

	/**
	 * Index 0 gives 155 (Menu), 1 gives 255 (Restart), 2 gives 355 (Continue), and 3 gives 455,
	 * which the +15 turns into 470 for the score.
	 */
	private static int buttonY(int index) {
		return 155 + index * 100;
	}

	public final StageScreen game;

	// Variables
	private float elapsed;

	// Actors
	private FadeOverlay dimmer;
	private e panel;
	private ScoreDisplay scoreLabel;
	private TextButton continueButton;
	private TextButton restartButton;
	private TextButton menuButton;
	private RegionActor[] stars;
	private RateDialog rateDialog;

	public WinDialog(final StageScreen game) {
		this.game = game;
		this.a(this);

		// Create dim layer
		dimmer = new FadeOverlay(0.7f);
		this.a(dimmer);

		// Panel
		panel = new e();
		panel.c(480, 800);
		panel.d(240, 400);
		this.a(panel);

		l menuAtlas = Assets.getMenuAtlas();

		// The ray and bling are added after this actor and before the AlphaBlendActor below. Any
		// other sprite meant to share their placement must go between the two.
		panel.b(new AdditiveBlendActor());

		// Rays
		{
			RegionActor ray = new RegionActor(menuAtlas, "win_ray");
			ray.a(-16, 400);
			ray.setAutoSize(false);
			ray.c(512, 512);
			ray.d(256, 256);
			ray.a(RotateAction.create(1.5f, true));
			panel.b(ray);
		}

		// Bling
		int blingCount = 4;
		for (int i = 0; i < blingCount; i++) {
			RegionActor bling = new RegionActor(menuAtlas, "win_bling");
			bling.a(starBlingX[i], starBlingY[i]);
			bling.setAutoSize(false);
			bling.c(49, 55);
			bling.d(24.5f, 27.5f);
			bling.k(starBlingRotation[i]);
			bling.a(a_2.a(
				starBlingDelay[i],
				a_2.a(
					a_2.a(a_2.b(0.7f, 0.7f, 0.15f), a_2.b(1.4f, 1.4f, 0.15f))
				)
			));
			panel.b(bling);
		}

		panel.b(new AlphaBlendActor());

		// Frame
		RegionActor frame = new RegionActor(menuAtlas, "win_frame");
		frame.a(61, 105);
		panel.b(frame);

		// Score
		RegionActor scoreBg = new RegionActor(menuAtlas, "score_bg");
		scoreBg.a(107, buttonY(3) + 15);
		panel.b(scoreBg);

		scoreLabel = new ScoreDisplay();
		scoreLabel.c(buttonY(3) + 15);
		panel.b(scoreLabel);

		// Continue and restart buttons.
		this.continueButton = ButtonFactory.createTextButton(12288, "Continue", buttonY(2));
		panel.b(continueButton);
		this.restartButton = ButtonFactory.createTextButton(12289, "Restart", buttonY(1));
		panel.b(restartButton);

		// Menu button
		this.menuButton = ButtonFactory.createTextButton(12290, "Menu", buttonY(0));
		panel.b(menuButton);

		// Stars
		n starRegion = menuAtlas.a("win_star");
		stars = new RegionActor[3];
		for (int i = 0; i < 3; i++) {
			RegionActor star = new RegionActor(starRegion, false);
			star.c(123, 120);
			star.d(61, 58);
			star.j(starScales[i]);
			star.k(starRotations[i]);
			star.a(starX[i], starY[i]);
			stars[i] = star;
			panel.b(star);
		}

		this.rateDialog = new RateDialog();
		this.a(rateDialog);
	}

	@Override
	public boolean a(c_2 event) {
		if (event instanceof PressEvent) {
			return this.handleClickEvent((PressEvent) event);
		} else if (event instanceof f) {
			return this.handleKeyEvent((f) event);
		}
		return false;
	}

	private boolean handleClickEvent(PressEvent press) {
		if (press.d() instanceof ImageButton) {
			// The click sound plays for every ImageButton press, even one whose id matches nothing
			// below.
			AudioManager.playSound(16);

			// These ids match the ones given to ButtonFactory.createTextButton in the constructor.
			switch (((ImageButton) press.d()).index) {
			// Continue advances until level 300: at level 299 it starts level 300 in Arcade mode,
			// and at 300 it finishes the round instead.
			case 12288:
				if (GameState.level < 300) {
					GameState.setLevel(GameState.level + 1);
					game.getPlayState().startLevel(GameMode.Arcade, true);
				} else {
					game.forceFinishRound();
				}
				return true;
			case 12289:
				game.getPlayState().restartLevel();
				return true;
			case 12290:
				game.forceFinishRound();
				return true;
			case 12304:
				this.onRateClicked();
				return true;
			case 12305:
				this.dismissRating();
				return true;
			}
		}

		return false;
	}

	private boolean handleKeyEvent(f keyEvent) {
		boolean handled = false;
		if (BackKeys.isBackKeyEvent(keyEvent)) {
			AudioManager.playSound(16);

			// Back first closes an open rating prompt. Only when no prompt is open does it finish
			// the round, and it does so through finishRound rather than the forceFinishRound used
			// by Menu.
			if (this.isRatingShown()) {
				this.dismissRating();
			} else {
				game.finishRound();
			}

			handled = true;
		}
		return handled;
	}

	public void show() {
		// Panel
		panel.j(0.6f);
		panel.s().r = 0;

		panel.a(a_2.b(
			a_2.a(a_2.c(1.2f, 1.2f, 0.2f, b.o), a_2.c(1.0f, 1.0f, 0.1f, b.o)), a_2.d(1.0f, 0.2f)
		));

		// Score
		scoreLabel.updateScore();

		// Stars

		for (int i = 0; i < 3; i++) {
			RegionActor star = stars[i];
			star.a(false);
			star.d();
			star.j(8);
			star.s().r = 0;
		}

		// Only the first numberOfStars stars get a sequence, and the rest keep their reset state.
		// The count must not exceed 3, or stars[i] throws ArrayIndexOutOfBoundsException.
		int numberOfStars = LevelConfig.getStarCount(GameState.level, GameState.score);
		for (int i = 0; i < numberOfStars; i++) {
			// Each sequence opens with 0.55 * i + 0.6, which gives 0.6, 1.15 and 1.7 for stars 0
			// to 2, and ends on that star's sound.
			stars[i].a(
				a_2.a(
					a_2.d(0.55f * i + 0.6f),
					a_2.a(true),
					a_2.b(
						a_2.b(0.08f, b.p),
						a_2.c(starScales[i], starScales[i], 0.35f, b.p)
					),
					SoundAction.create(starSoundIds[i])
				)
			);
		}

		this.animateButton(continueButton, 0);
		this.animateButton(restartButton, 1);
		this.animateButton(menuButton, 2);

		AudioManager.playMusic(5);
		AudioManager.playSound(20);

		this.hideRating();

		// Restarts the clock behind the 3 s rating check and the 3.1 s input gate.
		elapsed = 0;

		if (!JewelsGame.adFreeTime.isAdFree()) {
			JewelsGame.instance.callbacks.scheduleInterstitial(3000);
		}
	}

	/**
	 * The sequence opens with 0.5 * order + 1.0, so Continue, Restart and Menu get 1.0, 1.5 and
	 * 2.0.
	 */
	private static void animateButton(TextButton button, int order) {
		button.d();
		button.s().r = 0;
		button.e(1, 0);
		button.a(a_2.a(0.5f * order + 1.0f,
			a_2.b(
				a_2.d(1.0f, 0.1f),
				a_2.a(
					a_2.c(0.9f, 1.1f, 0.15f, b.o),
					a_2.c(1.1f, 0.9f, 0.15f, b.o),
					a_2.c(1.0f, 1.0f, 0.15f, b.o)
				)
			)
		));
	}

	@Override
	public void a(float delta) {
		super.a(delta);

		float oldElapsed = elapsed;
		elapsed += delta;

		// This fires only on the frame where elapsed crosses 3 s after show, and it prompts for at
		// most one band per crossing. A band's flag is set when it prompts, so each band prompts
		// once. The first time level 7 is won, rate1 is set and the prompt shows; a later win at
		// level 8 matches no remaining band.
		if (!JewelsGame.adFreeTime.rated) {
			if (oldElapsed < 3 && elapsed >= 3) {
				if (!JewelsGame.adFreeTime.rate1 && (GameState.level >= 5 && GameState.level <= 10)) {
					JewelsGame.adFreeTime.rate1 = true;
					this.showRating();
				} else if (!JewelsGame.adFreeTime.rate2 && (GameState.level >= 30 && GameState.level <= 35)) {
					JewelsGame.adFreeTime.rate2 = true;
					this.showRating();
				} else if (!JewelsGame.adFreeTime.rate3 && (GameState.level >= 100 && GameState.level <= 105)) {
					JewelsGame.adFreeTime.rate3 = true;
					this.showRating();
				}
			}
		}
	}

	@Override
	public boolean b(int keycode) {
		// Keys and touches are refused for the first 3.1 s after show, which is 0.1 s past the
		// rating check.
		return elapsed < 3.1f ? false : super.b(keycode);
	}

	@Override
	public boolean a_(int x, int y, int pointer, int button) {
		return elapsed < 3.1f ? false : super.a_(x, y, pointer, button);
	}

	private void showRating() {
		rateDialog.a(true);
		// While the prompt shows, the dimmer uses Assets.sqrtScaleRatio, and hideRating puts back
		// the 0.7 the dimmer was built with.
		dimmer.setAlpha(Assets.sqrtScaleRatio);
	}

	private void hideRating() {
		rateDialog.a(false);
		dimmer.setAlpha(0.7f);
	}

	private boolean isRatingShown() {
		return rateDialog.h();
	}

	private void onRateClicked() {
		this.hideRating();

		// Don't show rating anymore.
		JewelsGame.adFreeTime.rated = true;

		JewelsGame.instance.callbacks.rateApp();
	}

	private void dismissRating() {
		this.hideRating();
	}
}
