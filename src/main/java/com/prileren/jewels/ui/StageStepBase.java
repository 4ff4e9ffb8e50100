/*
 * Shared base for steps: keeps the LevelStage, reports itself disabled unless a subclass overrides
 * isEnabled, does nothing on update, and exits by fading out with ExitAction queued.
 */
package com.prileren.jewels.ui;

abstract class StageStepBase implements StageStep {
   final LevelStage stage;

   StageStepBase(final LevelStage levelStage) {
      this.stage = levelStage;
   }

   @Override
   public boolean isEnabled() {
      return false;
   }

   public void exitTutorial() {
      this.stage.fadeOutStep(true);
   }

   @Override
   public void update(final float delta) {}
}
