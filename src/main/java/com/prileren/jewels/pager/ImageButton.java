/*
 * Button actor that draws one of three texture regions by state: disabled, pressed or up, with the
 * pressed state read from PressableActor's listener. Regions are set directly, or looked up in an
 * atlas by a base name plus the _pressed and _disabled suffixes. A non-zero hit padding widens the
 * touch area on every side beyond the actor's bounds.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;

public class ImageButton extends PressableActor {
	public final int index; // button index

	private s upRegion, pressedRegion, disabledRegion;
	private float hitPadding;

	public ImageButton(int index) {
		this.index = index;
	}

	@Override
	public void a(i batch, float parentAlpha) {
		if (!isEnabled()) {
			drawRegion(batch, parentAlpha, disabledRegion);
		} else if (isPressed()) {
			drawRegion(batch, parentAlpha, pressedRegion);
		} else {
			drawRegion(batch, parentAlpha, upRegion);
		}
	}

	protected void drawRegion(i batch, float parentAlpha, s region) {
		// A missing pressed or disabled region falls back to the up region.
		if (region == null) {
			region = upRegion;
		}

		float prevPColor = batch.e().b();
		b color = s();
		batch.a(color.o, color.p, color.q, color.r * parentAlpha);

		float scaleX = p();
		float scaleY = q();
		float rotation = r();

		// The shorter draw call is used when there is no scale or rotation; otherwise the longer
		// variant receives n(), o(), the scales and the rotation.
		if (scaleX == 1 && scaleY == 1 && rotation == 0) {
			batch.a(region, i(), j(), k(), l());
		} else {
			batch.a(region, i(), j(), n(), o(), k(), l(), scaleX, scaleY, rotation);
		}

		batch.a(prevPColor);
	}

	public void loadSkins(l atlas, String name) {
		setRegions(atlas.a(name), atlas.a(name + "_pressed"), atlas.a(name + "_disabled"));
	}

	public void setRegions(s upRegion, s pressRegion, s disabledRegion) {
		this.upRegion = upRegion;
		this.pressedRegion = pressRegion;
		this.disabledRegion = disabledRegion;
	}

	public void setHitPadding(float hitPadding) {
		this.hitPadding = hitPadding;
	}

	// extend the detection range
	@Override
	public b_2 a(float x, float y, boolean touchable) {
		// With zero padding the inherited hit test is used unchanged.
		if (hitPadding == 0) {
			return super.a(x, y, touchable);
		}

		// A padded hit is possible only when touchability is not required or g() equals enabled;
		// in every other case null is returned.
		if (!touchable || g() == com.badlogic.gdx.e.a.l.enabled) {
			// Example: padding 10 on an actor where k() is 100 accepts x from -10 up to, but not
			// including, 110.
			if (x >= -hitPadding && x < k() + hitPadding && y >= -hitPadding && y < l() + hitPadding) {
				return this;
			}
		}

		return null;
	}

}
