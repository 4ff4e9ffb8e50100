/*
 * Runs two countdowns for a GameStage: a hint countdown that, while the owner is active and idle
 * and hints are on, calls the grid's updateHinter when it runs out, and a timeLeft value that
 * checkTimeUp polls. Each time either fires, resetTimerForMode reloads timeLeft by game mode and
 * restarts the hint countdown.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.state.GameState;

class HintTimer
{
  final GameStage owner;
  private float timeLeft;
  private float hintCountdown;
  
  HintTimer(final GameStage owner) {
	  this.owner = owner;
  }
  
  public void reset() {
    // Zero makes the first checkTimeUp after reset return true at once.
    timeLeft = 0.0F;
    resetHintCountdown();
  }

  public void resetHintCountdown() {
    // The hint fires after 8 seconds, and only while the owner is active and idle and hints are
    // on.
    hintCountdown = 8.0F;
  }

  public void update(final float delta)
  {
    if (timeLeft > 0.0F) {
      timeLeft -= delta;
    }

    if ((owner.isActive()) && (owner.isIdle()) && (JewelsGame.adFreeTime.hints)) {
      if (hintCountdown > 0.0F) {
        hintCountdown -= delta;
        
        if (hintCountdown <= 0.0F) {
          owner.grid.updateHinter();
          resetTimerForMode();
        }
      }
    }
  }

  /**
   * In Classic mode a true result sets timeLeft to 2, so the next true needs about 2 seconds of
   * update calls; in a mode that resetTimerForMode doesn't list, timeLeft stays at or below 0 and
   * every call returns true.
   */
  public boolean checkTimeUp() {
    if (timeLeft <= 0.0F) {
      owner.grid.updateHinter();
      resetTimerForMode();
      return true;
    }
    return false;
  }

  /**
   * Every path ends in resetHintCountdown; modes or limit types not listed leave timeLeft
   * unchanged.
   */
  private void resetTimerForMode()
  {
    switch (JewelsGame.adFreeTime.getMode()) {
      case Classic:
        timeLeft = 2.0F;
        break;
      case Time:
        timeLeft = 4.0F;
        break;
      case Arcade:
        switch (GameState.type.limitType) {
          case Moves:
            timeLeft = 2.0F;
            resetHintCountdown();
            return;
          case Time:
            timeLeft = 4.0F;
            resetHintCountdown();
            return;
        }
    }

    resetHintCountdown();
  }
}
