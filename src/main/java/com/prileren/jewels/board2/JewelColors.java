/*
 * The color count is GameState.colors in arcade mode and seven otherwise.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.state.GameState;

public abstract class JewelColors {

	public static final int getColorCount() {
		return JewelsGame.adFreeTime.isArcadeMode() ? GameState.colors
				: 7;
	}

}
