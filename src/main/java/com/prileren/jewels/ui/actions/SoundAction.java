package com.prileren.jewels.ui.actions;

import com.prileren.jewels.assets.AudioManager;

public class SoundAction extends OneShotAction
{
	private int soundId;
	
	/**
	 * Creates a new sound action.
	 * @param soundId the ID of the resource sound
	 */
	public static SoundAction create(int soundId)
	{
		SoundAction action = com.badlogic.gdx.e.a.a.a_2.a(SoundAction.class);
		// The id is set before the instance is returned, so execute always sees it.
		action.soundId = soundId;
		return action;
	}
	
	/**
	 * Passes delay together with a new action from create. The sound id is fixed when this method
	 * is called.
	 */
	public static com.badlogic.gdx.e.a.a_2 createDelayed(int soundId, float delay)
	{
		return com.badlogic.gdx.e.a.a.a_2.a(delay, create(soundId));
	}
	
	@Override
	public void execute() { AudioManager.playSound(soundId); }
	
}
