/*
 * One-shot action that combines the jewel it is attached to with a partner through JewelCombiner.
 * While a partner is set, both jewels hold a lock until execute releases it.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.effect.JewelCombiner;
import com.prileren.jewels.ui.actions.OneShotAction;

class SwapAction extends OneShotAction {
    private Jewel target;

    private SwapAction() {}

    @Override
    public void c() {
        super.c();
        target = null;
    }

    /**
     * Without a partner, neither jewel is locked, and execute unlocks nothing.
     */
    public void setPair(Jewel jewel, Jewel partner) {
        target = partner;
        if (partner != null) {
            partner.addLock();
            jewel.addLock();
        }
    }

    @Override
    public void execute() {
        JewelCombiner.activate((Jewel) a, target);
        if (target != null) {
            target.unlock();
            ((Jewel) a).unlock();
        }
    }
}
