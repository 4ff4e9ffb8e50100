/*
 * Draws eight ranked rows of the leaderboard for one mode, each frame. Each row shows the rank
 * number and, when an entry exists, the date as month/day/year and the score right-aligned in
 * yellow. Dates are built in one reused builder instead of a new string per frame.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.ap;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.render.DrawUtils;
import com.prileren.jewels.state.ScoreEntry;
import com.prileren.jewels.util.DateCodec;
import com.prileren.jewels.util.IntStringCache;

class LeaderboardActor extends b_2 {
	private final GameMode mode;
	private final ap dateBuilder;

	public LeaderboardActor(GameMode mode) {
		this.mode = mode;
		this.dateBuilder = new ap(10);
	}

	@Override
	public void a(i batch, float parentAlpha) {
		ScoreEntry[] scores = JewelsGame.adFreeTime.getLeaderboard(mode);

		// The leaderboard array must have at least eight entries. Rows are 60 apart from the top,
		// so row 0 sits at y + 417.
		for (int i = 0; i < 8; ++i) {
			float x = i();
			float y = j() + 501.0F - 24.0F - (i + 1) * 60;

			TextRenderer.drawTextAligned(batch, i + 1 + ".", x + 64.0F, y + 7.0F, 32.0F,
					Align.Right);

			// Empty slots show only their rank.
			if (scores[i] == null) {
				continue;
			}

			TextRenderer.drawText(batch, formatDate(scores[i].date), 72.0F + x,
					y + 12.0F, 24.0F);

			String text = IntStringCache.toCachedString(scores[i].score);

			DrawUtils.pushColor(batch);
			batch.a(0.99215686F, 0.8156863F, 0.1764706F, 1.0F);
			TextRenderer.drawTextAligned(batch, text, x + 350.0F, y + 12.0F, 24.0F,
					Align.Right);
			DrawUtils.popColor(batch);
		}
	}

	private CharSequence formatDate(int date) {
		int year = DateCodec.getYear(date);
		// getMonth is treated as zero-based, hence the +1.
		int month = DateCodec.getMonth(date) + 1;
		int day = DateCodec.getDay(date);

		// The shared builder is returned, so each call overwrites the previous date; it must be
		// drawn before formatDate runs again.
		ap b = dateBuilder;
		b.a(0);
		b.b(IntStringCache.toCachedString(month));
		b.b('/');
		b.b(IntStringCache.toCachedString(day));
		b.b('/');
		b.b(IntStringCache.toCachedString(year));

		return b;
	}
}
