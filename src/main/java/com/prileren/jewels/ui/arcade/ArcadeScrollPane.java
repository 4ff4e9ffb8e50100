/*
 * Scroll pane whose four scroll setters only delegate to the superclass. Its draw saves the value
 * from batch.e().b() before drawing and passes it back to batch.a afterwards.
 */
package com.prileren.jewels.ui.arcade;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;

class ArcadeScrollPane extends com.badlogic.gdx.e.a.b.a_2
{
	public ArcadeScrollPane(b_2 board) { super(board); }

	@Override
	protected void m(float newX) { super.m(newX); }

	@Override
	protected void n(float newY) { super.n(newY); }
	
	@Override
	protected void o(float newX) { super.o(newX); }
	
	@Override
	protected void p(float newY) { super.p(newY); }
	
	@Override
	public void a(i batch, float parentAlpha)
	{
		float oldColor = batch.e().b();
		super.a(batch, parentAlpha);
		batch.a(oldColor);
	}
	
}
