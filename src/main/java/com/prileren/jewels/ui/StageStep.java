package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.f;

/**
 * LevelStage starts the first enabled step, updates it every frame, routes touches through it and
 * calls finish through finishStep.
 */
interface StageStep {
   void update(final float p0);

   boolean isEnabled();

   boolean matchesCell(final int p0, final int p1);

   boolean handleTouch(final f p0);

   void start();

   void finish();
}
