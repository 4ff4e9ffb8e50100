package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.board.Jewel;

abstract class TutorialStepBase extends StageStepBase {
   final LevelStage stage2;
   private boolean active;
   private boolean triggered;
   private float countdown;
   protected StageStep pendingStep;

   TutorialStepBase(final LevelStage levelStage) {
      super(levelStage);
      this.stage2 = levelStage;
   }

   @Override
   public final void start() {
      // Flags are reset so that a reused step starts fresh.
      this.active = false;
      this.triggered = false;
      this.countdown = 0.0F;
      this.stage2.continueLabel.a(false);
      this.stage2.continueLabel.d();
      this.setupStep();
   }

   @Override
   public boolean handleTouch(final f event) {
      boolean handled = false;
      switch (event.n()) {
        case touchDown:
            // Touch-downs outside the board are consumed. Board touches and other event kinds
            // return false.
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
      // Every 5 seconds while unlocked and not finished, the hint is shown again if the target is
      // unlocked. The first hint comes on the first unlocked frame because countdown starts at 0.
      if (!this.stage2.isLocked() && !this.active) {
         this.countdown -= delta;
         if (this.countdown < 0.0F) {
            this.countdown = 5.0F;
            final Jewel target = this.findTarget();
            if (target != null && target.isUnlocked()) {
               this.stage2.showHint(target);
            }
         }
      }
      // After finish, waits for the grid to settle and then advances exactly once, to pendingStep
      // or through skipToNext.
      if (this.active && !this.triggered && GameStage.current().getGrid().isIdle()) {
         this.triggered = true;
         if (this.pendingStep != null) {
            this.stage2.startStep(this.pendingStep);
         } else {
            this.skipToNext();
         }
      }
   }

   @Override
   public void finish() {
      this.active = true;
   }

   protected abstract void setupStep();

   protected abstract Jewel findTarget();
}
