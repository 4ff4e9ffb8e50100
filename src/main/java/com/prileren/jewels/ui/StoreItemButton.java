/*
 * One 160 by 46 cell of the store grid, drawn from the dialog's boosterType, items and preloaded
 * regions. Index -1 draws the free ad entry with count 1, and while the cooldown is positive it
 * adds the disabled texture and a countdown. Other indexes draw their StoreItem's icon and count,
 * the pressed or normal background, the price and, for bulk items, the ad-free badge. Both text
 * formatters write into one shared builder.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.StoreItem;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.pager.PressableActor;

class StoreItemButton extends PressableActor {
	final StoreDialog dialog;
	public int index;
	/**
	 * formatPrice and formatTime return this builder itself, so each call overwrites the previous
	 * text; draw that text before formatting again.
	 */
	private StringBuilder textBuilder = new StringBuilder(8);

	public StoreItemButton(StoreDialog dialog, int index, float x, float y) {
		this.dialog = dialog;
		this.index = index;

		a(x, y);
		c(160, 46);
	}

	@Override
	public void a(i batch, float parentAlpha) {
		if (index == -1) {
			drawIcon(batch, dialog.boosterType);
			drawCount(batch, 1);

			long remaining = dialog.getAdCooldownRemaining();
			if (remaining > 0) {
				this.drawTexture(batch, dialog.buttonDisabled);

				// Time
				this.drawTimer(batch, remaining);
			}
		} else {
			StoreItem item = dialog.items[index];

			drawIcon(batch, item.getType());
			drawCount(batch, item.getCount());
			drawTexture(batch, this.isPressed() ? dialog.buttonPressed : dialog.buttonBackground);
			drawPrice(batch, item.getPrice());

			if (item.isBulk()) {
				drawAdIcon(batch);
			}
		}
	}

	private void drawIcon(i batch, BoosterType type) {
		s icon = this.getIconTexture(type);
		float w = 60, h = 60;
		batch.a(icon, i(), j() - 5, w, h);
	}

	private void drawCount(i batch, int count) {
		s countIcon = dialog.countIcons.a(count);

		float cx = i() + 30;
		float cy = j() + 12;
		DrawUtils.drawRegion(batch, countIcon, cx, cy);
	}

	private void drawTexture(i batch, s background) {
		// The button texture, price and timer share the 92-wide slot that starts at i() + 66, so
		// centred text sits at i() + 112.
		float tx = i() + 66;
		float ty = j() + 4;
		float tw = 92, th = 39;
		batch.a(background, tx, ty, tw, th);
	}

	private void drawPrice(i batch, float price) {
		float ptx = i() + 66, pty = j() + 4;
		float ptw = 92;
		TextRenderer.drawTextAligned(batch, this.formatPrice(price), ptx + ptw / 2, pty + 9, 20, Align.Center);
	}

	private void drawAdIcon(i batch) {
		batch.a(dialog.adFreeIcon, this.i() + 138, this.j() + 19, 30, 30);
	}

	private void drawTimer(i batch, long remaining) {
		// The 0.85 batch call is bracketed by pushColor and popColor.
		DrawUtils.pushColor(batch);

		float tx = i() + 66, ty = j() + 4;
		float tw = 92;

		float c = 0.85f;
		batch.a(c, c, c, 1);
		TextRenderer.drawTextFitted(batch, this.formatTime(remaining), tx + tw / 2, ty + 12, 80, 14, Align.Center);

		DrawUtils.popColor(batch);
	}

	private s getIconTexture(BoosterType type) {
		s texture;
		switch (type) {
		case Hyper:
			texture = dialog.hyperIcon;
			break;
		case Hammer:
			texture = dialog.hammerIcon;
			break;
		case Shuffler:
			texture = dialog.shufflerIcon;
			break;
		case Swapper:
			texture = dialog.swapperIcon;
			break;
		default:
			throw new AssertionError();
		}
		return texture;
	}

	private CharSequence formatPrice(float price) {
		StringBuilder sb = this.textBuilder;
		sb.setLength(0);
		sb.append('$');
		// Appends the float's Java string form, so 0.99f reads $0.99 and 1.0f reads $1.0.
		sb.append(price);
		return sb;
	}

	private CharSequence formatTime(long millis) {
		// Rounds up to whole seconds: 61,001 ms gives 62 s and 01:02, 1 ms gives 00:01, and
		// 14,400,000 ms gives 4:00:00. The hour field appears only when it is nonzero, while
		// minutes and seconds always take two digits.
		int seconds = (int) ((millis + 999) / 1000);
		int hours = seconds / (60 * 60);
		seconds %= 60 * 60;
		int minutes = seconds / 60;
		seconds %= 60;

		StringBuilder sb = this.textBuilder;
		sb.setLength(0);

		if (hours > 0) {
			sb.append(hours).append(':');
		}
		if (minutes < 10) {
			sb.append('0');
		}
		sb.append(minutes).append(':');
		if (seconds < 10) {
			sb.append('0');
		}
		sb.append(seconds);

		return sb;
	}
}
