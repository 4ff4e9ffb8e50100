/*
 * Contract LevelStage uses for a tutorial step: isEnabled to pick it, start, per-frame update,
 * touch and cell checks, then finish.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.f;

interface StageStep {
   void update(final float delta);

   boolean isEnabled();

   boolean matchesCell(final int col, final int row);

   boolean handleTouch(final f event);

   void start();

   void finish();
}
