/*
 * Caches the twelve border sprites from the jewel atlas in static fields shared by every
 * BorderActor, and drops them on dispose.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

/**
 * Loads and keeps the border line sprites.
 */
class BorderAssets implements DisposeListener {
	public static s borderTop;

	public static s borderBottom;

	public static s borderLeft;

	public static s borderRight;

	public static s borderTopLeft;

	public static s borderTopRight;

	public static s borderBottomLeft;

	public static s borderBottomRight;

	public static s borderOuterTopLeft;

	public static s borderOuterTopRight;

	public static s borderOuterBottomLeft;

	public static s borderOuterBottomRight;

	static {
		// Registering at class initialisation sets up the listener before any sprite is cached;
		// the private constructor keeps this the sole instance.
		Assets.addDisposeListener(new BorderAssets());
	}

	private BorderAssets() {
	}


	public static void loadSprites() {
		// All twelve fields are set together, so checking borderTop alone tells whether the set is
		// loaded.
		if (borderTop == null) {
			final l atlas = Assets.getJewelAtlas();
			borderTop = atlas.a("border_t");
			borderBottom = atlas.a("border_b");
			borderLeft = atlas.a("border_l");
			borderRight = atlas.a("border_r");
			borderTopLeft = atlas.a("border_tl");
			borderTopRight = atlas.a("border_tr");
			borderBottomLeft = atlas.a("border_bl");
			borderBottomRight = atlas.a("border_br");
			borderOuterTopLeft = atlas.a("border_out_tl");
			borderOuterTopRight = atlas.a("border_out_tr");
			borderOuterBottomLeft = atlas.a("border_out_bl");
			borderOuterBottomRight = atlas.a("border_out_br");
		}
	}

	@Override
	public void dispose() {
		// Once the fields are null, the next loadSprites call fetches the sprites again from the
		// atlas.
		if (borderTop != null) {
			borderTop =
			borderBottom =
			borderLeft =
			borderRight =
			borderTopLeft =
			borderTopRight =
			borderBottomLeft =
			borderBottomRight =
			borderOuterTopLeft =
			borderOuterTopRight =
			borderOuterBottomLeft =
			borderOuterBottomRight = null;
		}
	}
}
