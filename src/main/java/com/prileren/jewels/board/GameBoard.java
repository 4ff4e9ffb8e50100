package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.e;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board2.BoardAnimator;
import com.prileren.jewels.board2.CascadeMarker;
import com.prileren.jewels.board2.ColumnAnimator;
import com.prileren.jewels.board2.DeadlockShuffler;
import com.prileren.jewels.board2.MatchFinder;
import com.prileren.jewels.board2.MoveFinder;
import com.prileren.jewels.board2.SwapController;
import com.prileren.jewels.f.goal.FallingObjectGoal;
import com.prileren.jewels.f.goal.FlipGoal;
import com.prileren.jewels.f.goal.ScoreGoal;
import com.prileren.jewels.state.GameState;

/**
 * Root group of the 8x8 board. It wires the drawing layers to the swap, match, cascade and goal
 * helpers, and runs them each frame.
 */
public class GameBoard extends e {
    private final Board board;
    private final BoardDrawer frame;
    private final WallLayer wallLayer;
    private final BorderActor backdrop;
    private final BorderWarning borderWarning;
    private final FallHintActor fallHint;
    private final GemLayer gemLayer;
    private final SelectorActor selector;
    private final HintActor hinter;

    private final SwapController swapper;
    private final MatchFinder fallChecker;
    private final ColumnAnimator gameTimer;
    private final CascadeMarker animationTicker;
    private final MoveFinder moveState;
    private final BoardAnimator cascade;
    private final DeadlockShuffler dragController;
    private final FlipGoal flipMode;
    private final FallingObjectGoal objectMode;
    private final ScoreGoal scoreMode;

    public GameBoard() {
        c(480, 480);

        a(com.badlogic.gdx.e.a.l.disabled);

        board = new Board(this);
        b(board);
        backdrop = new BorderActor(board);
        b(backdrop);
        borderWarning = new BorderWarning();
        b(borderWarning);
        fallHint = new FallHintActor(board);
        b(fallHint);
        gemLayer = new GemLayer(this);
        b(gemLayer);
        frame = new BoardDrawer(board);
        b(frame);
        wallLayer = new WallLayer();
        b(wallLayer);
        selector = new SelectorActor(this);
        b(selector);
        hinter = new HintActor();
        b(hinter);

        // wallLayer and moveState are built before the helpers that take them. Keep this order
        // when adding helpers that need another one.
        swapper = new SwapController(board, wallLayer);
        fallChecker = new MatchFinder(board);
        gameTimer = new ColumnAnimator(this);
        animationTicker = new CascadeMarker(board);
        moveState = new MoveFinder(board, wallLayer);
        cascade = new BoardAnimator(this, moveState);
        dragController = new DeadlockShuffler(this);
        flipMode = new FlipGoal(board);
        objectMode = new FallingObjectGoal(this);
        scoreMode = new ScoreGoal();
    }

    public void reset() {
        // Before the board and gem layer are reset, the selection, hint, pending swap and drag
        // state are dropped, so none of them keeps pointing at a gem that is about to be freed.
        d();
        selector.clear();
        hinter.hide();
        swapper.clearSwaps();
        gameTimer.reset();
        moveState.clearHint();
        dragController.reset();
        board.resetCells();
        gemLayer.reset();
        wallLayer.clearWalls();
    }

    /**
     * Board and wallLayer get the same wall data so that cell rules and drawn walls stay in step.
     */
    public void loadWalls(byte[][] walls) {
        board.loadLayout(walls);
        wallLayer.loadWalls(walls);
    }

