/*
 * Models one grid square: its position, the Jewel it holds, its active flag, a prop code and a
 * countdown delay. Matches and hits are first stored as pending flags with the earliest time
 * reported. The overridden a(float) then breaks them at once or through an action, and clears
 * them. A break steps a box down a level or removes chain or ice; a match on a plain cell lowers
 * the delay and, at zero, asks the game to flip the cell.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.a.f;
import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.math.z;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.scoring.ScoreCalculator;
import com.prileren.jewels.effect2.FlyingSprite;
import com.prileren.jewels.render.DrawUtils;

/**
 * Each cell of the playing grid.
 */
public class Cell extends b_2 {
	private final Board board;

	private final int column;

	private final int row;

	private Jewel piece;

	private boolean active = true;

	// 0: none, 1: chain, 2: ice, 3: box, 4: box2, 5: box3
	private int propState;

	/**
	 * Package-private so PropAnimator can compare its frame with it directly.
	 */
	int delay;

	private final PropAnimator animator = new PropAnimator(this);

	private boolean matchPending, hitPending;

	/**
	 * 100 is the reset value; Math.min lowers it to the earliest time reported since the last
	 * clear, so marks at 0.3 then 0.1 leave 0.1.
	 */
	private float matchTime = 100, hitTime = 100;

	private final f fadeAction;


	public Cell(final Board board, final int column, final int row) {
		this.board = board;
		this.column = column;
		this.row = row;
		this.a(Board.columnToX(column), Board.rowToY(row), Board.GRID_SIZE, Board.GRID_SIZE);
		fadeAction = new f(0, 1);
		fadeAction.e(0.5f);
	}

	/**
	 * Reset the cell to its initial state.
	 */
	public void resetCell() {
		d();
		clearPending();
		setPiece(null);
		setActive(true);
		setDelay(0);
		setPropState(0);
	}

	public GameBoard getBoardContext() {
		return board.getGame();
	}

	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public Jewel getPiece() {
		return piece;
	}

