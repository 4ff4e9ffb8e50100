/*
 * One-shot action that casts its target to a Jewel, sets that jewel's type to 4 and plays sound
 * 52.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.actions.OneShotAction;

class HelpAction extends OneShotAction {
    private HelpAction() {}
    @Override
    public void execute() {
        ((Jewel)super.a).setType(4);
        AudioManager.playSound(52);
    }
}
