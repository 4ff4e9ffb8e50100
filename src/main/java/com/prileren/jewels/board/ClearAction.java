/*
 * One-shot action that breaks the jewel it is attached to. It spawns fragments from the jewel,
 * calls a(false) on it, and scores it.
 */
package com.prileren.jewels.board;

import com.prileren.jewels.effect.FragmentEffects;
import com.prileren.jewels.board2.scoring.ScoreCalculator;
import com.prileren.jewels.ui.actions.OneShotAction;

class ClearAction extends OneShotAction {
    private int index;

    private ClearAction() {}

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void execute() {
        Jewel gem = (Jewel) a;
        FragmentEffects.spawnFragments(gem);
        gem.a(false);
        // An index of -1 breaks the jewel without calling the scorer.
        if (index != -1) {
            ScoreCalculator.scoreCollected(gem, index);
        }
    }
}
