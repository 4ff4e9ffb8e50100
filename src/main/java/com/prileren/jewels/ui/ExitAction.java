/*
 * One-shot action named in LevelStage.fadeOutStep: it casts the result of a.e() to LevelStage,
 * clears that stage's current step and calls showPlay on the game screen.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.ui.actions.OneShotAction;

class ExitAction extends OneShotAction {

   private ExitAction() {}

   @Override
   public void execute() {
      final LevelStage stage = (LevelStage)this.a.e();
      stage.currentStep = null;
      stage.game.showPlay();
   }
}
