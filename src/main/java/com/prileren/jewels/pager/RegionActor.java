/*
 * Actor that draws one texture region, tinted by its color and parent alpha, and draws nothing
 * while the region is null. With autoSize, which the region-only constructors turn on,
 * applyRegionSize copies the region's r() and s() onto the actor through d and e whenever the
 * region or the flag changes.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;

public class RegionActor extends b_2 {
	private s region;
	private boolean autoSize, opaque;

	public RegionActor() {
		// This constructor has no region, so nothing is drawn or sized until setRegion is called.
		this(null);
	}

	public RegionActor(l atlas, String regionName) {
		this(atlas.a(regionName));
	}

	public RegionActor(s region) {
		this(region, true);
	}

	public RegionActor(s region, boolean autoSize) {
		this.region = region;
		this.autoSize = autoSize;
		applyRegionSize();
	}

	@Override
	public void a(i batch, float parentAlpha) {
		if (region == null) {
			return;
		}

		float prevPColor = batch.e().b();
		b color = s();
		batch.a(color.o, color.p, color.q, color.r * parentAlpha);

		float scaleX = p();
		float scaleY = q();
		float rotation = r();

		boolean blendingDisabled = false;
		if (opaque && batch.j()) {
			batch.g();
			blendingDisabled = true;
		}

		// The shorter draw call is used when there is no scale or rotation.
		if (scaleX == 1 && scaleY == 1 && rotation == 0) {
			batch.a(region, i(), j(), k(), l());
		} else {
			batch.a(region, i(), j(), n(), o(), k(), l(), scaleX, scaleY, rotation);
		}

		if (blendingDisabled) {
			batch.h();
		}
		// Restores the packed color saved before drawing so that the tint does not carry over to
		// later draws.
		batch.a(prevPColor);
	}

	public void setRegion(s region) {
		this.region = region;
		applyRegionSize();
	}

	private void applyRegionSize() {
		// Size is left untouched when autoSize is off or the region is null.
		if (autoSize && region != null) {
			d(region.r());
			e(region.s());
		}
	}

	public void setAutoSize(boolean autoSize) {
		this.autoSize = autoSize;
		applyRegionSize();
	}
}
