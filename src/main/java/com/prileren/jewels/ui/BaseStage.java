package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.j;
import com.prileren.jewels.JewelsGame;

public class BaseStage extends j {
	private BackgroundActor stageGroup;

	public BaseStage() {
		// The stage is 480 by 800 and draws with the game's shared sprite batch.
		super(480.0F, 800.0F, false, JewelsGame.instance.spriteBatch);
	}

	public void setTipCount(int tipCount) {
		ensureGroup().setBackgroundId(tipCount);
	}

	public void setAlpha(float alpha) {
		ensureGroup().setScale(alpha);
	}

	/**
	 * The backdrop is created on first use only; later calls reuse the same instance.
	 */
	private BackgroundActor ensureGroup() {
		if (stageGroup == null) {
			stageGroup = new BackgroundActor();
			f().a(0, stageGroup);
		}
		return stageGroup;
	}
}
