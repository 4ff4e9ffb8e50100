package com.prileren.jewels.banner;

import com.prileren.jewels.JewelsGame;

/**
 * Holds one reused instance of each banner. A second show call on the same banner reuses that
 * instance and overwrites its stored busy id.
 */
public class BannerManager {
    private final ReadyGoBanner readyGoBanner = new ReadyGoBanner();
    private final ArcadeGoalBanner arcadeGoalBanner = new ArcadeGoalBanner();
    private final LevelUpBanner levelUpBanner = new LevelUpBanner();
    private final LevelBanner levelCompleteBanner = new LevelBanner();
    private final NoMoreMatchesBanner noMoreMatchesBanner = new NoMoreMatchesBanner();
    private final OutOfMovesBanner outOfMovesBanner = new OutOfMovesBanner();
    private final OutOfTimeBanner outOfTimeBanner = new OutOfTimeBanner();

    /**
     * Touches every banner field, so a new banner needs its own line here.
     */
    public void clearAll() {
        readyGoBanner.a();
        arcadeGoalBanner.a();
        levelUpBanner.a();
        levelCompleteBanner.a();
        noMoreMatchesBanner.a();
        outOfMovesBanner.a();
        outOfTimeBanner.a();
    }

    // Arcade levels open with their goal text instead of "ready, go".
    public void show(int busyId) {
        if (JewelsGame.adFreeTime.isArcadeMode())
            arcadeGoalBanner.show(busyId);
        else
            readyGoBanner.show(busyId);
    }

    public void showLevelUp(int busyId) {
        levelUpBanner.show(busyId);
    }

    public void showLevelComplete(int busyId) {
        levelCompleteBanner.show(busyId);
    }

    public void showNoMoreMatches(int busyId) {
        noMoreMatchesBanner.show(busyId);
    }

    public void showOutOfMoves(int busyId) {
        outOfMovesBanner.show(busyId);
    }

    public void showOutOfTime(int busyId) {
        outOfTimeBanner.show(busyId);
    }
}
