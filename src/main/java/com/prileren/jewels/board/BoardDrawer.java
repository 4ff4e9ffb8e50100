package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.g2d.i;

/**
 * Draws the prop overlays of all cells above the playing grid.
 */
public class BoardDrawer extends b_2 {
	private final Board board;


	public BoardDrawer(final Board board) {
		this.board = board;
	}

	@Override
	public void a(final i batch, final float parentAlpha) {
		// Covers every cell, including inactive ones. Cells with propState 0 draw nothing.
		for (int i = 0; i < Board.WIDTH; i++) {
			for (int j = 0; j < Board.HEIGHT; j++) {
				board.getCell(i, j).drawPropOverlay(batch, parentAlpha);
			}
		}
	}
}