    public void refresh() {
        // Only Classic and Time keep saved gems. Every other mode leaves this null and a fresh
        // board is generated.
        int[][] savedGems = null;
        switch (JewelsGame.adFreeTime.getMode()) {
            case Classic -> savedGems = JewelsGame.adFreeTime.classic.gems;
            case Time -> savedGems = JewelsGame.adFreeTime.time.gems;
        }
        if (savedGems == null) {
            cascade.collectMatches();
            // Both paths end in stopGlow, so saved and new boards enter the same way.
            cascade.stopGlow();
        } else {
            gemLayer.writeGems(savedGems);
            cascade.stopGlow();
        }

        // Goal helpers are prepared only in arcade mode, and only the one matching the arcade
        // type.
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            backdrop.a(true);
            wallLayer.a(true);
            switch (GameState.type.arcadeType) {
                case Flip -> flipMode.markFlips();
                case Object -> objectMode.pickTargets();
                case Score -> scoreMode.reset();
            }
        } else {
            backdrop.a(false);
            wallLayer.a(false);
        }
    }

    /**
     * Does nothing unless moveState.hasAnyMove(). Otherwise it rebuilds the board, clears
     * the selection and hint that referred to the old gems, and returns true.
     */
    public boolean settle() {
        boolean hadCascade;
        if (!moveState.hasAnyMove()) {
            hadCascade = false;
        } else {
            cascade.startGlow();
            cascade.collectAll();
            cascade.stopGlow();
            selector.clear();
            hinter.hide();
            hadCascade = true;
        }
        return hadCascade;
    }

    public boolean isSwapPending() {
        return moveState.hasPossibleMatch();
    }

    public void updateHinter() {
        hinter.showHint(moveState.nextHint());
    }

    public void updateSwapper() {
        swapper.clearSwaps();
    }

    public void onEnd() {
    }

    public int countFalling() {
        return gemLayer.getFallingCount();
    }

    public void resetDrag() {
        dragController.requestShuffle();
    }

    /**
     * True only when every occupied cell holds an unlocked gem, fallChecker is idle and the gem
     * layer is not shaking. One locked gem returns false at once.
     */
    public boolean hasNoMoves() {
        boolean result = false;
        for (int col = 0; col < 8; col++) {
            for (int row = 0; row < 8; row++) {
                Cell cell = getCell(col, row);
                Jewel gem = cell.getPiece();
                if (gem != null) {
                    if (gem.isUnlocked()) continue;
                    return false;
                }
            }
        }
        if (!fallChecker.hasMatch() && !gemLayer.isShaking()) {
            result = true;
        }
        return result;
    }

    public void clearHint() {
        selector.clear();
    }

    public void addGem(Jewel gem) {
        gemLayer.addSettled(gem);
    }

    public void advanceFall(int amount) {
        gemLayer.stepFall(amount);
    }

    public boolean isValidCell(int col, int row) {
        return board.isCellActive(col, row);
    }

    public boolean trySwap(int col, int row1, int row2, int row3, boolean a) {
        return swapper.enqueueSwap(col, row1, row2, row3, a);
    }

    public Cell getCell(int col, int row) {
        return board.getCell(col, row);
    }

    public void highlightCell(Cell cell) {
        flipMode.flip(cell);
    }

    /**
     * Each check below asks both the cell and its piece: swappable and unlocked, fallable and
     * idle, matchable and removable, matchable and matchable.
     */
    public static boolean canMoveLeft(Cell cell) {
        return cell.isSwappable() && Jewel.isUnlockedJewel(cell.getPiece());
    }

    public static boolean canMoveRight(Cell cell) {
        return cell.isFallable() && Jewel.isIdleJewel(cell.getPiece());
    }

    public static boolean isMatchable(Cell cell) {
        return cell.isMatchable() && Jewel.isRemovableJewel(cell.getPiece());
    }

    public static boolean canMoveDown(Cell cell) {
        return cell.isMatchable() && Jewel.isMatchableJewel(cell.getPiece());
    }

    public void selectCell(int col, int row) {
        if (isValidCell(col, row)) {
            Cell cell = getCell(col, row);
            if (canMoveLeft(cell)) {
                selector.select(col, row);
            }
        }
    }

    public boolean isHinted(int col, int row) {
        return isValidCell(col, row) && selector.isSelectedAt(col, row);
    }

    @Override
    public void a(float delta) {
        // The swapper runs before the children update. The timer helper is skipped while the gem
        // layer is shaking. The goals and drag controller run only in arcade mode.
        swapper.processNextSwap();

        super.a(delta);

        if (!gemLayer.isShaking()) {
            gameTimer.update(delta);
        }
        gemLayer.updateSpawn();
        fallChecker.collectMatches();
        animationTicker.markCascades();

        if (JewelsGame.adFreeTime.isArcadeMode()) {
            switch (GameState.type.arcadeType) {
                case Flip -> flipMode.checkGoal(delta);
                case Object -> objectMode.fireTargets(delta);
                case Score -> scoreMode.checkGoal(delta);
            }
            dragController.checkShuffle();
        }
    }

    public void beginDrag(Cell cell) {
        dragController.markMoved(cell);
    }

    public void setGems(int[][] values) {
        gemLayer.setColumns(values);
    }

    public Jewel getGem(int col, int row) {
        return gemLayer.spawnGem(col, row);
    }

    public void setSeed(int value) {
        gemLayer.queueSpawn(value);
    }

    public void setOffset(float col, float row) {
        gameTimer.shakeColumns(col, row);
    }

    public void saveGems(int[][] gems) {
        gemLayer.readGems(gems);
    }
}
