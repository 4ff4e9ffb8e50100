/*
 * Stage with a fixed 480 by 800 size that draws with the game's shared sprite batch. Its
 * background actor is created lazily by either setter and inserted at index 0, so it is drawn
 * behind everything added before or after it.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.j;
import com.prileren.jewels.JewelsGame;

public class BaseStage extends j {
	private BackgroundActor background;

	public BaseStage() {
		super(480.0F, 800.0F, false, JewelsGame.instance.spriteBatch);
	}

	public void setBackgroundId(int backgroundId) {
		ensureBackground().setBackgroundId(backgroundId);
	}

	public void setBackgroundScale(float scale) {
		ensureBackground().setScale(scale);
	}

	private BackgroundActor ensureBackground() {
		if (background == null) {
			background = new BackgroundActor();
			f().a(0, background);
		}
		return background;
	}
}
