/*
 * Caches the board-atlas regions that LimitBar draws for move and time limits. Regions are fetched
 * on the first load and cleared by a dispose listener registered once in the static initializer.
 * movesProgress is an array rather than a single region.
 */
package com.prileren.jewels.hud;

import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.DisposeListener;

class LimitAssets implements DisposeListener {
	public static s movesFrame;
	public static s[] movesProgress;
	public static s movesWarning;
	public static s timeBackground;
	public static s timeFrame;
	public static s timeProgress;
	public static s timeWarning;
	
	static {
		Assets.addDisposeListener(new LimitAssets());
	}
	
	private LimitAssets() {}
	
	public static void load() {
		// movesFrame stands in for all seven fields because load and dispose always set or clear
		// them together.
		if (movesFrame == null) {
			l atlas = Assets.getBoardAtlas();
			movesFrame = atlas.a("limit_moves_frame");
			movesProgress = atlas.b("limit_moves_progress")
					.a(s.class);
			// LimitBar indexes movesProgress with the same indices as progressColors (0 to 3), so
			// the two must have equal length. The check runs only when Java assertions are
			// enabled.
			assert movesProgress.length == LimitBar.progressColors.length;
			movesWarning = atlas.a("limit_moves_warning");
			timeBackground = atlas.a("limit_time_bg");
			timeFrame = atlas.a("limit_time_frame");
			timeProgress = atlas.a("limit_time_progress");
			timeWarning = atlas.a("limit_time_warning");
		}
	}
	
	@Override
	public void dispose() {
		movesFrame = null;
		movesProgress = null;
		movesWarning = null;
		timeBackground = null;
		timeFrame = null;
		timeProgress = null;
		timeWarning = null;
	}
}
