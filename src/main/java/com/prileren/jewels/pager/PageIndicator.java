/*
 * Draws one dot per page of the given PagedScrollView, using a separate region for the current
 * page. The page count and current index are read again on every draw.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;

public class PageIndicator extends b_2 {
	private PagedScrollView pager;
	private s pageDot;
	private s currentPageDot;

	public PageIndicator(PagedScrollView pager) {
		this.pager = pager;
		pageDot = Assets.getMenuAtlas().a("page_indicator");
		currentPageDot = Assets.getMenuAtlas().a("page_indicator_current");

		a(l.disabled);
	}

	@Override
	public void a(i batch, float parentAlpha) {
		int pageCount = pager.getPageCount();
		int currentPage = pager.getCurrentPage();

		// Dots are 26 units apart, and the row starts pageCount * 13 left of i() so that it is
		// centred on i(); 4 pages start 52 units to the left.
		float positionX = i() - pageCount * 13;
		float positionY = j() - 13;
		for (int i = 0; i < pageCount; i++) {
			s region = (i != currentPage ? pageDot : currentPageDot);
			batch.a(region, 5 + positionX + i * 26, 5 + positionY);
		}
	}
}
