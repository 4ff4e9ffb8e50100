/*
 * Turns one group of matched jewels into board effects and score. apply() acts only if the group
 * has a hinted jewel or no dirty jewel. A group of exactly three is fused; a larger group goes
 * through markMatches. markMatches places the jewels on the grid scratch array, counts crossing
 * runs in matchCounts, and picks bonus cells in markers. Marked jewels take a bonus, and the other
 * jewels animate toward the nearest marked one. All three arrays are reset inside the bounding box
 * before markMatches returns.
 */
package com.prileren.jewels.board2;

import com.badlogic.gdx.math.b;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.scoring.ScoreCalculator;
import com.prileren.jewels.effect2.SpriteFlash;

/**
 * One connected set of matched jewels. A jewel's matchGroup field points at the group holding it, and
 * null means it is in no group.
 */
public class MatchGroup implements aj {

	/**
	 * These are offsets for up, left, right and down, in that order. At equal distance the target
	 * search keeps the first direction that hits a marked cell.
	 */
	private static final int[] DIR_X = { 0, -1,  1, 0 };
	private static final int[] DIR_Y = { -1, 0,  0, 1 };

	private final com.badlogic.gdx.utils.a_2<Jewel> jewels = new com.badlogic.gdx.utils.a_2<>(true, 8);

	private final Jewel[][] grid = new Jewel[Board.WIDTH][Board.HEIGHT];
	private final byte[][] matchCounts = new byte[Board.WIDTH][Board.HEIGHT];
	private final int[][] markers = new int[Board.WIDTH][Board.HEIGHT];
	private boolean hasSpecial;

	public static MatchGroup obtain() {
		return ak.b(MatchGroup.class);
	}

	public static void free(MatchGroup group) {
		ak.a(group);
	}

	public MatchGroup() {
	}

	@Override
	public void c() {
		jewels.c();
	}

	/**
	 * A jewel already in a group is ignored. This is why MatchFinder merges the existing groups
	 * before adding a row run.
	 */
	public void add(Jewel jewel) {
		if (jewel.matchGroup == null) {
			jewel.matchGroup = this;
			jewels.a(jewel);
		}
	}

	/**
	 * other is freed here, so the caller must not use it again. Each jewel has only one group, so
	 * no jewel is added twice.
	 */
	public void merge(MatchGroup other) {
		assert other != this;

		for (Jewel jewel : other.jewels) {
			jewel.matchGroup = this;
			jewels.a(jewel);
		}

		MatchGroup.free(other);
	}

	public void apply() {
		assert jewels.b >= 3;

		// containsSpecial is the left operand and so always runs. It sets hasSpecial, which fuse
		// and markMatches pass to registerAndScore. A group with a dirty jewel and no hinted jewel
		// gets no effects but is still cleared and freed.
		if (containsSpecial() || !containsDirty()) {
			if (jewels.b == 3) {
				fuse();
			} else {
				markMatches();
			}
		}

		// Clears matchGroup on every member so a later add() accepts these jewels into a new group.
		while (jewels.b > 0) {
			jewels.a().matchGroup = null;
		}

		MatchGroup.free(this);
	}

	private boolean containsSpecial() {
		hasSpecial = false;
		for (Jewel jewel : jewels) {
			if (jewel.isHinted()) {
				hasSpecial = true;
				break;
			}
		}
		return hasSpecial;
	}

