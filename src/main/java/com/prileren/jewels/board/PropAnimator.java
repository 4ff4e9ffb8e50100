/*
 * Replays delay drops: frame trails cell.delay, and each time advance finds it higher, it steps
 * down one frame per getFlipDelay period until they match.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.graphics.g2d.s;

/**
 * Animates the flipping shown when the cell's delay counter goes down.
 */
class PropAnimator {
	final Cell cell;

	private int frame;

	private float elapsed;

	private float frameDuration;


	PropAnimator(final Cell cell) {
		this.cell = cell;
	}



	public void reset() {
		frame = cell.delay;
		elapsed = 0;
		frameDuration = 0;
	}

	/**
	 * For example, when delay goes from 2 to 1, frame drops to 1 with 0.54; once elapsed passes
	 * 0.54 the animation stops and advance returns false.
	 */
	public boolean advance() {
		if (frame > cell.delay && frameDuration == 0) {
			--frame;
			frameDuration = CellSprites.getFlipDelay(frame);
		}
		if (frameDuration != 0) {
			elapsed += com.badlogic.gdx.h.b.e();
			while (elapsed > frameDuration) {
				if (frame > cell.delay) {
					--frame;
					elapsed -= frameDuration;
					frameDuration = CellSprites.getFlipDelay(frame);
				} else {
					elapsed = 0;
					frameDuration = 0;
				}
			}
		}
		return frameDuration != 0;
	}

	public s currentSprite() {
		return CellSprites.getFlipAnimation(frame).a(elapsed);
	}
}
