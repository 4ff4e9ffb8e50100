/*
 * Action that never finishes: each a(dt) steps the value read from a.r() and writes it back
 * through a.k. A result outside [0, 360) is shifted by one 360.
 */
package com.prileren.jewels.ui.actions;

import com.badlogic.gdx.utils.ak;

public class RotateAction extends com.badlogic.gdx.e.a.a_2
{
	private float duration;
	private int direction;
	
	public static RotateAction create(float duration, boolean clockwise)
	{
		RotateAction action = ak.b(RotateAction.class);
		action.setDuration(duration);
		action.setClockwise(clockwise);
		return action;
	}
	
	public void setDuration(float duration) { this.duration = duration; }
	/**
	 * Clockwise gives -1, so the value decreases.
	 */
	public void setClockwise(boolean isClockwise) { this.direction = isClockwise ? -1 : 1; }
	
	@Override
	public boolean a(float dt)
	{
		// One full 360 per duration: with duration 2, dt 0.5 and direction 1 the step is +90.
		float rot = a.r() + direction * 360 * dt / duration;
		if (rot >= 360f) rot -= 360f;
		else if (rot < 0f) rot += 360f;
		a.k(rot);
		return false;
	}
	
}
