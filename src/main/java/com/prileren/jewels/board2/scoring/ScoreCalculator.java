/*
 * Turns collected pieces and match counts into points and adds them to the score of the active
 * mode. Outside arcade mode the points are first multiplied by the level. Matches are reported
 * through registerMatch and addObject, which only raise pending counters. update consumes those
 * counters once per frame: it raises the cascade total, spawns burst and combo effects, may queue
 * spawns of types 9 and 8, and then clears the pending counters. All state is static and shared,
 * and reset clears it between games.
 */
package com.prileren.jewels.board2.scoring;

import com.badlogic.gdx.math.z;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.LimitType;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.effect2.BonusBurst;
import com.prileren.jewels.effect2.ComboCounter;
import com.prileren.jewels.effect2.FloatText;

public class ScoreCalculator {
	// Constants
	private static final int[] SCORE_STEPS = { 50, 100, 150, 200, 300, 400, 500 };

	// Score Machine
	private static int comboCount;
	/**
	 * Running total of plain matches; a combo frame overwrites it with pendingCombo.
	 */
	private static int cascadeCount;
	/**
	 * Adds up pendingObjects every frame and is zeroed together with comboCount after the idle
	 * timeout.
	 */
	private static int comboTimer;
	/**
	 * The three pending counters only hold what was reported since the last update, which zeroes
	 * them.
	 */
	private static int pendingCombo;
	private static int pendingMatches;
	private static int pendingObjects;
	/**
	 * Seconds spent idle since combos stopped, compared against 1.8 in update.
	 */
	private static float idleTime;
	/**
	 * Cooldown after a type 8 spawn is queued; while it is positive, no new chance is rolled.
	 */
	private static float bonusTimer;

	/**
	 * Fixed points per piece type; any type not listed scores 0.
	 */
	public static int scoreFor(Jewel piece) {
		switch (piece.getType()) {
		case 4:
			return 1000;
		case 1:
			return 300;
		case 2:
		case 3:
			return 200;
		case 9:
			return 100;
		}
		return 0;
	}

	/**
	 * Three or fewer pieces give 50, exactly four give 100, and five or more give 200.
	 */
	public static int scoreForCount(int count) {
		if (count <= 3) {
			return 50;
		}
		if (count == 4) {
			return 100;
		}
		return 200;
	}

	/**
	 * Score for a chain of matches
	 */
	@Deprecated
	public static int classicScore(int cascading) {
		// For example, 2 gives SCORE_STEPS[0] = 50, 8 gives SCORE_STEPS[6] = 500, and anything
		// from 9 up is capped at 500.
		if (cascading < 2) {
			return 0;
		}
		if (cascading < 9) {
			return SCORE_STEPS[cascading - 2];
		}
		return 500;
	}

	@Deprecated
	public static int arcadeScore(int comboLen) {
		if (comboLen < 3) {
			return 0;
		}
		// For example, 3 gives 50 and 9 gives SCORE_STEPS[6] = 500; longer combos stay at 500.
		if (comboLen < 10) {
			return SCORE_STEPS[comboLen - 3];
		}
		return 500;
	}

	/**
	 * Classic and Time scale by the level, so 50 points on level 3 become 150; Arcade keeps the
	 * raw value.
	 */
	private static int applyMultiplier(int delta) {
		if (!JewelsGame.adFreeTime.isArcadeMode()) {
			return delta * JewelsGame.adFreeTime.getLevel();
		}
		return delta;
	}

	public static void addScore(int delta) {
		addToMode(applyMultiplier(delta));
	}

	public static void addScoreEffect(int delta, float x, float y, int color) {
		// The multiplied value is both added and shown, so the floating number matches the score
		// change.
		delta = applyMultiplier(delta);
		addToMode(delta);
		FloatText.spawn(delta, x, y, color);
	}

	/**
	 * Classic and Time raise both score and levelProgress, Arcade raises only GameState.score, and
	 * any other mode drops the points.
	 */
	private static void addToMode(int delta) {
		switch (JewelsGame.adFreeTime.getMode()) {
		case Classic:
			JewelsGame.adFreeTime.classic.score += delta;
			JewelsGame.adFreeTime.classic.levelProgress += delta;
			break;
		case Time:
			JewelsGame.adFreeTime.time.score += delta;
			JewelsGame.adFreeTime.time.levelProgress += delta;
			break;
		case Arcade:
			GameState.score += delta;
			break;
		default:
			break;
		}
	}

