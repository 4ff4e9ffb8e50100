/*
 * Menu screen with background 4 and the "leaderboard" title that shows the Time-mode leaderboard.
 */
package com.prileren.jewels.ui;

import com.prileren.jewels.board2.GameMode;

public class LeaderboardScreen extends BaseMenuScreen {

    public LeaderboardScreen() {
        setBackgroundId(4);
        addContent(new LeaderboardActor(GameMode.Time));
    }

    @Override
    protected String getTitleName() {
        return "leaderboard";
    }
}
