/*
 * Creates the match and merge effect objects lazily from the effect atlas entries "effect_match"
 * and "effect_merge", and keeps them in static fields. Registering with Assets lets dispose drop
 * both, so the next getter call rebuilds each one from the current atlas.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class EffectCache implements DisposeListener {

	private static com.badlogic.gdx.graphics.g2d.a_2 matchEffect;
	private static com.badlogic.gdx.graphics.g2d.a_2 mergeEffect;

	static {
		// One instance is registered when the class loads; the private constructor allows no
		// others.
		Assets.addDisposeListener(new EffectCache());
	}

	private EffectCache() {
	}

	public static com.badlogic.gdx.graphics.g2d.a_2 getMatchEffect() {
		// The object is built on first use and then shared by every caller until dispose.
		if (matchEffect == null) {
			matchEffect = new com.badlogic.gdx.graphics.g2d.a_2(0.05f, Assets
					.getEffectAtlas().b("effect_match"));
		}
		return matchEffect;
	}

	public static com.badlogic.gdx.graphics.g2d.a_2 getMergeEffect() {
		if (mergeEffect == null) {
			mergeEffect = new com.badlogic.gdx.graphics.g2d.a_2(0.06f, Assets
					.getEffectAtlas()
					.b("effect_merge"));
		}
		return mergeEffect;
	}

	@Override
	public void dispose() {
		matchEffect = null;
		mergeEffect = null;
	}

}