	/**
	 * Keeps the cell-jewel link two-way: the old jewel is detached, and a jewel arriving from
	 * another cell is removed from that cell's field. Only null may be put in an inactive cell.
	 */
	public void setPiece(final Jewel newPiece) {
		assert active || newPiece == null;
		if (piece != newPiece) {
			if (piece != null) {
				piece.setCell(null);
			}
			if (newPiece != null && newPiece.getCell() != null) {
				newPiece.getCell().piece = null;
			}
			piece = newPiece;
			if (newPiece != null) {
				newPiece.setCell(this);
			}
		}
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(final boolean active) {
		this.active = active;
		a(active);
	}

	public int getDelay() {
		return delay;
	}

	/**
	 * Resetting the animator syncs its frame to the new value, so loading a delay plays no flip.
	 */
	public void setDelay(final int delay) {
		this.delay = delay;
		animator.reset();
	}

	public int getPropState() {
		return propState;
	}

	public void setPropState(final int propState) {
		this.propState = propState;
	}


	/**
	 * Using the codes at propState: chain and ice block swapping, chain and every box block
	 * matching, and boxes block falling.
	 */
	public boolean isSwappable() {
		return propState != 1 && propState != 2;
	}

	public boolean isMatchable() {
		return propState != 1
			&& propState != 3
			&& propState != 4
			&& propState != 5;
	}

	public boolean isFallable() {
		return propState != 3
			&& propState != 4
			&& propState != 5;
	}

	public boolean canHoldPiece() {
		return true;
	}

	public boolean canDrop() {
		return true;
	}


	@Override
	public void a(final float delta) {
		updateState();
		super.a(delta);
	}

	@Override
	public void a(final i batch, final float parentAlpha) {
		drawSprite(batch, CellSprites.getGridSprite(column, row));
		// A running flip animation takes the place of the static delay sprite; props other than
		// the chain background are drawn by drawPropOverlay.
		if (animator.advance()) {
			drawSprite(batch, animator.currentSprite());
		} else if (delay > 0) {
			drawSprite(batch, CellSprites.getCellSprite(delay));
		}
		if (propState != 0) {
			switch (propState) {
			case 1:
				drawSprite(batch, CellSprites.getChainBgSprite());
				break;
			default:
				break;
			}
		}
	}

	public void drawPropOverlay(final i batch, final float parentAlpha) {
		if (propState != 0) {
			switch (propState) {
			case 1:
				drawSprite(batch, CellSprites.getChainSprite());
				break;
			case 2:
				if (fadeAction.b() == this) {
					DrawUtils.pushColor(batch);
					batch.a(1, 1, 1, fadeAction.e());
				}
				drawSprite(batch, CellSprites.getIceSprite());
				if (fadeAction.b() == this) {
					DrawUtils.popColor(batch);
				}
				break;
			case 3:
				drawSprite(batch, CellSprites.getBoxSprite());
				break;
			case 4:
				drawSprite(batch, CellSprites.getBox2Sprite());
				break;
			case 5:
				drawSprite(batch, CellSprites.getBox3Sprite());
				break;
			default:
				break;
			}
		}
	}

	private void drawSprite(final i batch, final s sprite) {
		batch.a(sprite, i(), j());
	}


	public void markMatch(final float time) {
		// A plain cell with no delay ignores matches. Ice is reported to the game when it is
		// marked, before the break runs.
		if (propState != 0 || delay > 0) {
			matchPending = true;
			matchTime = Math.min(matchTime, time);
			if (propState == 2) {
				board.getGame().markIceHit(this);
			}
		}
	}

	/**
	 * Neighbours are bounds-checked but not checked for being active; only breakable props (ice
	 * and boxes) take the hit.
	 */
	public void hitNeighbors(final float time) {
		if (column > 0) {
			board.getCell(column - 1, row).markHit(time);
		}
		if (column + 1 < Board.WIDTH) {
			board.getCell(column + 1, row).markHit(time);
		}
		if (row > 0) {
			board.getCell(column, row - 1).markHit(time);
		}
		if (row + 1 < Board.HEIGHT) {
			board.getCell(column, row + 1).markHit(time);
		}
	}


	private void markHit(final float time) {
		if (isBreakable()) {
			hitPending = true;
			hitTime = Math.min(hitTime, time);
			if (propState == 2) {
				board.getGame().markIceHit(this);
			}
		}
	}

	private boolean isBreakable() {
		return propState == 2
			|| propState == 3
			|| propState == 4
			|| propState == 5;
	}


	/**
	 * A pending match wins over a pending hit; if both were marked, only the match is applied, and
	 * both are cleared. A time of 0 or less applies at once rather than through an action.
	 */
	private void updateState() {
		if (matchPending) {
			if (matchTime > 0) {
				a(com.badlogic.gdx.e.a.a.a_2.a(matchTime, com.badlogic.gdx.e.a.a.a_2.a(ApplyBreakAction.class)));
			} else {
				applyMatch();
			}
		} else if (hitPending) {
			if (hitTime > 0) {
				a(com.badlogic.gdx.e.a.a.a_2.a(hitTime, com.badlogic.gdx.e.a.a.a_2.a(ApplyHitAction.class)));
			} else {
				applyHit();
			}
		}
		clearPending();
	}

	private void clearPending() {
		matchPending = hitPending = false;
		matchTime = hitTime = 100;
	}

	/**
	 * A prop absorbs the match, and only a cell without a prop counts its delay down, so a chained
	 * cell with delay 2 loses the chain and keeps 2.
	 */
	final void applyMatch() {
		if (propState != 0) {
			breakProp();
		} else {
			tickDelay();
		}
	}

	final void applyHit() {
		if (isBreakable()) {
			breakProp();
		}
	}


	/**
	 * The sound plays on every decrement. Reaching 0 passes the cell to the game's flipCell, and
	 * PropAnimator sees the lower delay on its next draw.
	 */
	private void tickDelay() {
		if (delay > 0) {
			delay--;
			if (delay == 0) {
				board.getGame().flipCell(this);
			}
			AudioManager.playSound(42);
		}
	}

	private void breakProp() {
		if (propState != 0) {
			final com.badlogic.gdx.utils.a_2<n> fragments;
			// A box loses one level per break (5 to 4 to 3 to 0), while chain and ice clear at
			// once. Each break, each box level included, launches ten fragments and adds 50
			// points.
			switch (propState) {
			case 1:
				propState = 0;
				fragments = CellSprites.getChainFragments();
				AudioManager.playSound(72);
				break;
			case 2:
				propState = 0;
				fragments = CellSprites.getIceFragments();
				AudioManager.playSound(73);
				break;
			case 3:
				propState = 0;
				fragments = CellSprites.getBoxFragments();
				AudioManager.playSound(75);
				break;
			case 4:
				propState = 3;
				fragments = CellSprites.getBox2Fragments();
				AudioManager.playSound(75);
				break;
			case 5:
				propState = 4;
				fragments = CellSprites.getBox3Fragments();
				AudioManager.playSound(75);
				break;
			default:
				return;
			}
			for (int i = 0; i < 10; ++i) {
				FlyingSprite.launch(fragments.d(),
						i() + z.b(12, 48),
						j() + z.b(12, 48));
			}
			ScoreCalculator.addScore(50);
		}
	}


	public void turnToIce() {
		// Only a plain cell turns to ice. The single reusable fadeAction is restarted, and
		// drawPropOverlay uses it while it belongs to this cell.
		if (propState == 0) {
			propState = 2;
			fadeAction.a();
			fadeAction.c(0);
			if (!b().a(fadeAction, true)) {
				a(fadeAction);
			}
		}
	}


	@Override
	public String toString() {
		return "(" + column + "," + row + ")";
	}
}
