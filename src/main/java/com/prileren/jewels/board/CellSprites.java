/*
 * Lazily fetches and caches cell sprites, flip animations and break fragments in static fields:
 * each getter loads from the atlas on first use and then returns the cached value. Props, grid and
 * delay sprites come from the jewel atlas, and fragments come from the gem atlas. dispose clears
 * every cache so that later calls fetch again.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;
import java.util.Arrays;

/**
 * Encapsulates the sprites used to render a cell.
 */
class CellSprites implements DisposeListener {
	private static s propChain;
	private static s propChainBg;
	private static s propIce;
	private static s propBox;
	private static s propBox2;
	private static s propBox3;

	private static com.badlogic.gdx.utils.a_2<n> propChainFragments;
	private static com.badlogic.gdx.utils.a_2<n> propIceFragments;
	private static com.badlogic.gdx.utils.a_2<n> propBoxFragments;
	private static com.badlogic.gdx.utils.a_2<n> propBox2Fragments;
	private static com.badlogic.gdx.utils.a_2<n> propBox3Fragments;


	/**
	 * The arrays hold four grid variants, delay sprites for delays 1 to 3, and flip animations for
	 * frames 0 to 2.
	 */
	private static s[] gridSprites = new s[4];
	private static s[] cellSprites = new s[3];
	private static com.badlogic.gdx.graphics.g2d.a_2[] flipAnimations = new com.badlogic.gdx.graphics.g2d.a_2[3];

	static {
		// Registered once at class load so that disposal reaches these caches.
		Assets.addDisposeListener(new CellSprites());
	}

	private CellSprites() {
	}

	/**
	 * Gets the sprite for the background grid of the cell.
	 */
	public static s getGridSprite(final int column, final int row) {
		// Picks one of four variants from column and row parity: column 3, row 0 gives 1 + 2 - 0 =
		// 3 (atlas index 4); column 0, row 1 gives 0 + 2 - 2 = 0.
		final int index = (column & 1) + 2 - (row & 1) * 2;
		s sprite = gridSprites[index];
		if (sprite == null) {
			sprite = Assets.getJewelAtlas().a("grid", index + 1);
			gridSprites[index] = sprite;
		}
		return sprite;
	}

	public static s getCellSprite(final int delay) {
		// delay must be 1 to 3; it maps to slot delay - 1 and to atlas index delay.
		s sprite = cellSprites[delay - 1];
		if (sprite == null) {
			sprite = Assets.getJewelAtlas().a("cell", delay);
			cellSprites[delay - 1] = sprite;
		}
		return sprite;
	}

	public static com.badlogic.gdx.graphics.g2d.a_2 getFlipAnimation(final int frame) {
		// frame must be 0 to 2; each animation is built once from the "flip_" + frame entries.
		com.badlogic.gdx.graphics.g2d.a_2 animation = flipAnimations[frame];
		if (animation == null) {
			animation = new com.badlogic.gdx.graphics.g2d.a_2(
				0.06f,
				Assets.getJewelAtlas().b("flip_" + frame)
			);
			flipAnimations[frame] = animation;
		}
		return animation;
	}

	public static float getFlipDelay(final int frame) {
		// PropAnimator holds frame 0 for 0.24 and any higher frame for 0.54, in the units it adds
		// to elapsed.
		return frame > 0 ? 0.54f : 0.24f;
	}

	public static s getChainSprite() {
		if (propChain == null) {
			propChain = Assets.getJewelAtlas().a("prop_chain");
		}
		return propChain;
	}

	public static s getChainBgSprite() {
		if (propChainBg == null) {
			propChainBg = Assets.getJewelAtlas().a("prop_chain_bg");
		}
		return propChainBg;
	}

	public static s getIceSprite() {
		if (propIce == null) {
			propIce = Assets.getJewelAtlas().a("prop_ice");
		}
		return propIce;
	}

	public static s getBoxSprite() {
		if (propBox == null) {
			propBox = Assets.getJewelAtlas().a("prop_box");
		}
		return propBox;
	}

	public static s getBox2Sprite() {
		if (propBox2 == null) {
			propBox2 = Assets.getJewelAtlas().a("prop_box2");
		}
		return propBox2;
	}

	public static s getBox3Sprite() {
		if (propBox3 == null) {
			propBox3 = Assets.getJewelAtlas().a("prop_box3");
		}
		return propBox3;
	}

	public static com.badlogic.gdx.utils.a_2<n> getChainFragments() {
		if (propChainFragments == null) {
			propChainFragments = Assets.getGemAtlas().b("prop_chain_fragment");
		}
		return propChainFragments;
	}

	public static com.badlogic.gdx.utils.a_2<n> getIceFragments() {
		if (propIceFragments == null) {
			propIceFragments = Assets.getGemAtlas().b("prop_ice_fragment");
		}
		return propIceFragments;
	}

	public static com.badlogic.gdx.utils.a_2<n> getBoxFragments() {
		if (propBoxFragments == null) {
			propBoxFragments = Assets.getGemAtlas().b("prop_box_fragment");
		}
		return propBoxFragments;
	}

	public static com.badlogic.gdx.utils.a_2<n> getBox2Fragments() {
		if (propBox2Fragments == null) {
			propBox2Fragments = Assets.getGemAtlas().b("prop_box2_fragment");
		}
		return propBox2Fragments;
	}

	public static com.badlogic.gdx.utils.a_2<n> getBox3Fragments() {
		if (propBox3Fragments == null) {
			propBox3Fragments = Assets.getGemAtlas().b("prop_box3_fragment");
		}
		return propBox3Fragments;
	}

	@Override
	public void dispose() {
		// Arrays.fill empties the slots but keeps the arrays, so their sizes stay fixed.
		Arrays.fill(gridSprites, null);
		Arrays.fill(cellSprites, null);
		Arrays.fill(flipAnimations, null);
		propChain =
		propChainBg =
		propIce =
		propBox =
		propBox2 =
		propBox3 = null;
		propChainFragments =
		propIceFragments =
		propBoxFragments =
		propBox2Fragments =
		propBox3Fragments = null;
	}
}
