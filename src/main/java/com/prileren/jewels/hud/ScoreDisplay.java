/*
 * Draws the score panel: a background region chosen by the arcade flag, the level number and an
 * animated score. Each a(float) frame polls the game's current score, and when it differs from
 * lastScore it hands the new value to the ScoreCounter, which moves its shown number toward it.
 * The draw pass then reads counter.shown. resetDisplay must update lastScore before calling
 * counter.reset, because reset copies lastScore.
 */
package com.prileren.jewels.hud;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;

public class ScoreDisplay extends b_2 {
	private final ScoreCounter counter = new ScoreCounter(this);
	private s background;

	int lastScore;

	public ScoreDisplay(boolean isArcade) {
		com.badlogic.gdx.graphics.g2d.l atlas = Assets.getBoardAtlas();
		if (isArcade) {
			background = atlas.a("arcade_score");
			c(180, 77);
		} else {
			background = atlas.a("score");
			c(280, 74);
		}

		a(l.disabled);
	}

	public ScoreDisplay() {
		this(false);
	}

	public void resetDisplay() {
		lastScore = getScore();
		counter.reset();
	}

	@Override
	public void a(float delta) {
		super.a(delta);

		int score = getScore();
		// A new target is set only on change, so a running animation is not restarted every frame.
		if (lastScore != score) {
			lastScore = score;
			counter.setTarget(score);
		}
		counter.advance(delta);
	}

	@Override
	public void a(i batch, float parentAlpha) {
		// The batch's previous packed color is saved here and restored at the end so that later
		// draws are not tinted.
		float prevPColor = batch.e().b();
		b color = s();
		batch.a(color.o, color.p, color.q, color.r * parentAlpha);

		float x = i();
		float y = j();

		batch.a(background, x, y, k(), l());

		// draw level number
		DrawUtils.pushColor(batch);

		// The level number uses the actor color with red and green scaled per channel, under the
		// same parent alpha.
		batch.a(color.o * 49f / 255f, color.p * 227f / 255f, color.q, color.r * parentAlpha);
		TextRenderer.drawTextFitted(batch, String.valueOf(getLevel()), x + 38, y + 18, 60, 28, Align.Center);

		DrawUtils.popColor(batch);

		// draw score
		String val = String.valueOf(counter.shown);
		// The score is centred by subtracting the estimated text width (digit count times
		// scaleToHeight(20)) from k() and halving, plus a 30-unit shift; a 3-digit score uses 3 *
		// scaleToHeight(20).
		TextRenderer.drawText(batch, val, x + 30 + (k() - (val.length() * TextRenderer.scaleToHeight(20))) / 2, y + 26, 20);

		batch.a(prevPColor);
	}

	private static int getLevel() {
		return JewelsGame.adFreeTime.getLevel();
	}

	private static int getScore() {
		return JewelsGame.adFreeTime.getScore();
	}
}
