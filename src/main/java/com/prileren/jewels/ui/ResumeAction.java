/*
 * One-shot action that casts its target to a Jewel, clears its special flag and unlocks it.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;

class ResumeAction extends OneShotAction {

    private ResumeAction() {}
    
    @Override
    public void execute() {
        Jewel jewel = (Jewel)super.a;
        jewel.setSpecial(false);
        jewel.unlock();
    }
}