	public static void reset() {
		comboCount = 0;
		cascadeCount = 0;
		comboTimer = 0;
		pendingCombo = 0;
		pendingMatches = 0;
		pendingObjects = 0;
		idleTime = 0.0F;
		bonusTimer = 0.0F;
	}

	public static void update(float delta) {
		// Order matters here. cascadeCount is raised first so that BonusBurst and the cracker
		// check see both the old and the new total. A combo then overwrites it with pendingCombo.
		if (pendingMatches > 0) {
			// The old total is kept so that threshold crossings can be detected against the new
			// one.
			int last = cascadeCount;
			cascadeCount += pendingMatches;

			BonusBurst.spawn(cascadeCount, last);

			if (JewelsGame.adFreeTime.isArcadeMode()) {
				// With crackerCascade 5, going from 4 to 6 queues the spawn once; on later frames
				// last is already at least 5, so it does not repeat.
				if (cascadeCount >= GameState.crackerCascade
						&& last < GameState.crackerCascade) {
					GameStage.current().getGrid().queueSpawnType(9);
				}
			}
		}
		if (pendingCombo > 0) {
			cascadeCount = pendingCombo;
		}

		if (pendingCombo > 0) {
			++comboCount;
			idleTime = 0.0F;
			ComboCounter.spawn(comboCount);
		} else if (pendingMatches > 0) {
			idleTime = 0.0F;
		} else {
			// Once combos stop, the count resets only after more than 1.8 s of idle time while the
			// stage is idle.
			if (comboCount != 0) {
				if (GameStage.current().isIdle()) {
					idleTime += delta;
					if (idleTime > 1.8F) {
						comboCount = 0;
						comboTimer = 0;
					}
				}
			}
		}

		// Grows whether or not this frame had a combo.
		comboTimer += pendingObjects;

		// Because && binds tighter than ||, Time mode always qualifies, even when GameState.end is
		// set; Arcade qualifies only with a time limit and an unfinished game.
		if (JewelsGame.adFreeTime.isTimeMode()
				|| JewelsGame.adFreeTime.isArcadeMode()
				&& GameState.type.limitType == LimitType.Time && !GameState.end) {
			if (!(bonusTimer > 0.0F)) {
				// Each pending object gets one try; the first success queues type 8 and starts a 5
				// s cooldown, and the loop stops.
				for (int i = 0; i < pendingObjects; ++i) {
					if (z.a(99) == 0) {
						GameStage.current().getGrid().queueSpawnType(8);
						bonusTimer = 5.0F;
						break;
					}
				}
			} else {
				bonusTimer -= delta;
			}
		}

		// Reset
		pendingCombo = 0;
		pendingMatches = 0;
		pendingObjects = 0;
	}

	/**
	 * A combo match counts toward pendingCombo, any other match toward pendingMatches; the objects
	 * are counted either way.
	 */
	public static void registerMatch(int objectCount, boolean combo) {
		if (combo) {
			++pendingCombo;
		} else {
			++pendingMatches;
		}

		pendingObjects += objectCount;
	}

	public static void addObject() {
		++pendingObjects;
	}

	/**
	 * With true, one is added for the combo being registered; for example, comboCount 2 gives 3.
	 */
	public static int comboLevel(boolean includePending) {
		if (includePending) {
			return comboCount + 1;
		}
		return comboCount;
	}

	/**
	 * For example, with no combo, cascadeCount 2 and pendingMatches 1 give 3.
	 */
	public static int pendingPoints(boolean isCombo) {
		if (isCombo) {
			return pendingCombo;
		}
		return cascadeCount + pendingMatches;
	}

	public static int registerAndScore(int objectCount, boolean combo) {
		// Registering first makes the pending counts include this match. A first plain match with
		// cascadeCount 0 gives pendingPoints 1, so classicScore returns 0.
		registerMatch(objectCount, combo);
        // arcadeScore receives comboCount for a plain match and comboCount + 1 for a combo.
        return classicScore(pendingPoints(combo))
                + arcadeScore(comboLevel(combo)); // Deprecated
    }

	/**
	 * Points are the piece value plus extraScore before the multiplier; for example, type 1 with
	 * extra 0 on Classic level 2 adds 600. addObject also makes the piece count toward comboTimer
	 * and the type 8 chance.
	 */
	public static void scoreCollected(Jewel piece, int extraScore) {
		addObject();
		addScoreEffect(scoreFor(piece) + extraScore, piece.getCenterX(),
				piece.getCenterY(), piece.getColorBits());
	}
}
