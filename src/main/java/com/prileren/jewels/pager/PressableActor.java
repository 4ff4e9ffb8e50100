/*
 * Base actor that installs a PressListener when constructed. isPressed reads that listener's a(),
 * and isEnabled compares g() with l.enabled; ImageButton picks its drawn region from these two
 * checks.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.l;

public class PressableActor extends b_2 {
	protected final e pressListener;

	public PressableActor() {
		this.pressListener = new PressListener(this);

		a(pressListener);
	}

	public boolean isPressed() {
		return pressListener.a();
	}

	public boolean isEnabled() {
		return g() == l.enabled;
	}
}