	private boolean containsDirty() {
		for (Jewel jewel : jewels) {
			if (jewel.isDirty()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The score is registerAndScore(3) plus scoreForCount(3) plus scoreFor of each jewel.
	 */
	private void fuse() {
		int score = ScoreCalculator.registerAndScore(3, hasSpecial)
				+ ScoreCalculator.scoreForCount(3);

		for (Jewel jewel : jewels) {
			jewel.setSpecial(true);
			jewel.a(com.badlogic.gdx.e.a.a.a_2.b(
					com.badlogic.gdx.e.a.a.a_2.c(1.15f, 1.15f, 0.06f, b.q),
					com.badlogic.gdx.e.a.a.a_2.a(.06f, com.badlogic.gdx.e.a.a.a_2.c(0.382f, 0.382f, 0.24f, b.p)),
					com.badlogic.gdx.e.a.a.a_2.a(.24f, com.badlogic.gdx.e.a.a.a_2.b(0, .06f, b.q))
			));
			jewel.lockFor(0.3f);
			jewel.getCell().markMatch(0.3f);
			jewel.getCell().hitNeighbors(0.3f);
			jewel.startSwap(null);
			score += ScoreCalculator.scoreFor(jewel);
		}

		Jewel main = jewels.a(1);
		ScoreCalculator.addScoreEffect(score, main.getCenterX(), main.getCenterY(),
				main.getColorBits());

		AudioManager.playSound(48);
	}

	private void markMatches() {
		int minX = 8, maxX = -1;
		int minY = 8, maxY = -1;
		// max starts at -1 so the first jewel sets it.
		for (Jewel jewel : jewels) {
			int x = jewel.getCellColumn();
			minX = Math.min(x, minX);
			maxX = Math.max(x, maxX);

			int y = jewel.getCellRow();
			minY = Math.min(y, minY);
			maxY = Math.max(y, maxY);
		}

		final Jewel[][] grid = this.grid;
		final byte[][] matchCounts = this.matchCounts;
		final int[][] markers = this.markers;

		// copy match pattern into the grid
		for (Jewel jewel : jewels) {
			grid[jewel.getCellColumn()][jewel.getCellRow()] = jewel;
		}

		// count vertical runs of three or more
		final int maxYSearch = maxY + 1 - 3;
		final int maxXSearch = maxX + 1 - 3;
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxYSearch; y++) {
				if (grid[x][y] != null) {
					int length = 1;
					// The while leaves y on an empty cell or past maxY, so the for statement's y++
					// skips only a cell that cannot start a run.
					while (++y <= maxY && grid[x][y] != null) {
						length++;
					}

					if (length >= 3) {
						for (; length > 0; length--) {
							matchCounts[x][y - length]++;
						}
					}
				}
			}
		}

		// count horizontal runs of three or more
		for (int y = minY; y <= maxY; y++) {
			for (int x = minX; x <= maxXSearch; x++) {
				if (grid[x][y] != null) {
					int length = 1;
					while (++x <= maxX && grid[x][y] != null) {
						length++;
					}

					if (length >= 3) {
						for (; length > 0; length--) {
							matchCounts[x - length][y]++;
						}
					}
				}
			}
		}

		// a cell in two crossing runs gets marker 1
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				if (matchCounts[x][y] == 2) {
					markers[x][y] = 1;
				} else {
					markers[x][y] = 0;
				}
				matchCounts[x][y] = 0;
			}
		}

		// runs longer than three mark one of their jewels
		int score = ScoreCalculator.registerAndScore(jewels.b, hasSpecial);

