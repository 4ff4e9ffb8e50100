/*
 * A gem sprite whose update sets its image from the tile atlas, using "fusion" and the gem's color
 * bits.
 */
package com.prileren.jewels.board2;

import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.board.GemSprite;

class FusionAction extends GemSprite {

	private FusionAction() {
	}

	@Override
	public void update() {
		setImage(Assets.getTileAtlas().a("fusion",
				gem.getColorBits()));
	}

}
