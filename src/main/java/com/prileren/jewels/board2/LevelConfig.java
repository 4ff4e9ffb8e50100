package com.prileren.jewels.board2;

/**
 * The 300 arcade levels, worked out from the level number. Levels 1 to 4 are plain score levels;
 * the first flip level is 5, the first object level 10 and the first time level 19, as their
 * tutorials expect.
 * <p>
 * A layout byte holds the prop state in bits 0-2 (0 none, 1 chain, 2 ice, 3-5 boxes), the flip
 * delay in bits 3-4, a wall to the right of the cell in bit 5, a wall above it in bit 6, and a
 * hole (inactive cell) in bit 7.
 */
public class LevelConfig {

	private static final int DELAY_SHIFT = 3;
	private static final int WALL_RIGHT = 0x20;
	private static final int WALL_UP = 0x40;
	private static final int HOLE = 0x80;

	private static final GoalType[] TYPES = { GoalType.MovesScore, GoalType.MovesFlip,
			GoalType.MovesObject, GoalType.TimeFlip };

	public static GoalType getType(int level) {
		GoalType type = level < 5 ? GoalType.MovesScore : TYPES[level % 4];
		// No kind shows up before the level whose tutorial introduces it.
		if (type == GoalType.MovesObject && level < 10 || type == GoalType.TimeFlip && level < 19) {
			type = GoalType.MovesScore;
		}
		return type;
	}

	public static int getColors(int level) {
		return level < 100 ? 5 : 6;
	}

	/**
	 * Cascade count that earns a cracker; cascades are rarer with more colours.
	 */
	public static int getCrackerCascade(int colors) {
		return 10 - colors;
	}

	/**
	 * Moves, or seconds on a time level.
	 */
	public static int getLimit(int level) {
		switch (getType(level)) {
			case MovesFlip:
				return 15 + 12 * brickDelay(level);
			case TimeFlip:
				return 60 + 40 * brickDelay(level);
			case MovesObject:
				return 20 + 5 * (getGoalObject1(level) + getGoalObject2(level));
			default:
				return 20 + level / 20;
		}
	}

	public static int getGoalObject1(int level) {
		return 1 + level / 150;
	}

	public static int getGoalObject2(int level) {
		return 1 + level / 200;
	}

	public static int getGoalScore(int level) {
		return 1000 + 5 * level;
	}

	/**
	 * A won level earns at least one star, two at one and a half times the goal score and three at
	 * twice.
	 */
	public static int getStarCount(int level, int score) {
		int goal = getGoalScore(level);
		return score >= 2 * goal ? 3 : score >= goal * 3 / 2 ? 2 : 1;
	}

	/**
	 * Flip delay of the bricks: 1 up to level 100, 2 up to 200, then 3.
	 */
	private static int brickDelay(int level) {
		return 1 + (level - 1) / 100;
	}

	/**
	 * The layout, indexed [column][row] with row 0 at the bottom. Flip levels put bricks on the
	 * middle block, the second ring or a chequer of the inner cells (by level % 3). From level 6,
	 * level % 5 adds boxes or chains on the bottom row, ice around the middle, or walls across the
	 * middle; object levels take no boxes or chains, so nothing stops an object falling. Every
	 * third level from 21 has holes in the corners, level 10 has empty side columns, and levels 1 to 3
	 * have the shapes their tutorials fill.
	 */
	public static byte[][] layoutFor(int level) {
		byte[][] layout = new byte[8][8];
		GoalType type = getType(level);
		int feature = level > 5 ? level % 5 : -1;
		boolean falls = type.arcadeType != ArcadeType.Object;
		for (int col = 0; col < 8; col++) {
			for (int row = 0; row < 8; row++) {
				int ring = Math.min(Math.min(col, 7 - col), Math.min(row, 7 - row));
				boolean brick = level % 3 == 2 ? ring >= 2
						: level % 3 == 0 ? ring == 1 : ring >= 1 && (col + row) % 2 == 0;
				int v = 0;
				if (type.arcadeType == ArcadeType.Flip && brick) {
					v = brickDelay(level) << DELAY_SHIFT;
				} else if (feature == 0 && row == 0 && falls) {
					v = 3 + (level - 1) / 100;
				} else if (feature == 1 && row == 0 && col % 2 == 1 && falls) {
					v = 1;
				} else if (feature == 2 && ring == 2) {
					v = 2;
				}
				if (feature == 3 && col == 3 && row >= 2 && row <= 5) {
					v |= WALL_RIGHT;
				}
				if (feature == 3 && row == 3 && col >= 2 && col <= 5) {
					v |= WALL_UP;
				}
				boolean corner = (col == 0 || col == 7) && (row == 0 || row == 7);
				// Levels 1 to 3 keep rows 1 to 6 (rows 2 to 5 in level 2's outer columns, level 3's
				// inner columns only), the cells their tutorials' fixed gems fill.
				boolean tutorial = row == 0 || row == 7 || level == 2 && (col < 2 || col > 5) && (row < 2 || row > 5)
						|| level == 3 && (col == 0 || col == 7);
				if (level == 10 ? col == 0 || col == 7 : level > 20 && level % 3 == 0 && corner || level <= 3 && tutorial) {
					v = HOLE;
				}
				layout[col][row] = (byte) v;
			}
		}
		return layout;
	}

	public static boolean isValid(byte v) {
		return (v & 7) <= 5;
	}

	public static boolean isActive(byte v) {
		return (v & HOLE) == 0;
	}

	public static int getPropState(byte v) {
		return v & 7;
	}

	public static int getDelay(byte v) {
		return (v >> DELAY_SHIFT) & 3;
	}

	public static boolean hasVerticalWall(byte v) {
		return (v & WALL_RIGHT) != 0;
	}

	public static boolean hasHorizontalWall(byte v) {
		return (v & WALL_UP) != 0;
	}
}