		// vertical run
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxYSearch; y++) {
				if (grid[x][y] != null) {
					int length = 1;
					while (++y <= maxY && grid[x][y] != null) {
						length++;
					}

					if (length >= 3) {
						if (length > 3) {
							// The run covers rows y-length through y-1 of column x. Example: four
							// cells from row 1 leave y at 5, giving rows 1..4.
							Jewel spawnJewel = pickSpawnJewel(x, x, y - length, y - 1);
							if (spawnJewel != null) {
								int spawnX = spawnJewel.getCellColumn();
								int spawnY = spawnJewel.getCellRow();
								// A run of four down a column gets 2, along a row 3, and five or
								// more gets 4. pickSpawnJewel skips marked cells, so a crossing
								// marker is never overwritten.
								markers[spawnX][spawnY] = length == 4 ? 2 : 4;
							}
						}
						score += ScoreCalculator.scoreForCount(length);
					}
				}
			}
		}

		// horizontal run
		for (int y = minY; y <= maxY; y++) {
			for (int x = minX; x <= maxXSearch; x++) {
				if (grid[x][y] != null) {
					int length = 1;
					while (++x <= maxX && grid[x][y] != null) {
						length++;
					}

					if (length >= 3) {
						if (length > 3) {
							Jewel spawnJewel = pickSpawnJewel(x - length, x - 1, y, y);
							if (spawnJewel != null) {
								int spawnX = spawnJewel.getCellColumn();
								int spawnY = spawnJewel.getCellRow();
								markers[spawnX][spawnY] = length == 4 ? 3 : 4;
							}
						}
						score += ScoreCalculator.scoreForCount(length);
					}
				}
			}
		}

		// start action for match jewels
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				final Jewel jewel = grid[x][y];
				if (jewel != null) {
					jewel.setSpecial(true);
					jewel.runAction(0.2f, RemoveAction.class);

					final int marker = markers[x][y];
					if (marker != 0) {
						jewel.setBonus(marker);
						jewel.lockFor(0.5f);

						showMergeEffect(x, y);
					} else {
						// move towards the nearest marked jewel
						Jewel targetJewel = null;
						// The search moves outward one step at a time and checks only cells inside
						// the bounding box. The assert caps the distance.
						for (int distance = 1; targetJewel == null; distance++) {
							assert distance < 8;
							for (int dir = 0; dir < 4; dir++) {
								int nx = x + DIR_X[dir] * distance;
								int ny = y + DIR_Y[dir] * distance;
								if (nx >= minX && nx <= maxX
										&& ny >= minY && ny <= maxY) {
									if (markers[nx][ny] != 0) {
										targetJewel = grid[nx][ny];
										break;
									}
								}
							}
						}

						jewel.a(com.badlogic.gdx.e.a.a.a_2.a(0.28f, com.badlogic.gdx.e.a.a.a_2
								.a(targetJewel.i(), targetJewel.j(),
										0.22f, b.o)));
						jewel.lockFor(0.5f);

						showMatchEffect(x, y);
					}

					jewel.getCell().markMatch(0.5f);
					jewel.getCell().hitNeighbors(0.5f);

					jewel.startSwapAction(0.2f, null);
					score += ScoreCalculator.scoreFor(jewel);
				}
			}
		}

		// clear
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				grid[x][y] = null;
			}
		}

		// The score effect sits at the box midpoint scaled by 30. Example: columns 2..4 give
		// (2+4+1)*30 = 210.
		ScoreCalculator.addScoreEffect(score, (minX + maxX + 1) * 30, (minY + maxY
				+ 1) * 30, jewels.a(0).getColorBits());

		AudioManager.playSound(49);
	}

	/**
	 * Picks the unmarked jewel with the lowest fall speed in the given range
	 * to receive a marker. An unmarked jewel of the swapped pair, either one,
	 * is returned at once.
	 */
	private Jewel pickSpawnJewel(int minX, int maxX, int minY, int maxY) {
		Jewel minSpeedJewel = null;
		Jewel thisJewel;
		float minSpeed = -1;
		final Jewel[][] grid = this.grid;
		final int[][] markers = this.markers;

		// Only unmarked cells are candidates. A jewel with a pair is returned at the first one
		// found in column-then-row order. Otherwise the smallest getTimeSinceLanding wins, with -1
		// meaning none yet, and a tie keeps the earlier jewel.
		for (int x = minX; x <= maxX; x++) {
			for (int y = minY; y <= maxY; y++) {
				if (markers[x][y] == 0) {
					thisJewel = grid[x][y];
					assert thisJewel != null;

					if (thisJewel.pair != null) {
						return thisJewel;
					} else if (minSpeed == -1 || thisJewel.getTimeSinceLanding() < minSpeed) {
						minSpeed = thisJewel.getTimeSinceLanding();
						minSpeedJewel = thisJewel;
					}
				}
			}
		}

		return minSpeedJewel;
	}

	/**
	 * This shows the match effect for 0.4 at the cell center; the merge effect below uses 0.36.
	 */
	private static void showMatchEffect(int cellX, int cellY) {
		SpriteFlash.show(EffectCache.getMatchEffect(),
				0.4f,
				Board.columnCenterX(cellX),
				Board.rowCenterY(cellY),
				0);
	}

	private static void showMergeEffect(int cellX, int cellY) {
		SpriteFlash.show(EffectCache.getMergeEffect(),
				0.36f,
				Board.columnCenterX(cellX),
				Board.rowCenterY(cellY),
				0);
	}

}
