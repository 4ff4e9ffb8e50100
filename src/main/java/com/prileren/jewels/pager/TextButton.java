/*
 * Image button that draws a centred text label over its state image through TextRenderer. The
 * label uses the actor color, scaled per channel while pressed, and is drawn 4% smaller while
 * pressed.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;

public class TextButton extends ImageButton {
	protected String text;
	protected float fontSize;
	protected float maxWidth;

	public TextButton(int index, String text, float fontSize) {
		super(index);

		this.text = text;
		this.fontSize = fontSize;
	}

	public void setFontSize(float fontSize) {
		this.fontSize = fontSize;
	}

	public void setMaxWidth(float maxWidth) {
		this.maxWidth = maxWidth;
	}

	@Override
	public void a(i batch, float parentAlpha) {
		// The button image is drawn first, so the label sits on top.
		super.a(batch, parentAlpha);

		DrawUtils.pushColor(batch);

		b color = s();
		if (!isPressed()) {
			batch.a(color.o, color.p, color.q, color.r * parentAlpha);
		} else {
			batch.a(color.o * 241f / 255f, color.p * 180f / 255f, color.q * 118f / 255f, color.r * parentAlpha);
		}

		// Font size follows q() and the fit width follows p(); when pressed both shrink by 4%, so
		// size 30 becomes 28.8.
		float scale = fontSize * q();
		float width = maxWidth * p();

		if (isPressed()) {
			scale *= 0.96f;
			width *= 0.96f;
		}

		// A maxWidth of zero or less, the default, draws at the computed scale; otherwise
		// drawTextFitted also receives the width.
		if (width <= 0) {
			TextRenderer.drawTextAligned(batch, text, i() + n(), j() + o() - scale * 0.5f, scale, Align.Center);
		} else {
			TextRenderer.drawTextFitted(batch, text, i() + n(), j() + o() - scale * 0.5f, width, scale, Align.Center);
		}

		DrawUtils.popColor(batch);
	}
}
