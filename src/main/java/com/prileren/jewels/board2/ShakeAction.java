/*
 * Each call of a(delta) invokes the owning SwapAnimator's onRevertComplete and returns true at
 * once.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.e.a.a_2;

class ShakeAction extends a_2 {
    final SwapAnimator owner;

    ShakeAction(SwapAnimator owner) {
        this.owner = owner;
    }

    @Override
    public boolean a(float delta) {
        owner.onRevertComplete();
        return true;
    }
}
