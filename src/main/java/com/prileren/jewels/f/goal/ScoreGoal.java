/*
 * Marks the level achieved once GameState.score reaches goalScore; reset does nothing.
 */
package com.prileren.jewels.f.goal;

import com.prileren.jewels.state.GameState;

public class ScoreGoal {
	public void reset() {
	}

	public void checkGoal(float delta) {
		if (GameState.score >= GameState.goalScore) {
			GameState.achieve = true;
		}
	}
}
