/*
 * One-shot action whose execute calls a.a() and then passes a to ak.a, in that order.
 */
package com.prileren.jewels.ui.actions;

import com.badlogic.gdx.utils.ak;

public class ResetAction extends OneShotAction
{
	@Override
	public void execute()
	{
		a.a();
		ak.a(a);
	}
	
	public static ResetAction obtain() { return com.badlogic.gdx.e.a.a.a_2.a(ResetAction.class); }
	
}
