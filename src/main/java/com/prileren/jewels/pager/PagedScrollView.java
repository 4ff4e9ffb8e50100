/*
 * Horizontal pager that keeps its pages in a list and, instead of laying them out, shifts each
 * page's x for the length of a draw or hit test and then restores it. The visible position is
 * currentPage plus a pixel scrollOffset. DragListener changes both during a drag, and
 * SnapAnimator, updated each frame in a(float), eases scrollOffset back to zero. Optional looping
 * wraps page indices, and optional clipping limits drawing through the clip bounds.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.n;
import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.ag;
import com.badlogic.gdx.math.ah;
import com.badlogic.gdx.utils.a_2;

public class PagedScrollView extends com.badlogic.gdx.e.a.e {
	final a_2<b_2> pages = new a_2<>();

	// page size
	int pageWidth, pageHeight;
	private float halfPageWidth;
	/**
	 * Half the view width, kept in step by d(float), used with halfPageWidth to centre the current
	 * page.
	 */
	private float viewHalfSize;

	boolean looping;
	int currentPage;
	/**
	 * Pixel shift of the current page from rest; positive while dragging toward the previous page,
	 * and returned to zero by SnapAnimator.
	 */
	float scrollOffset;
	/**
	 * Fraction of movement removed when dragging past the first or last page without looping; 0
	 * turns damping off.
	 */
	float edgeFriction = 0.5f;
	private boolean clipping;

	final SnapAnimator snapAnimator = new SnapAnimator(this);
	private final DragListener dragListener;

	private final ah localPoint = new ah();
	private ag clipBounds;

	public PagedScrollView() {
		this(480, 800);
	}

	public PagedScrollView(int pageWidth, int pageHeight) {
		this(pageWidth, pageHeight, pageWidth, pageHeight);
	}

	public PagedScrollView(int width, int height, int pageWidth, int pageHeight) {
		dragListener = new DragListener(this);
		c(width, height);
		setPageSize(pageWidth, pageHeight);

		a(dragListener);
	}

	private b_2 getPage(int index) {
		b_2 page = null;

		if (looping) {
			// Java's % can be negative, so negative results are shifted up; -1 with 5 pages maps
			// to 4.
			int pageIndex = index % pages.b;
			if (pageIndex < 0) {
				pageIndex += pages.b;
			}
			page = pages.a(pageIndex);
		} else {
			if (index >= 0 && index < pages.b) {
				page = pages.a(index);
			}
		}

		return page;
	}

	public int getPageCount() {
		return pages.b;
	}

	public void addPage(b_2 page) {
		if (!pages.a(page, true)) {
			pages.a(page);
		}
		b(page);
	}

	@Override
	@Deprecated
	public void b(b_2 actor) {
		super.b(actor);
	}

	public void setPageSize(int pageWidth, int pageHeight) {
		this.pageWidth = pageWidth;
		this.pageHeight = pageHeight;
		this.halfPageWidth = pageWidth * 0.5f;
	}

	@Override
	public void d(float width) {
		super.d(width);
		viewHalfSize = width * 0.5f;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public void setClipping(boolean clipping) {
		this.clipping = clipping;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int page) {
		this.currentPage = page;
		scrollOffset = 0;
	}

	@Override
	public void a(float delta) {
		super.a(delta);
		snapAnimator.update(delta);
	}

	@Override
	public b_2 a(float x, float y, boolean touchable) {
		if (touchable && g() == l.disabled) {
			return null;
		}

		// Centres the current page: view centre plus scrollOffset minus half a page, minus the
		// pages before it; with 480-wide view and pages, page 1 current and offset 0 this is -480,
		// so page 1 lands at 0.
		float offset = viewHalfSize + scrollOffset - halfPageWidth - pageWidth * currentPage;
		for (int i = 0, count = pages.b; i < count; i++) {
			b_2 page = pages.a(i);
			float oldPositionX = page.i();
			page.b(oldPositionX + offset + pageWidth * i);

			localPoint.a(x, y);
			page.b(localPoint);

			b_2 hit = page.a(localPoint.g, localPoint.h, touchable);
			// The original x is restored right after testing, so the shift never persists.
			page.b(oldPositionX);

			if (hit != null)
				return hit;
		}

		// When no page is hit, the view itself answers only inside its own bounds.
		if (touchable && g() != l.enabled) {
			return null;
		}

		return (x >= 0 && x < k() && y >= 0 && y < l()) ? this : null;
	}

	// compute the clip area
	private ag computeClipBounds(Matrix4 transformMatrix) {
		ag bounds;
		ag tempScissors = ag.a;

		tempScissors.a(0, 0, k(), l());
		if (clipBounds == null) {
			clipBounds = new ag();
		}
		bounds = clipBounds;

		n.a(e().e(), transformMatrix, tempScissors, bounds);
		return bounds;
	}

	@Override
	public void a(i batch, float parentAlpha) {
		a(batch, c());

		if (clipping) {
			ag area = computeClipBounds(batch.i());
			if (n.a(area)) {
				drawPages(batch, parentAlpha);
				batch.f(); // flush before the clip ends
				n.a(); // end clipping
			}
		} else {
			drawPages(batch, parentAlpha);
		}

		a(batch);
	}

	private void drawPages(i batch, float parentAlpha) {
		// Unlike hit testing, this offset leaves out currentPage, because pages are fetched
		// relative to currentPage below.
		float offset = viewHalfSize + scrollOffset - halfPageWidth;

		// calculate the range of pages to be drawn
		int startIndex = (int) Math.ceil(offset / pageWidth);
		// Counts pages visible left and right of the current one; with k() and pageWidth 480 and
		// viewHalfSize 240, offset 0 gives 0 and 0, while offset 100 gives 1 and 0, drawing the
		// previous page too.
		int endIndex = (int) Math.ceil((k() - offset - pageWidth) / pageWidth);

		for (int i = -startIndex; i <= endIndex; i++) {
			b_2 page = getPage(currentPage + i);
			// Without looping, out-of-range indices give null and are skipped.
			if (page == null) {
				continue;
			}

			float oldPositionX = page.i();
			page.b(oldPositionX + offset + pageWidth * i);
			page.a(batch, parentAlpha);
			page.b(oldPositionX);
		}
	}

}
