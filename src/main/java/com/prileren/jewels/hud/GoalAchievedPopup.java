/*
 * Popup actor built from the board atlas region "goal_achieved". show runs its setup and its
 * action sequence only while h() returns false, and hide passes false where show passes true.
 */
package com.prileren.jewels.hud;

import com.badlogic.gdx.e.a.a.a_2;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.RegionActor;

public class GoalAchievedPopup extends RegionActor {
	
	public GoalAchievedPopup() {
		super(Assets.getBoardAtlas(), "goal_achieved");
		a(com.badlogic.gdx.e.a.l.disabled);
		a(370f, 720f);
		c(36f, 35f);
		d(18f, 17.5f);
	}
	
	public void hide() {
		a(false);
		d();
	}
	
	public void show() {
		// Calling show again while h() is true does nothing, so repeated calls do not restart the
		// action sequence.
		if (!h()) {
			a(true);
			d();
			j(14f);
			s().r = 0f;
			a(
				a_2.a(
					a_2.d(0.4f, 0.3f),
					a_2.a(0.1f,
						a_2.b(
							a_2.b(0.2f, com.badlogic.gdx.math.b.f),
							a_2.c(1f, 1f, 0.25f, com.badlogic.gdx.math.b.f)))));
		}
	}
}
