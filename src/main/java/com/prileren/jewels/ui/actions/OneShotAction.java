/*
 * Runs execute once, on its first update, and reports finished at once; a() rearms it.
 */
package com.prileren.jewels.ui.actions;

public abstract class OneShotAction extends com.badlogic.gdx.e.a.a_2
{
	protected boolean done;
	
	@Override
	public boolean a(float dt)
	{
		if (!done)
		{
			execute();
			done = true;
		}
		return true;
	}
	
	@Override
	public void a() { done = false; }
	
	public abstract void execute();
}
