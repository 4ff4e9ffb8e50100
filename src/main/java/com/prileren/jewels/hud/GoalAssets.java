/*
 * Caches four board-atlas regions in static fields for GoalPanel. load fetches them on first use.
 * A dispose listener registered once in the static initializer clears them all, so the next load
 * fetches them again.
 */
package com.prileren.jewels.hud;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class GoalAssets implements DisposeListener {
	public static s goal;
	public static s goalFlip;
	public static s goalObject1;
	public static s goalObject2;
	
	static {
		Assets.addDisposeListener(new GoalAssets());
	}
	
	private GoalAssets() {}
	
	public static void load() {
		// goal alone guards the block because load and dispose always set or clear all four fields
		// together.
		if (goal == null) {
			l atlas = Assets.getBoardAtlas();
			goal = atlas.a("goal");
			goalFlip = atlas.a("goal_flip");
			goalObject1 = atlas.a("goal_object1");
			goalObject2 = atlas.a("goal_object2");
		}
	}
	
	@Override
	public void dispose() {
		goal = null;
		goalFlip = null;
		goalObject1 = null;
		goalObject2 = null;
	}
}
