/*
 * Turns horizontal drags on a PagedScrollView into changes of its scrollOffset and page index.
 * Touch-down holds the SnapAnimator, and drag-start records the start position and clears the
 * velocity samples. Each drag event moves scrollOffset, with optional edge friction, and records a
 * sample; drag-stop may switch pages. Touch-up from the same pointer and button then calls begin
 * on the animator, which eases the remaining offset to zero.
 */
package com.prileren.jewels.pager;

import com.badlogic.gdx.e.a.c.g;
import com.badlogic.gdx.e.a.f;

class DragListener extends g {
	final PagedScrollView owner;
	/**
	 * Ring buffers of the last eight drag steps (distance and milliseconds), filled by d() and
	 * summed by estimateVelocity.
	 */
	private final float[] distanceSamples = new float[8];
	private final long[] timeSamples = new long[8];
	private float startX;
	private float startOffset;
	private int sampleIndex;
	private float lastX;
	private long lastTime;
	private int pointer, button;

	DragListener(PagedScrollView owner) {
		this.owner = owner;
	}

	@Override
	public boolean a(f event, float x, float y, int pointer, int button) {
		if (super.a(event, x, y, pointer, button)) {
			owner.snapAnimator.hold();

			this.pointer = pointer;
			this.button = button;
			return true;
		}
		return false;
	}

	@Override
	public void b(f event, float x, float y, int pointer, int button) {
		super.b(event, x, y, pointer, button);
		// Only the press recorded on touch-down releases the hold; -1 marks that no press is
		// active.
		if (this.pointer == pointer && this.button == button) {
			owner.snapAnimator.begin(); // must begin the animation
			this.pointer = -1;
			this.button = -1;
		}
	}

	@Override
	public void c(f event, float x, float y, int pointer) {
		startX = event.l();
		startOffset = owner.scrollOffset;
		for (int i = 0; i < distanceSamples.length; i++) {
			distanceSamples[i] = 0;
			timeSamples[i] = 0;
		}
		sampleIndex = 0;
		lastX = event.l();
		lastTime = System.currentTimeMillis();
	}

	@Override
	public void d(f event, float x, float y, int pointer) {
		final float currentX = event.l();
		float offset = startOffset + (currentX - startX);
		// Without looping, movement past the first or last page is damped by edgeFriction;
		// leadOffset and tailOffset are how far the offset can travel before reaching those ends.
		if (!owner.looping && owner.edgeFriction != 0) {
			final float leadOffset = owner.currentPage * owner.pageWidth;
			final float tailOffset = (owner.pages.b - 1 - owner.currentPage) * owner.pageWidth;

			// A drag that started already past an end stays damped until the offset returns to the
			// end, then follows the finger undamped; with friction 0.5, leadOffset 0 and start 40,
			// edge is -80, so a delta of -40 gives 20 and a delta of -100 gives -20.
			if (startOffset > leadOffset && owner.edgeFriction < 1) {
				float edge = (leadOffset - startOffset) / (1 - owner.edgeFriction);
				if (currentX - startX > edge) {
					offset = startOffset + (currentX - startX) * (1 - owner.edgeFriction);
				} else {
					offset = currentX - startX - edge + leadOffset;
				}
			} else if (startOffset < -tailOffset && owner.edgeFriction < 1) {
				float edge = (-tailOffset - startOffset) / (1 - owner.edgeFriction);
				if (currentX - startX < edge) {
					offset = startOffset + (currentX - startX) * (1 - owner.edgeFriction);
				} else {
					offset = currentX - startX - edge + -tailOffset;
				}
			} else if (offset > leadOffset) { // left overscroll
				// Example with edgeFriction 0.5 and leadOffset 0: a raw offset of 60 becomes 30.
				offset = (offset - leadOffset) * (1 - owner.edgeFriction) + leadOffset;
			} else if (offset < -tailOffset) { // right overscroll
				offset = (offset + tailOffset) * (1 - owner.edgeFriction) + -tailOffset;
			}
		}
		owner.scrollOffset = offset;

		// Each sample is the change since the previous event and overwrites the oldest slot.
		distanceSamples[sampleIndex] = currentX - lastX;
		lastX = currentX;

		final long currentTime = System.currentTimeMillis();
		timeSamples[sampleIndex] = currentTime - lastTime;
		lastTime = currentTime;
		sampleIndex = (sampleIndex + 1) % distanceSamples.length;
	}

	@Override
	public void e(f event, float x, float y, int pointer) {
		// snap the page
		if (owner.scrollOffset > 0) {
			// Past half a page, or after a flick of more than 30 units at more than 480 units per
			// second the same way, one page is switched; scrollOffset shifts by pageWidth at the
			// same time, so the content stays in place and the animator eases what remains to
			// zero.
			if (owner.scrollOffset > owner.pageWidth * 0.5f) {
				previousPage();
			} else if (event.l() - startX > 30 && estimateVelocity() > 480) {
				previousPage();
			}
		} else if (owner.scrollOffset < 0) {
			if (owner.scrollOffset < -owner.pageWidth * 0.5f) {
				nextPage();
			} else if (event.l() - startX < -30 && estimateVelocity() < -480) {
				nextPage();
			}
		}
	}

	private float estimateVelocity() {
		float total = 0;
		long elapsedTime = 0;
		for (int i = 0; i < distanceSamples.length; i++) {
			total += distanceSamples[i];
			elapsedTime += timeSamples[i];
		}
		// Unused slots are zero and add nothing; 120 units over 100 ms gives 1200 per second, and
		// zero total time returns 0 instead of dividing.
		return elapsedTime == 0 ? 0 : total / (elapsedTime / 1000f);
	}

	private void previousPage() {
		if (owner.looping) {
			owner.currentPage--;
			// In looping mode the index wraps; from page 0 with 5 pages it becomes 4.
			if (owner.currentPage == -1) {
				owner.currentPage = owner.pages.b - 1;
			}
			owner.scrollOffset -= owner.pageWidth;
		} else if (owner.currentPage > 0) {
			owner.currentPage--;
			owner.scrollOffset -= owner.pageWidth;
		}
	}

	private void nextPage() {
		if (owner.looping) {
			owner.currentPage++;
			if (owner.currentPage == owner.pages.b) {
				owner.currentPage = 0;
			}
			owner.scrollOffset += owner.pageWidth;
		} else if (owner.currentPage < owner.pages.b - 1) {
			owner.currentPage++;
			owner.scrollOffset += owner.pageWidth;
		}
	}
}
