/*
 * Draws one arcade level button: the goal-type icon, or a lock, then the level number built from
 * digit sprites, and for unlocked levels a star sprite picked by the saved star count. Unlock and
 * star data are read from per-level arrays at index level - 1.
 */
package com.prileren.jewels.ui.arcade;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.pager.PressableActor;

public class LevelButton extends PressableActor
{
	private ArcadeScreen owner;
	private int level;

	public LevelButton(ArcadeScreen screen, int level)
	{
		owner = screen;
		this.level = level;
		c(80, 80);
	}

	public int getLevel() { return level; }

	public boolean isUnlocked() { return JewelsGame.adFreeTime.unlocked[level - 1] != 0; }
	
	@Override
	public void a(i batch, float parentAlpha)
	{
		// Textures load lazily on the first draw, and again after a dispose.
		LevelTextures.load();
		float x = i();
		float y = j();
		boolean unlocked = isUnlocked();
		boolean pressed = isPressed();
		
		if (pressed && unlocked)
		{
			DrawUtils.pushColor(batch);
			batch.a(com.badlogic.gdx.graphics.b.g);
		}
		
		int l = getLevel();

		if (unlocked)
			batch.a(LevelTextures.getTypeIcon(LevelConfig.getType(l)), x + 5, y + 5);
		else
			batch.a(LevelTextures.locked, x + 5, y + 5);

		float iw = -1;
		s[] digits = LevelTextures.digits;
		// Each digit adds its r() plus 1, starting from -1 so that no gap follows the last digit:
		// 12 with r() = 5 per digit gives 11.
		for (int n = l; n != 0; n /= 10) iw += digits[n % 10].r() + 1;
		
		float ratio;
		final float maxWidth = 48;
		// Wider numbers are scaled down to 48: an iw of 60 gives a ratio of 0.8.
		if (iw < maxWidth) ratio = 1;
		else
		{
			ratio = maxWidth / iw;
			iw = maxWidth;
		}
		final float baseX = .5f * (iw + k());
		float ox = baseX, oy = 28;
		if (!unlocked)
		{
			DrawUtils.pushColor(batch);
			batch.a(com.badlogic.gdx.graphics.b.g);
		}
		// Digits go from lowest to highest, each moving ox left by its scaled width plus 1, so the
		// number is written right to left from baseX.
		for (int n = l; n != 0; n /= 10)
		{
			s digit = digits[n % 10];
			float width = ratio * digit.r();
			batch.a(digit, x + (ox -= width + 1), y + oy, width, digit.s());
		}
		
		// The pops run in the reverse order of the pushes.
		if (!unlocked) DrawUtils.popColor(batch);
		
		if (pressed && unlocked) DrawUtils.popColor(batch);
		
		if (unlocked)
		{
			int stars = JewelsGame.adFreeTime.stars[level - 1];
			batch.a(LevelTextures.stars[stars], x + 1, y - 20);
		}
	}
	
}
