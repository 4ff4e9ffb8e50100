/*
 * Draws help page pageIndex from the dialog atlas frames named "help_page_" plus the index. There
 * is one frame per offset pair in HelpScreen.pageRegions for that page, and each frame is drawn at
 * its offset from the actor's position.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

class HelpPageActor extends b_2 {
	private final int pageIndex;
	private final s[] pageFrames;

	public HelpPageActor(int pageIndex) {
		this.pageIndex = pageIndex;
		pageFrames = new s[HelpScreen.pageRegions[pageIndex].length];

		l atlas = Assets.getDialogAtlas();
		String name = "help_page_" + pageIndex;

		for (int i = 0; i < pageFrames.length; ++i) {
			pageFrames[i] = atlas.a(name, i);
		}
	}

	@Override
	public void a(i batch, float parentAlpha) {
		float x = i();
		float y = j();

		for (int i = 0; i < pageFrames.length; ++i) {
			batch.a(pageFrames[i],
					HelpScreen.pageRegions[pageIndex][i][0] + x,
					HelpScreen.pageRegions[pageIndex][i][1] + y);
		}
	}
}
