/*
 * Draws the guide tips image at the actor's position and centers the lines of
 * LevelStage.tipTexts[tipIndex] inside it. Drawing uses the actor color with alpha multiplied by
 * parentAlpha, and the previous batch color is restored afterwards.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.render.DrawUtils;

class GuideTipsActor extends b_2 {
	private int tipIndex;
	private s tipsTexture = Assets.getMenuAtlas().a("guide_tips");

	public GuideTipsActor() {
	}

	public void setTipIndex(int tipIndex) {
		this.tipIndex = tipIndex;
	}

	@Override
	public void a(i batch, float parentAlpha) {
		DrawUtils.pushColor(batch);

		b color = s();
		batch.a(color.o, color.p, color.q, color.r * parentAlpha);

		float x = i();
		float y = j();
		batch.a(tipsTexture, x, y);

		String[] lines = LevelStage.tipTexts[tipIndex];
		int lineCount = lines.length;
		float lineHeight = 20.0F;
		float textWidth = 0.0F;
		for (int i = 0; i < lineCount; ++i) {
			textWidth = Math.max(TextRenderer.measureScaledWidth(lines[i], lineHeight),
					textWidth);
		}

		// The widest line is centered in a 322-wide area; a width of 200 puts the text 61 from the
		// left edge.
		float textLeft = x +
				(322.0F - textWidth) /
						2.0F;
		// The block is 20 per line plus 12 between lines, centered in 165 and lowered by 4; two
		// lines give (165 - 52) / 2 - 4 = 52.5.
		float textTop = y + (165.0F - (lineHeight * lineCount + 12.0F * (lineCount - 1))) / 2.0F - 4.0F;

		for (int i = 0; i < lineCount; ++i) {
			TextRenderer.drawText(batch, lines[i], textLeft, textTop + (lineCount - i - 1) * 32, 20.0F);
		}

		DrawUtils.popColor(batch);
	}
}
