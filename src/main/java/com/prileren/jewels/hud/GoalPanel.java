/*
 * Draws the arcade goal box from GameState statics: the flip count, the count of fallen objects
 * against each object target, or the target score, chosen by type.arcadeType. The draw override
 * calls GoalAssets.load first, so regions cleared by a dispose are fetched again on the next
 * frame. Counts are read on every draw, so the box needs no refresh calls.
 */
package com.prileren.jewels.hud;

import static com.prileren.jewels.state.GameState.currentFlip;
import static com.prileren.jewels.state.GameState.fellObject1;
import static com.prileren.jewels.state.GameState.fellObject2;
import static com.prileren.jewels.state.GameState.goalFlip;
import static com.prileren.jewels.state.GameState.goalObject1;
import static com.prileren.jewels.state.GameState.goalObject2;
import static com.prileren.jewels.state.GameState.goalScore;
import static com.prileren.jewels.state.GameState.type;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.TextRenderer;

public class GoalPanel extends b_2 {
	
	public GoalPanel() {
		a(290f, 700f);
		a(com.badlogic.gdx.e.a.l.disabled);
	}
	
	@Override
	public void a(i batch, float parentAlpha) {
		GoalAssets.load();
		
		float x = i(), y = j();
		batch.a(GoalAssets.goal, x, y);
		switch (type.arcadeType) {
		case Flip:
			batch.a(GoalAssets.goalFlip, x + 40, y + 20);
			TextRenderer.drawText(batch, currentFlip + "/" + goalFlip,
					x + 80, y + 22, 20);
			break;
		case Object:
			// With both object targets set, two icon and count pairs sit side by side at text size
			// 18. With only one set, a single pair moves to the middle offsets (52 and 94) at size
			// 20.
			if (goalObject1 != 0 && goalObject2 != 0) {
				batch.a(GoalAssets.goalObject1, x + 12, y + 20);
				batch.a(GoalAssets.goalObject2, x + 94, y + 20);
				TextRenderer.drawText(batch, fellObject1 + "/" + goalObject1,
					x + 52, y + 22, 18);
				TextRenderer.drawText(batch, fellObject2 + "/" + goalObject2,
					x + 134, y + 22, 18);
			} else if (goalObject1 != 0) {
				batch.a(GoalAssets.goalObject1, x + 52, y + 20);
				TextRenderer.drawText(batch, fellObject1 + "/" + goalObject1,
					x + 94, y + 22, 20);
			} else {
				batch.a(GoalAssets.goalObject2, x + 52, y + 20);
				TextRenderer.drawText(batch, fellObject2 + "/" + goalObject2,
					x + 94, y + 22, 20);
			}
			break;
		case Score:
			// Only the target score is shown, centred at x + 92. No current score is drawn here.
			TextRenderer.drawTextAligned(batch, String.valueOf(goalScore),
					x + 92, y + 22, 20, Align.Center);
			break;
		}
	}
	
}
