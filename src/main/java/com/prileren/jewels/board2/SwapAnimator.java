package com.prileren.jewels.board2;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.math.b;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.GameStage;

/**
 * Animates jewel swap.
 */
public class SwapAnimator implements aj {

	private com.badlogic.gdx.e.a.a_2 swapAction, returnAction;
	private final com.badlogic.gdx.e.a.a_2 swapDoneAction = new SwapCompleteAction(this);
	private final com.badlogic.gdx.e.a.a_2 swapEndAction = new SwapEndAction(this);
	private final com.badlogic.gdx.e.a.a_2 revertDoneAction = new ShakeAction(this);

	private Jewel first, second;
	private boolean swapperSwap;

	public SwapAnimator() { }

	/**
	 * bounceOut picks scale 1.11 for the gem leading the move and 0.9 for the other.
	 */
	private static com.badlogic.gdx.e.a.a_2 bounceAction(Cell cell, boolean bounceOut) {
		float scale = bounceOut ? 1.11f : 0.9f;

		return a_2.b(
				a_2.a(cell.i(), cell.j(), 0.3f, b.o),
				a_2.c(scale, scale, 0.15f, b.q),
				a_2.a(0.15f, a_2.c(1.0f, 1.0f, 0.15f, b.p)));
	}

	/** Clears all swap state. */
	@Override
	public void c() {
		first = null;
		second = null;
		swapAction = null;
		returnAction = null;
		swapperSwap = false;
	}

	public Jewel getFirst() {
		return first;
	}

	public Jewel getSecond() {
		return second;
	}

	/**
	 * When trySwap returns true, the animation is skipped and useSwapper gets false.
	 */
	public static void swap(Jewel first, Jewel second, boolean swapperSwap) {
		if (!Jewel.trySwap(first, second)) {
			SwapAnimator swapper = ak.b(SwapAnimator.class);
			swapper.first = first;
			swapper.second = second;
			swapper.swapperSwap = swapperSwap;
			swapper.startSwap();
		} else {
			GameStage.current().useSwapper(false);
		}
	}

	/**
	 * This is valid only while a swap is live, since first and second are null after reset.
	 */
	public void finishSwap() {
		resetGem(first);
		resetGem(second);
		first.b(swapAction);
		second.b(returnAction);
		ak.a(this);
	}

	private void exchangeCells() {
		Cell cell1 = first.getCell();
		Cell cell2 = second.getCell();
		cell1.setPiece(second);
		cell2.setPiece(first);
	}

	/**
	 * Targets are read from getCell before exchangeCells, so each gem heads for the other's old
	 * cell while the board already holds the swapped layout.
	 */
	private void startSwap() {
		lockGem(first);
		lockGem(second);
		first.t();

		// move to the second jewel's cell, then run the swap callbacks in order
		swapAction = a_2.a(
				bounceAction(second.getCell(), true),
				swapDoneAction,
				swapEndAction);
		returnAction = bounceAction(first.getCell(), false);

		first.a(swapAction);
		second.a(returnAction);

		exchangeCells();
	}

	final void onSwapComplete() {
		unlockGem(first);
		unlockGem(second);
	}

	/**
	 * If either gem is special, the swap stays and useSwapper gets false. Otherwise, with
	 * swapperSwap set the swap stays and useSwapper gets true, and with it unset the pair is
	 * animated back.
	 */
	final void onSwapEnd() {
		if (!first.isSpecial() && !second.isSpecial()) {
			if (swapperSwap) {
				keepSwap(true);
			} else {
				startRevert();
			}
		} else {
			keepSwap(false);
		}
	}

	private void keepSwap(boolean bySwapper) {
		releaseGem(first);
		releaseGem(second);
		ak.a(this);
		GameStage.current().useSwapper(bySwapper);
	}

	/**
	 * After the first exchange each gem's cell is its new one, so these targets send both gems
	 * back to where they started.
	 */
	private void startRevert() {
		prepareRevert(first);
		prepareRevert(second);

		// move back to the other cell, then run the revert callback
		swapAction = a_2.a(
				bounceAction(second.getCell(), true),
				revertDoneAction);
		returnAction = bounceAction(first.getCell(), false);

		first.a(swapAction);
		second.a(returnAction);

		exchangeCells();
	}

	/**
	 * prepareRevert already cleared hinted, so only the highlight and pair are dropped here.
	 */
	final void onRevertComplete() {
		unlockGemTarget(first);
		unlockGemTarget(second);
		ak.a(this);
	}

	private void lockGem(Jewel gem) {
		gem.setHinted(true);
		gem.setHighlighted(true);
		gem.pair = this;
	}

	private void unlockGem(Jewel gem) {
		gem.setHighlighted(false);
	}

	private void releaseGem(Jewel gem) {
		gem.setHinted(false);
		gem.pair = null;
	}

	private void prepareRevert(Jewel gem) {
		gem.setHinted(false);
		gem.setHighlighted(true);
	}

	private void unlockGemTarget(Jewel gem) {
		gem.setHighlighted(false);
		gem.pair = null;
	}

	/**
	 * The cell check covers a gem that is no longer on a cell.
	 */
	private void resetGem(Jewel gem) {
		gem.setHinted(false);
		gem.setHighlighted(false);
		gem.pair = null;
		if (gem.getCell() != null) {
			gem.b(gem.getCell().i());
			gem.c(gem.getCell().j());
		}
		gem.j(1.0f);
	}
}
