/*
 * Grants a time reward that depends on the game mode; other modes do nothing.
 */
package com.prileren.jewels.effect;

import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.ProgressRates;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.TimeProgress;
import com.prileren.jewels.ui.actions.OneShotAction;

class TimeBonus extends OneShotAction {
    private TimeBonus() {
    }

    @Override
    public void execute() {
        switch (JewelsGame.adFreeTime.getMode()) {
            case Time:
                TimeProgress timeProgress = JewelsGame.adFreeTime.time;
                // Adds a fifth of the level target, truncated; a target of 1000 adds 200.
                timeProgress.levelProgress = (int) (timeProgress.levelProgress + ProgressRates.getLevelTarget(timeProgress.level) * 0.2F);
                break;
            case Arcade:
                if (!GameState.end) {
                    GameState.remainingTime += 5.0F;
                    // The result is capped at limitTime: 58 seconds left with a 60 limit becomes
                    // 63, then 60.
                    if (GameState.remainingTime > GameState.limitTime)
                        GameState.remainingTime = GameState.limitTime;
                }
                break;
        }
    }
}
