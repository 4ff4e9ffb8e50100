/*
 * Action whose step calls SwapAnimator.onSwapComplete to unhighlight the swapped pair, then
 * returns true.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.e.a.a_2;

class SwapCompleteAction extends a_2 {

	final SwapAnimator owner;

	SwapCompleteAction(SwapAnimator owner) {
		this.owner = owner;
	}

	@Override
	public boolean a(float delta) {
		owner.onSwapComplete();
		return true;
	}
}
