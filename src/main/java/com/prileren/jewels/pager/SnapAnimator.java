/*
 * Eases PagedScrollView.scrollOffset from its value at begin() back to zero over 0.4 seconds.
 * DragListener calls hold on touch-down to freeze it and begin on release; update does nothing
 * while held or once the offset is already zero.
 */
package com.prileren.jewels.pager;

class SnapAnimator {
	private float startOffset;
	private float elapsed;
	private boolean held;

	final PagedScrollView owner;

	SnapAnimator(PagedScrollView owner) {
		this.owner = owner;
	}

	public void begin() {
		held = false;
		startOffset = owner.scrollOffset;
		elapsed = 0f;
	}

	public void hold() {
		held = true;
	}

	public void update(float dt) {
		if (held || owner.scrollOffset == 0) {
			return;
		}

		elapsed += dt;
		// Setting exactly zero at the end means the early return stops further updates.
		if (elapsed >= PageSnapTime) {
			owner.scrollOffset = 0;
			return;
		}

		float value = com.badlogic.gdx.math.b.q.a(elapsed / PageSnapTime);
		// The offset scales from startOffset down to zero; startOffset -180 with a value of 0.5
		// gives -90.
		owner.scrollOffset = (1 - value) * startOffset;
	}

	private static final float PageSnapTime = 0.4f;
}
