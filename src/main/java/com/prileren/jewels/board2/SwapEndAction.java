/*
 * Action whose step calls SwapAnimator.onSwapEnd, which keeps or reverts the swap, then returns
 * true.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.e.a.a_2;

class SwapEndAction extends a_2 {

	final SwapAnimator owner;

	SwapEndAction(SwapAnimator owner) {
		this.owner = owner;
	}

	@Override
	public boolean a(float delta) {
		owner.onSwapEnd();
		return true;
	}
}
