package com.prileren.jewels.banner;

import com.prileren.jewels.JewelsGame;

/**
 * Holds one reused instance of each banner. A second show call on the same banner reuses that
 * instance and overwrites its stored level.
 */
public class BannerManager {
    private final ReadyGoBanner readyGoBanner = new ReadyGoBanner();
    private final ArcadeGoalBanner arcadeGoalBanner = new ArcadeGoalBanner();
    /**
     * levelBanner holds a LevelUpBanner and levelUpBanner holds a LevelBanner. So showLevel plays
     * the "level"/"up" labels and showLevelUp plays the "level"/"complete" ones.
     */
    private final LevelUpBanner levelBanner = new LevelUpBanner();
    private final LevelBanner levelUpBanner = new LevelBanner();
    private final NoMoreMatchesBanner noMoreMatchesBanner = new NoMoreMatchesBanner();
    private final OutOfMovesBanner outOfMovesBanner = new OutOfMovesBanner();
    private final OutOfTimeBanner outOfTimeBanner = new OutOfTimeBanner();

    /**
     * Touches every banner field, so a new banner needs its own line here.
     */
    public void clearAll() {
        readyGoBanner.a();
        arcadeGoalBanner.a();
        levelBanner.a();
        levelUpBanner.a();
        noMoreMatchesBanner.a();
        outOfMovesBanner.a();
        outOfTimeBanner.a();
    }

    // Arcade levels open with their goal text instead of "ready, go".
    public void show(int level) {
        if (JewelsGame.adFreeTime.isArcadeMode())
            arcadeGoalBanner.show(level);
        else
            readyGoBanner.show(level);
    }

    public void showLevel(int level) {
        levelBanner.show(level);
    }

    public void showLevelUp(int level) {
        levelUpBanner.show(level);
    }

    public void showNoMoreMatches(int level) {
        noMoreMatchesBanner.show(level);
    }

    public void showOutOfMoves(int level) {
        outOfMovesBanner.show(level);
    }

    public void showOutOfTime(int level) {
        outOfTimeBanner.show(level);
    }
}
