/*
 * Listener that PressableActor installs on itself. Its b(event, x, y) obtains a PressEvent through
 * ak.b, passes it to event.e().a, and then hands it back with ak.a.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.c.e;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.ui.PressEvent;

class PressListener extends e {
	final PressableActor owner;

	PressListener(PressableActor owner) {
		this.owner = owner;
	}

	@Override
	public void b(f event, float x, float y) {
		PressEvent pressEvent = ak.b(PressEvent.class);
		event.e().a(pressEvent);
		ak.a(pressEvent);
	}
}
