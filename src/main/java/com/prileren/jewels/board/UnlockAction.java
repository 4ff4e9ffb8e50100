/*
 * Casts a to Jewel and calls unlock, lowering its lockCount by one.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.ui.actions.OneShotAction;

class UnlockAction extends OneShotAction {
    private UnlockAction() {
    }

    @Override
    public void execute() {
        ((Jewel) a).unlock();
    }
}
