/*
 * Common life cycle for guided tutorial steps: start clears the flags and then calls the
 * subclass's setupStep, update re-shows a hint on the subclass's target every 5 seconds while the
 * stage is unlocked, and finish marks the step done so a later update can move on. Subclasses
 * supply setupStep and findTarget.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.board.Jewel;

abstract class TutorialStepBase extends StageStepBase {
   /**
    * Refers to the same LevelStage as the inherited stage field.
    */
   final LevelStage stage;
   private boolean finished;
   private boolean triggered;
   private float countdown;
   protected StageStep pendingStep;

   TutorialStepBase(final LevelStage levelStage) {
      super(levelStage);
      this.stage = levelStage;
   }

   @Override
   public final void start() {
      this.finished = false;
      this.triggered = false;
      // Zero means the first unlocked update with a positive delta shows the hint at once.
      this.countdown = 0.0F;
      this.stage.continueLabel.a(false);
      this.stage.continueLabel.d();
      this.setupStep();
   }

   @Override
   public boolean handleTouch(final f event) {
      boolean handled = false;
      switch (event.n()) {
        case touchDown:
            // Touch-downs outside the board band are consumed; those inside return false, so the
            // step does not claim them.
            if (!LevelStage.isEventInBoard(event)) {
               handled = true;
            }
            break;
         default:
            break;
      }
      return handled;
   }

   @Override
   public void update(final float delta) {
      if (!this.stage.isLocked() && !this.finished) {
         this.countdown -= delta;
         if (this.countdown < 0.0F) {
            this.countdown = 5.0F;
            final Jewel target = this.findTarget();
            // Skipped when the cell has no piece or the piece is locked; the 5-second wait still
            // restarts.
            if (target != null && target.isUnlocked()) {
               this.stage.showHint(target);
            }
         }
      }
      // After finish, waits for the grid to settle and then advances exactly once, to pendingStep
      // or through exitTutorial.
      if (this.finished && !this.triggered && GameStage.current().getGrid().isIdle()) {
         this.triggered = true;
         if (this.pendingStep != null) {
            this.stage.startStep(this.pendingStep);
         } else {
            this.exitTutorial();
         }
      }
   }

   @Override
   public void finish() {
      this.finished = true;
   }

   protected abstract void setupStep();

   protected abstract Jewel findTarget();
}
