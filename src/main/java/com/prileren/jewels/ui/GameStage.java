/*
 * Runs a match-three play session: it routes touch, key and button events to the board and
 * boosters, tracks busy ids that block input and stop the clocks while banners or effects run, and
 * advances a per-frame flow for Classic, Time and Arcade modes. Each frame the mode update checks
 * targets, limits and dead boards and, only while phase is 0, opens a banner and sets a new phase.
 * Public callbacks such as onLevelUp, onNoSolution, onDefeat, onQuit, beginBonusCount and
 * resumeAfterDelay release the banner's id and pick the next phase. startLevel has to run before
 * play because it sets the mode, the overlay and the grid offset; restartLevel keeps the current
 * mode. Booster counts live on JewelsGame.adFreeTime and each use is logged through
 * reportLevelDetail.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.f;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.assets.BackgroundManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Cell;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.GameMode;
import com.prileren.jewels.board2.LevelConfig;
import com.prileren.jewels.board2.ClassicRates;
import com.prileren.jewels.board2.ProgressRates;
import com.prileren.jewels.effect.FragmentEffects;
import com.prileren.jewels.board2.scoring.ScoreCalculator;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.input.BoardListener;
import com.prileren.jewels.input.KeyboardInput;
import com.prileren.jewels.input.TouchInput;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.state.GameState;
import com.prileren.jewels.state.ModeProgress;
import com.prileren.jewels.state.TimeProgress;
import com.prileren.jewels.banner.BannerManager;
import com.prileren.jewels.effect2.FloatText;
import com.prileren.jewels.hud.GoalAchievedPopup;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.util.BackKeys;
import com.prileren.jewels.util.IdPool;

public class GameStage extends BaseStage implements d, BoardListener {
    /**
     * Scratch collection used only inside pickTile.
     */
    private final com.badlogic.gdx.utils.a_2<Jewel> candidates;
    /**
     * The owning screen; isActive compares its current state with this stage, and the tutorial,
     * pause, store, win and game-over views are reached through it.
     */
    public final StageScreen controller;
    private final MenuOverlay classicOverlay;
    private final BoardOverlay arcadeOverlay;
    GameBoard grid;
    /**
     * Indexed by the depth argument of addEffect, so valid depths are 0 to 4; any other depth
     * throws ArrayIndexOutOfBoundsException.
     */
    private e[] effectLayers;
    private GoalAchievedPopup goalPopup;
    private final BannerManager banners;
    private TouchInput touchInput;
    private KeyboardInput keyboardInput;
    private IdPool busyIds;
    private HintTimer hintHelper;
    private Overlay activeOverlay;
    private final e overlayHost = new e();
    /**
     * Step of the level flow. beginPlay sets 1, checkLevelProgress 2, showResult 3,
     * showNoMoreMatches 4, loseOutOfMoves 5, loseOutOfTime 6, beginBonusCount 7, the bonus count
     * moves to 8 and then 9, winLevel sets 10 and the game-over paths 11. The banner methods act
     * only when it is 0, so a second banner cannot open over the first.
     */
    private int phase;
    /**
     * Time gathered during phase 7; beginBonusCount zeroes it and every 0.3 gathered pays one
     * bonus step.
     */
    private float phaseTimer;
    /**
     * Holds the id taken in checkLevelProgress so that later frames do not take another one. 0
     * means none is held, and it is cleared when that id comes back through releaseBusyId.
     */
    private int levelUpId;

    public GameStage(StageScreen screen) {
        levelUpId = 0;
        candidates = new com.badlogic.gdx.utils.a_2<>(64);
        controller = screen;
        a(this);
        b(this);
        classicOverlay = new MenuOverlay();
        arcadeOverlay = new BoardOverlay();
        grid = new GameBoard();
        // 207 matches the non-arcade grid offset in getGridOffset. prepareBoard passes the offset
        // for the current mode as the grid's y.
        grid.a(0.0F, 207.0F);
        a(grid);
        a(overlayHost);
        effectLayers = new e[5];

        // One layer for each depth from 0 to 4, each set to the 480 by 800 stage size.
        for (int i = 0; i < 5; ++i) {
            e layer = new e();
            layer.a(0.0F, 0.0F, 480.0F, 800.0F);
            layer.a(com.badlogic.gdx.e.a.l.disabled);
            a(layer);
            effectLayers[i] = layer;
        }

        goalPopup = new GoalAchievedPopup();
        a(goalPopup);
        banners = new BannerManager();
        touchInput = new TouchInput(this);
        a(touchInput);
        // keyboard input only on platforms with a physical keyboard
        if (com.badlogic.gdx.h.a.b() == com.badlogic.gdx.b_2.Desktop
                || com.badlogic.gdx.h.a.b() == com.badlogic.gdx.b_2.WebGL
                || com.badlogic.gdx.h.a.b() == com.badlogic.gdx.b_2.Applet) {
            keyboardInput = new KeyboardInput(this);
            a(keyboardInput);
        }

        busyIds = new IdPool();
        hintHelper = new HintTimer(this);
    }

    /**
     * Looks the stage up through the JewelsGame singleton on each call rather than keeping a
     * reference.
     */
    public static GameStage current() {
        return JewelsGame.instance.getStageScreen().getPlayState();
    }

    /**
     * Takes an id from busyIds. While any id is held, isIdle() is false, which stops the
     * time and arcade clocks and makes handleCaptureEvent swallow input.
     */
    public int obtainBusyId() {
        // Taking the first id while none is held clears the grid's pending swaps before input is
        // blocked.
        if (isIdle()) { grid.clearSwaps(); }
        return busyIds.obtain();
    }

    public void releaseBusyId(int id) {
        // grid.onEnd fires only when the release succeeds and it was the last held id, so ending
        // one of several overlapping banners does not resume the board.
        if (busyIds.release(id) && isIdle()) { grid.onEnd(); }
        if (id == levelUpId) { levelUpId = 0; }
    }

    private void releaseAllBusyIds() {
        // Ids are cleared, and grid.onEnd is called, only when some are held. levelUpId is
        // dropped either way.
        if (!isIdle()) {
            busyIds.clear();
            grid.onEnd();
        }

        levelUpId = 0;
    }

    public boolean isIdle() { return !busyIds.hasIds(); }

    @Override
    public boolean a(com.badlogic.gdx.e.a.c_2 event) {
        boolean handled = false;
        if (isActive()) {
            if (event.j()) {
                handled = handleCaptureEvent(event);
            } else if (event instanceof PressEvent) {
                handled = handlePowerUp((PressEvent) event);
            } else if (event instanceof f) {
                handled = handleSpecialEvent((f) event);
            }
        }

        return handled;
    }

    private boolean handleCaptureEvent(com.badlogic.gdx.e.a.c_2 event) {
        boolean handled;
        // While busy every such event is consumed, so taps cannot reach the board during banners
        // or effects; the back key still pauses. When idle false is returned and the event goes
        // on.
        if (!isIdle()) {
            if (BackKeys.isBackKeyEvent(event)) {
                AudioManager.playSound(16);
                pauseGame();
            }

            event.b();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean handlePowerUp(PressEvent event) {
        // Only ImageButton sources are handled; any other source, or an index outside 0 to 5,
        // falls through to false.
        if (event.d() instanceof ImageButton) {
            // Each index consumes the event; a booster whose count is 0 opens the store for it.
            switch (((ImageButton) event.d()).index) {
                case 0:
                    AudioManager.playSound(16);
                    pauseGame();
                    return true;
                case 1:
                    // The click sound plays only when a hint was actually shown, but the press is
                    // consumed either way.
                    if (tryShowHint()) {
                        AudioManager.playSound(16);
                    }

                    return true;
                case 2:
                    AudioManager.playSound(16);
                    if (JewelsGame.adFreeTime.hyperCount > 0) {
                        useHyper();
                    } else { controller.showStore(BoosterType.Hyper); }

                    return true;
                case 3:
                    AudioManager.playSound(16);
                    if (JewelsGame.adFreeTime.hammerCount > 0) {
                        armHammer();
                    } else { controller.showStore(BoosterType.Hammer); }

                    return true;
                case 4:
                    AudioManager.playSound(16);
                    if (JewelsGame.adFreeTime.shufflerCount > 0) {
                        useShuffler();
                    } else { controller.showStore(BoosterType.Shuffler); }

                    return true;
                case 5:
                    AudioManager.playSound(16);
                    if (JewelsGame.adFreeTime.swapperCount > 0) {
                        armSwapper();
                    } else { controller.showStore(BoosterType.Swapper); }

                    return true;
            }
        }

        return false;
    }

    private boolean handleSpecialEvent(f event) {
        boolean handled;
        if (BackKeys.isBackKeyUpEvent(event)) {
            AudioManager.playSound(16);
            pauseGame();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public boolean canSelect(int x, int y) {
        // When the stage is not current, as during the tutorial, only the cells the tutorial
        // accepts can be picked; the cell must be valid in both cases.
        return (isActive() || controller.getTutorialState().acceptsTouch(x, y)) &&
                grid.isValidCell(x, y);
    }

    @Override
    public boolean trySwap(int x1, int y1, int x2, int y2) {
        boolean result = false;
        // Outside normal play both cells of the swap must be accepted by the tutorial, otherwise
        // the swap is refused with false.
        if (!isActive()) {
            LevelStage menu = controller.getTutorialState();
            if (!menu.acceptsTouch(x1, y1) || !menu.acceptsTouch(x2, y2)) {
                return result;
            }
        }

        // An armed swapper is disarmed before the grid is asked and passes true to grid.trySwap,
        // so the booster is disarmed even if the grid then refuses the swap.
        if (isSwapperArmed()) {
            result = true;
            disarmSwapper();
        }

        result = grid.trySwap(x1, y1, x2, y2, result);
        return result;
    }

    @Override
    public void onSelect(int x, int y) {
        // While the hammer is armed a tap strikes the cell instead of selecting it.
        if (isHammerArmed()) {
            useHammerOn(x, y);
        } else {
            grid.selectCell(x, y);
        }

    }

    @Override
    public void onDeselect() { grid.clearSelection(); }

    @Override
    public boolean isSelected(int x, int y) { return grid.isSelectedAt(x, y); }

    public void useSwapper(boolean bySwapper) {
        hintHelper.resetHintCountdown();
        // True means a swapper swap, which spends one swapper. Otherwise it is an ordinary arcade
        // move, recorded on GameState, and it advances the menu step when this stage is not
        // current.
        if (bySwapper) {
            // The count is checked so a swap that arrives when the count is already 0 leaves it at
            // 0 and logs nothing.
            if (JewelsGame.adFreeTime.swapperCount > 0) {
                JewelsGame.adFreeTime.swapperCount--;
                JewelsGame.instance.callbacks.logEvent("PARAM:action:use_product:swapper");
                reportLevelDetail("use_swapper");
            }
        } else if (JewelsGame.adFreeTime.isArcadeMode()) {
            GameState.swapped();
            grid.requestIceSpread();
            if (!isActive()) { controller.getTutorialState().finishStep(); }
        }
    }

    public boolean isActive() { return controller.getCurrentState() == this; }

    public GameBoard getGrid() { return grid; }

    public static int toGridX(float gx) { return Board.xToColumn(gx); }

    public static int toGridY(float gy) {
        // Only the y axis is shifted. Example: in arcade the offset is 153, so gy 200 is converted
        // as Board.yToRow(47).
        return Board.yToRow(gy - getGridOffset());
    }

    private static float getGridOffset() {
        // 153 in arcade and 207 in the other modes, the same values prepareBoard hands to the
        // grid.
        return JewelsGame.adFreeTime.isArcadeMode() ? 153.0F : 207.0F;
    }

    public void addEffect(com.badlogic.gdx.e.a.b_2 actor, int depth) {
        actor.b(grid.i(), grid.j());
        effectLayers[depth].b(actor);
    }

    public float getMarkerX() { return activeOverlay.getMarkerX(); }

    public float getMarkerY() { return activeOverlay.getMarkerY(); }

    public com.badlogic.gdx.graphics.b getBarColor() { return activeOverlay.getBarColor(); }

    public float getGlowAlpha() { return activeOverlay.getGlowAlpha(); }

    @Override
    public void a(float delta) {
        // The score calculator and hint timer run every frame in all modes and in every phase; the
        // mode switch then handles targets and limits.
        super.a(delta);
        ScoreCalculator.update(delta);
        hintHelper.update(delta);
        switch (JewelsGame.adFreeTime.getMode()) {
            case Classic:
                updateClassic(delta);
                break;
            case Time:
                updateTime(delta);
                break;
            case Arcade:
                updateArcade(delta);
        }

    }

    private void updateClassic(float delta) {
        ModeProgress classic = JewelsGame.adFreeTime.classic;
        // Once the classic run is lost nothing more is checked. Reaching the target calls
        // checkLevelProgress on every frame until onLevelUp raises the level; the dead-board check
        // waits until the grid is idle.
        if (!classic.lose) {
            if (classic.levelProgress >= ClassicRates.getLevelTarget(classic.level)) {
                checkLevelProgress();
            } else if (grid.isIdle() && !grid.hasPossibleMove()) {
                showNoMoreMatches();
            }
        }

    }

    private void updateTime(float delta) {
        TimeProgress time = JewelsGame.adFreeTime.time;
        if (!time.lose) {
            // The clock only runs while this stage is current and no busy id is held, so banners,
            // pause and the tutorial freeze it.
            if (isActive() && isIdle()) { time.elapse(delta); }

            int progress = time.getProgress();
            // Reaching the target wins over running out: progress at or above the target levels up
            // before a negative value can end the run, and the loss check also waits for an idle
            // grid.
            if (progress >= ProgressRates.getLevelTarget(time.level)) {
                checkLevelProgress();
            } else if (grid.isIdle()) {
                if (progress < 0) {
                    loseOutOfTime();
                } else if (!grid.hasPossibleMove()) {
                    showNoMoreMatches();
                }
            }
        }

    }

    private void updateArcade(float delta) {
        float delay = 0.0F;
        int value = 0;
        Jewel jewel;
        int row;
        // After a win or loss is recorded arcade updates stop entirely.
        if (!GameState.lose && !GameState.win) {
            if (isActive() && isIdle()) {
                GameState.elapsed(delta);
            }

            // The goal popup's show is called on every frame while achieve stays true, not only
            // once.
            if (GameState.achieve) {
                goalPopup.show();
            }

            if (!GameState.end) {
                // Flip and Object levels end as soon as the goal is reached; other arcade types
                // keep playing until the move or time limit runs out.
                if (GameState.achieve) {
                    switch (GameState.type.arcadeType) {
                        case Flip:
                        case Object:
                            GameState.end = true;
                    }
                }

                switch (GameState.type.limitType) {
                    case Moves:
                        if (GameState.remainingMoves <= 0) {
                            GameState.end = true;
                        }
                        break;
                    case Time:
                        if (GameState.remainingTime <= 0.0F) {
                            GameState.end = true;
                        }
                }

                // This id is not stored, so it stays held and keeps input and clock blocked for
                // the rest of the level; prepareBoard's releaseAllBusyIds drops it.
                if (GameState.end) { obtainBusyId(); }
            }

            if (GameState.end) {
                if (phase == 0) {
                    // The end result waits for the grid to settle, so cascades still falling can
                    // finish first.
                    if (grid.isIdle()) {
                        if (GameState.achieve) {
                            showResult();
                        } else {
                            switch (GameState.type.limitType) {
                                case Moves:
                                    loseOutOfMoves();
                                    break;
                                case Time:
                                    loseOutOfTime();
                            }
                        }
                    }
                } else if (phase == 7) {
                    // turn the remaining moves or time into bonus points, one step per 0.3s
                    phaseTimer += delta;
                    // Leftover time carries over: 0.31 gathered pays a step and keeps 0.01 toward
                    // the next one.
                    if (!(phaseTimer < 0.3F)) {
                        phaseTimer -= 0.3F;
                        switch (GameState.type.limitType) {
                            case Moves:
                                if (GameState.remainingMoves > 0) {
                                    --GameState.remainingMoves;
                                    value = 1;
                                }
                                break;
                            case Time:
                                // Each step turns up to 5 seconds into one bonus while at least
                                // 2.5 remain. Example: 12 seconds pays at 12 and at 7, then 2 is
                                // below 2.5 and is zeroed without a bonus, giving 2000 points. 4
                                // seconds pays once and clamps to 0.
                                if (GameState.remainingTime >= 2.5F) {
                                    GameState.remainingTime -= 5.0F;
                                    if (GameState.remainingTime < 0.0F) {
                                        GameState.remainingTime = 0.0F;
                                    }

                                    value = 1;
                                } else {
                                    GameState.remainingTime = 0.0F;
                                }
                        }

                        // A paid step adds 1000 even when no plain jewel is found; when one is
                        // found it becomes type 2 or 3 depending on z.a() and shows the floating
                        // 1000.
                        if (value != 0) {
                            GameState.score += 1000;
                            jewel = pickTile(false);
                            if (jewel != null) {
                                jewel.setType(com.badlogic.gdx.math.z.a() ? 2 : 3);
                                AudioManager.playSound(44);
                                FloatText.spawn(1000, jewel.getCenterX(),
                                                jewel.getCenterY(),
                                                jewel.getColorBits());
                            }
                        } else {
                            // The first step that pays nothing ends the count and moves on.
                            phase = 8;
                        }
                    }
                } else {
                    if (phase == 8) {
                        // set off every remaining special jewel, bottom row first, staggered
                        for (row = Board.HEIGHT - 1; row >= 0; --row) {
                            for (int col = 0; col < Board.WIDTH; ++col) {
                                Jewel gem = grid.getCell(col, row).getPiece();
                                if (gem != null && gem.getType() != 0 &&
                                        !gem.isSpecial()) {
                                    delay += 0.4F;
                                    gem.setSpecial(true);
                                    gem.lockFor(0.25F + delay);
                                    if (gem.getType() != 4) {
                                        gem.startSwapAction(delay, null);
                                    } else {
                                        // A type 4 jewel is started together with a plain jewel
                                        // from pickTile; if none is found it is marked special but
                                        // not started.
                                        Jewel tile = pickTile(false);
                                        if (tile != null) {
                                            gem.startSwapAction(delay,
                                                    tile);
                                        }
                                    }
                                }
                            }
                        }

                        // Phase 9 is set only once the grid is idle, and winLevel then runs on a
                        // later frame.
                        if (grid.isIdle()) { phase = 9; }
                        return;
                    }

                    if (phase == 9) { winLevel(); }
                }
            } else if (grid.isIdle() && !grid.hasPossibleMove()) {
                showNoMoreMatches();
            }

        }
    }

    private Jewel pickTile(boolean requireUnlocked) {
        // Only plain jewels, type 0, are candidates. With requireUnlocked true a candidate must be
        // unlocked and may already be special; with false it must not be special but may be
        // locked. The pick among them is made by the candidate collection.
        for (int x = 0; x < Board.WIDTH; ++x) {
            for (int y = 0; y < Board.HEIGHT; ++y) {
                Jewel gem = grid.getCell(x, y).getPiece();
                if (gem != null && gem.getType() == 0) {
                    if (requireUnlocked) {
                        if (gem.isUnlocked()) { candidates.a(gem); }
                    } else if (!gem.isSpecial()) {
                        candidates.a(gem);
                    }
                }
            }
        }

        Jewel result = candidates.d();
        candidates.c();
        return result;
    }

    public void startLevel(GameMode mode, boolean freshRun) {
        // The mode must be set before prepareBoard, because getGridOffset, used there for the grid y,
        // depends on it.
        applyMode(mode);
        prepareBoard();
        resetByMode(freshRun);
        beginPlay();
        // Starting any arcade level from 6 upward sets level1to5Played.
        if (JewelsGame.adFreeTime.isArcadeMode() && GameState.level >= 6) {
            JewelsGame.adFreeTime.level1to5Played = true;
        }

    }

    public void restartLevel() {
        // Keeps the current mode and overlay and passes true, so Classic and Time progress are
        // reset instead of continued.
        prepareBoard();
        resetByMode(true);
        beginPlay();
    }

    private void resetByMode(boolean force) {
        switch (JewelsGame.adFreeTime.getMode()) {
            case Classic:
                resetClassic(force);
                break;
            case Time:
                resetTime(force);
                break;
            case Arcade:
                resetArcade(force);
        }

    }

    private void resetClassic(boolean force) {
        // Progress is kept unless a reset is forced or the last run was lost, so a new startLevel
        // after a loss starts over.
        if (force || JewelsGame.adFreeTime.classic.lose) { JewelsGame.adFreeTime.classic.reset(); }
        loadLevel();
    }

    private void resetTime(boolean force) {
        if (force || JewelsGame.adFreeTime.time.lose) { JewelsGame.adFreeTime.time.reset(); }
        loadLevel();
    }

    private void resetArcade(boolean force) {
        // Arcade state is reset whatever force says, and the level layout is loaded after the
        // background so it matches GameState.level.
        GameState.reset();
        loadLevel();
        byte[][] layout = LevelConfig.layoutFor(GameState.level);
        grid.loadLayout(layout);
    }

    private void applyMode(GameMode mode) {
        JewelsGame.adFreeTime.setMode(mode);
        // Only one overlay is attached at a time, and the other is reset. activeOverlay feeds
        // getMarkerX and the related getters, so it is unset until the first startLevel.
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            classicOverlay.reset();
            overlayHost.v(); overlayHost.b(arcadeOverlay);
            activeOverlay = arcadeOverlay;
        } else {
            arcadeOverlay.reset();
            overlayHost.v(); overlayHost.b(classicOverlay);
            activeOverlay = classicOverlay;
        }

    }

    private void prepareBoard() {
        // Busy ids, banners, the goal popup, effect layers, score state, hints and armed boosters
        // are all cleared here, and phase returns to 0, so nothing from the previous level can
        // carry over.
        controller.showPlay();
        releaseAllBusyIds();
        banners.clearAll();
        goalPopup.hide();
        for (e layer : effectLayers) {
            layer.v();
        }

        grid.c(getGridOffset());
        grid.reset();
        ScoreCalculator.reset();
        phase = 0;
        hintHelper.reset();
        disarmBoosters();
    }

    private void loadLevel() {
        // The arcade background follows GameState.level; the other modes use the level held on
        // adFreeTime.
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            setBackgroundId(BackgroundManager.wrapBackgroundIndex(
                    GameState.level));
        } else {
            setBackgroundId(
                    BackgroundManager.wrapBackgroundId(JewelsGame.adFreeTime.getLevel()));
        }

    }

    private void beginPlay() {
        controller.getTutorialState().startTutorial();
        activeOverlay.reset();
        grid.refresh();
        // Phase 1 blocks every phase-0 check in the update methods until phase is set back to 0,
        // which resumeAfterDelay does when it releases the id given to the opening banner.
        phase = 1;
        banners.show(obtainBusyId());
        switch (JewelsGame.adFreeTime.getMode()) {
            case Classic:
                AudioManager.playMusic(2);
                break;
            case Time:
                AudioManager.playMusic(3);
                break;
            case Arcade:
                AudioManager.playMusic(1);
        }

        // Every level start is reported, but only arcade starts are also logged with their level
        // number.
        reportLevelDetail("start");
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            JewelsGame.instance.callbacks.logEvent("PARAM:level:start_times:" +
                    GameState.level);
        }

    }

    public void resumeAfterDelay(int id) {
        releaseBusyId(id);
        phase = 0;
    }

    public void pauseGame() { controller.showPause(); }

    public void resumeGame() { controller.showPlay(); }

    /**
     * True only when the hint timer reports that a hint was shown.
     */
    private boolean tryShowHint() { return hintHelper.checkTimeUp(); }

    private void checkLevelProgress() {
        // Called on every frame while the target is met, so the id is taken once and reused; the
        // banner waits until phase is 0 and the grid is idle.
        if (levelUpId == 0) { levelUpId = obtainBusyId(); }
        if (phase == 0 && grid.isIdle()) {
            phase = 2;
            banners.showLevelUp(levelUpId);
        }

    }

    public void onLevelUp(int id) {
        // Releasing the id clears levelUpId through releaseBusyId, and the level is raised before
        // the background is reloaded so it shows the new level.
        releaseBusyId(id);
        phase = 0;
        ScoreCalculator.reset();
        JewelsGame.adFreeTime.levelUp();
        loadLevel();
        grid.settle();
    }

    private void showResult() {
        // Passes 0 rather than a new id; input stays blocked by the id updateArcade took when end
        // was set.
        if (phase == 0) {
            phase = 3;
            banners.showLevelComplete(0);
        }

    }

    public void beginBonusCount(int id) {
        releaseBusyId(id);
        // The timer starts at 0, so the first bonus step comes 0.3 seconds after this call.
        phase = 7;
        ScoreCalculator.reset();
        phaseTimer = 0.0F;
    }

    private void showNoMoreMatches() {
        if (phase == 0) {
            phase = 4;
            banners.showNoMoreMatches(obtainBusyId());
            // Classic is lost at once; the other modes decide in onNoSolution whether a reshuffle
            // can save the board.
            if (JewelsGame.adFreeTime.isClassicMode()) { JewelsGame.adFreeTime.lose(); }
        }

    }

    public void onNoSolution(int id) {
        releaseBusyId(id);
        ScoreCalculator.reset();
        // Classic goes straight to game over. Otherwise a successful grid.settle resumes play in
        // phase 0, and only a failed one loses the run and logs the no-solve event.
        if (JewelsGame.adFreeTime.isClassicMode()) {
            phase = 11;
            controller.showGameOver();
        } else if (grid.settle()) {
            phase = 0;
        } else {
            phase = 11;
            JewelsGame.adFreeTime.lose();
            controller.showGameOver();
            reportLevelDetail("no_solve");
            switch (JewelsGame.adFreeTime.getMode()) {
                case Time:
                    JewelsGame.instance.callbacks.logEvent(
                            "PARAM:error:no_solve:time_mode");
                    break;
                case Arcade:
                    JewelsGame.instance.callbacks.logEvent(
                            "PARAM:error:no_solve:" + GameState.level);
            }
        }

    }

    private void loseOutOfMoves() {
        // The phase check makes sure the loss, the banner and the report happen once even though
        // updateArcade calls this on every idle frame.
        if (phase == 0) {
            JewelsGame.adFreeTime.lose();
            phase = 5;
            banners.showOutOfMoves(obtainBusyId());
            reportLevelDetail("out_of_moves");
        }

    }

    public void onDefeat(int id) {
        // Releases the banner's id and shows the game-over view; onQuit does the same.
        releaseBusyId(id);
        phase = 11;
        controller.showGameOver();
    }

    private void loseOutOfTime() {
        if (phase == 0) {
            JewelsGame.adFreeTime.lose();
            phase = 6;
            banners.showOutOfTime(obtainBusyId());
            reportLevelDetail("out_of_time");
        }

    }

    public void onQuit(int id) {
        releaseBusyId(id);
        phase = 11;
        controller.showGameOver();
    }

    private void winLevel() {
        // GameState.win blocks a second win, and phase 10 leaves updateArcade's end branch with
        // nothing to do. The star count is worked out from the same level and score for both the
        // save and the report.
        if (!GameState.win && grid.isIdle()) {
            phase = 10;
            GameState.win = true;
            JewelsGame.adFreeTime.win(GameState.level, LevelConfig.getStarCount(GameState.level,
                            GameState.score),
                          GameState.score);
            controller.showWin();
            reportLevelDetail(
                    "win_" + LevelConfig.getStarCount(GameState.level,
                            GameState.score));
        }

    }

    private void useHyper() {
        // A plain unlocked jewel is made special and locked, then runs a sequence that includes
        // HelpAction and ResumeAction. The count is spent and logged only when a jewel was found.
        Jewel jewel = pickTile(true);
        if (jewel != null) {
            jewel.setSpecial(true);
            jewel.addLock();
            jewel.a(com.badlogic.gdx.e.a.a.a_2.a(
                    com.badlogic.gdx.e.a.a.a_2.b(
                            com.badlogic.gdx.e.a.a.a_2.c(0.0F, 0.0F, 0.2F, com.badlogic.gdx.math.b.q),
                            com.badlogic.gdx.e.a.a.a_2.a(0.2F, com.badlogic.gdx.math.b.q)),
                    com.badlogic.gdx.e.a.a.a_2.b(
                            com.badlogic.gdx.e.a.a.a_2.a(HelpAction.class),
                            com.badlogic.gdx.e.a.a.a_2.c(1.0F, 1.0F, 0.3F, com.badlogic.gdx.math.b.q),
                            com.badlogic.gdx.e.a.a.a_2.b(0.3F, com.badlogic.gdx.math.b.q)),
                    com.badlogic.gdx.e.a.a.a_2.a(ResumeAction.class)));
            --JewelsGame.adFreeTime.hyperCount;
            JewelsGame.instance.callbacks.logEvent("PARAM:action:use_product:hyper");
            reportLevelDetail("use_hyper");
        }

    }

    private void useShuffler() {
        // Works only in phase 0 with an idle grid; at any other time the press does nothing and no
        // shuffler is spent. The result of settle is not checked.
        if (phase == 0 && grid.isIdle()) {
            grid.settle();
            --JewelsGame.adFreeTime.shufflerCount;
            JewelsGame.instance.callbacks.logEvent(
                    "PARAM:action:use_product:shuffler");
            reportLevelDetail("use_shuffler");
        }

    }

    private boolean isHammerArmed() { return arcadeOverlay.hammerButton.isArmed(); }

    private boolean isSwapperArmed() { return arcadeOverlay.swapperButton.isArmed(); }

    /**
     * Toggles the hammer and always clears the swapper, so at most one of the two is armed;
     * armSwapper does the reverse.
     */
    private void armHammer() {
        arcadeOverlay.hammerButton.toggleArmed();
        arcadeOverlay.swapperButton.setArmed(false);
    }

    private void armSwapper() {
        arcadeOverlay.hammerButton.setArmed(false);
        arcadeOverlay.swapperButton.toggleArmed();
    }

    private void disarmHammer() { arcadeOverlay.hammerButton.setArmed(false); }

    private void disarmSwapper() { arcadeOverlay.swapperButton.setArmed(false); }

    private void disarmBoosters() {
        arcadeOverlay.hammerButton.setArmed(false);
        arcadeOverlay.swapperButton.setArmed(false);
    }

    private void useHammerOn(int gridX, int gridY) {
        boolean done = false;
        // Checks run in order: a cell with a prop state is struck first, then an unlocked piece
        // whose colour bits are not 7, then an empty cell with a pending delay. A tap that hits
        // none of these keeps the hammer armed and spends nothing.
        if (grid.isValidCell(gridX, gridY)) {
            Cell cell = grid.getCell(gridX, gridY);
            Jewel p = cell.getPiece();
            if (cell.getPropState() != 0) {
                cell.markMatch(0.0F);
                done = true;
            } else if (p != null) {
                if (p.isUnlocked() && p.getColorBits() != 7) {
                    p.setSpecial(true);
                    FragmentEffects.spawnFragments(p);
                    cell.markMatch(0.0F);
                    p.startSwap(null);
                    done = true;
                }
            } else if (cell.getDelay() > 0) {
                cell.markMatch(0.0F);
                done = true;
            }
        }

        if (done) {
            // The count check keeps the stored count from going below 0.
            if (JewelsGame.adFreeTime.hammerCount > 0) {
                --JewelsGame.adFreeTime.hammerCount;
                JewelsGame.instance.callbacks.logEvent(
                        "PARAM:action:use_product:hammer");
                reportLevelDetail("use_hammer");
            }

            disarmHammer();
        }

    }

    // arcade levels are reported in buckets of ten (1-10, 11-20, ...)
    public static void reportLevelDetail(String point) {
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            int level = GameState.level;
            // Example: level 23 gives (22 / 10) * 10 + 1 = 21 and upper 30, so the event is
            // PARAM:level_detail_21-30:23: followed by the point.
            int lower = (level - 1) / 10 * 10 + 1;
            int upper = lower + 9;
            JewelsGame.instance.callbacks.logEvent(
                    "PARAM:level_detail_" + lower + "-" + upper + ":" + level +
                    ":" + point);
        }

    }
}
