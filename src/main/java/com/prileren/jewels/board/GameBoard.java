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
    private final BoardDrawer boardDrawer;
    private final WallLayer wallLayer;
    private final BorderActor borderActor;
    private final BorderWarning borderWarning;
    private final FallHintActor fallHint;
    private final GemLayer gemLayer;
    private final SelectorActor selector;
    private final HintActor hinter;

    private final SwapController swapper;
    private final MatchFinder matchFinder;
    private final ColumnAnimator columnAnimator;
    private final CascadeMarker cascadeMarker;
    private final MoveFinder moveFinder;
    private final BoardAnimator boardAnimator;
    private final DeadlockShuffler iceSpreader;
    private final FlipGoal flipGoal;
    private final FallingObjectGoal objectGoal;
    private final ScoreGoal scoreGoal;

    public GameBoard() {
        c(480, 480);

        a(com.badlogic.gdx.e.a.l.disabled);

        board = new Board(this);
        b(board);
        borderActor = new BorderActor(board);
        b(borderActor);
        borderWarning = new BorderWarning();
        b(borderWarning);
        fallHint = new FallHintActor(board);
        b(fallHint);
        gemLayer = new GemLayer(this);
        b(gemLayer);
        boardDrawer = new BoardDrawer(board);
        b(boardDrawer);
        wallLayer = new WallLayer();
        b(wallLayer);
        selector = new SelectorActor(this);
        b(selector);
        hinter = new HintActor();
        b(hinter);

        // wallLayer and moveFinder are built before the helpers that take them. Keep this order
        // when adding helpers that need another one.
        swapper = new SwapController(board, wallLayer);
        matchFinder = new MatchFinder(board);
        columnAnimator = new ColumnAnimator(this);
        cascadeMarker = new CascadeMarker(board);
        moveFinder = new MoveFinder(board, wallLayer);
        boardAnimator = new BoardAnimator(this, moveFinder);
        iceSpreader = new DeadlockShuffler(this);
        flipGoal = new FlipGoal(board);
        objectGoal = new FallingObjectGoal(this);
        scoreGoal = new ScoreGoal();
    }

    public void reset() {
        // Before the board and gem layer are reset, the selection, hint, pending swap and ice
        // spread state are dropped, so none of them keeps pointing at a gem that is about to be freed.
        d();
        selector.clear();
        hinter.hide();
        swapper.clearSwaps();
        columnAnimator.reset();
        moveFinder.clearHint();
        iceSpreader.reset();
        board.resetCells();
        gemLayer.reset();
        wallLayer.clearWalls();
    }

    /**
     * Board and wallLayer get the same wall data so that cell rules and drawn walls stay in step.
     */
    public void loadLayout(byte[][] layout) {
        board.loadLayout(layout);
        wallLayer.loadWalls(layout);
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
            boardAnimator.dealGems();
            // Both paths end in stopGlow, so saved and new boards enter the same way.
            boardAnimator.stopGlow();
        } else {
            gemLayer.writeGems(savedGems);
            boardAnimator.stopGlow();
        }

        // Goal helpers are prepared only in arcade mode, and only the one matching the arcade
        // type.
        if (JewelsGame.adFreeTime.isArcadeMode()) {
            borderActor.a(true);
            wallLayer.a(true);
            switch (GameState.type.arcadeType) {
                case Flip -> flipGoal.markFlips();
                case Object -> objectGoal.pickTargets();
                case Score -> scoreGoal.reset();
            }
        } else {
            borderActor.a(false);
            wallLayer.a(false);
        }
    }

    /**
     * Does nothing unless moveFinder.hasAnyMove(). Otherwise it rebuilds the board, clears
     * the selection and hint that referred to the old gems, and returns true.
     */
    public boolean settle() {
        boolean hadCascade;
        if (!moveFinder.hasAnyMove()) {
            hadCascade = false;
        } else {
            boardAnimator.startGlow();
            boardAnimator.reshuffleGems();
            boardAnimator.stopGlow();
            selector.clear();
            hinter.hide();
            hadCascade = true;
        }
        return hadCascade;
    }

    public boolean hasPossibleMove() {
        return moveFinder.hasPossibleMatch();
    }

    public void updateHinter() {
        hinter.showHint(moveFinder.nextHint());
    }

    public void clearSwaps() {
        swapper.clearSwaps();
    }

    public void onEnd() {
    }

    public int obtainOverlayId() {
        return gemLayer.obtainOverlayId();
    }

    public void requestIceSpread() {
        iceSpreader.requestSpread();
    }

    /**
     * True only when every occupied cell holds an unlocked gem, matchFinder is idle and the gem
     * layer is not dimmed. One locked gem returns false at once.
     */
    public boolean isIdle() {
        for (int col = 0; col < Board.WIDTH; col++) {
            for (int row = 0; row < Board.HEIGHT; row++) {
                Cell cell = getCell(col, row);
                Jewel gem = cell.getPiece();
                if (gem != null) {
                    if (gem.isUnlocked()) continue;
                    return false;
                }
            }
        }
        return !matchFinder.hasMatch() && !gemLayer.isDimmed();
    }

    public void clearSelection() {
        selector.clear();
    }

    public void addGem(Jewel gem) {
        gemLayer.addSettled(gem);
    }

    public void releaseOverlayId(int id) {
        gemLayer.releaseOverlayId(id);
    }

    public boolean isValidCell(int col, int row) {
        return board.isCellActive(col, row);
    }

    public boolean trySwap(int fromX, int fromY, int toX, int toY, boolean swapperSwap) {
        return swapper.enqueueSwap(fromX, fromY, toX, toY, swapperSwap);
    }

    public Cell getCell(int col, int row) {
        return board.getCell(col, row);
    }

    public void flipCell(Cell cell) {
        flipGoal.flip(cell);
    }

    /**
     * Each check below asks both the cell and its piece: swappable and unlocked, fallable and
     * idle, matchable and removable, matchable and matchable.
     */
    public static boolean canSwap(Cell cell) {
        return cell.isSwappable() && Jewel.isUnlockedJewel(cell.getPiece());
    }

    public static boolean canFall(Cell cell) {
        return cell.isFallable() && Jewel.isIdleJewel(cell.getPiece());
    }

    public static boolean canRemove(Cell cell) {
        return cell.isMatchable() && Jewel.isRemovableJewel(cell.getPiece());
    }

    public static boolean canMatch(Cell cell) {
        return cell.isMatchable() && Jewel.isMatchableJewel(cell.getPiece());
    }

    public void selectCell(int col, int row) {
        if (isValidCell(col, row)) {
            Cell cell = getCell(col, row);
            if (canSwap(cell)) {
                selector.select(col, row);
            }
        }
    }

    public boolean isSelectedAt(int col, int row) {
        return isValidCell(col, row) && selector.isSelectedAt(col, row);
    }

    @Override
    public void a(float delta) {
        // The swapper runs before the children update. The column animator is skipped while the gem
        // layer is dimmed. The goals and ice spreader run only in arcade mode.
        swapper.processNextSwap();

        super.a(delta);

        if (!gemLayer.isDimmed()) {
            columnAnimator.update(delta);
        }
        gemLayer.updateSpawn();
        matchFinder.collectMatches();
        cascadeMarker.markCascades();

        if (JewelsGame.adFreeTime.isArcadeMode()) {
            switch (GameState.type.arcadeType) {
                case Flip -> flipGoal.checkGoal(delta);
                case Object -> objectGoal.fireTargets(delta);
                case Score -> scoreGoal.checkGoal(delta);
            }
            iceSpreader.checkSpread();
        }
    }

    public void markIceHit(Cell cell) {
        iceSpreader.markIceHit(cell);
    }

    public void setGems(int[][] values) {
        gemLayer.setColumns(values);
    }

    public Jewel spawnGem(int col, int row) {
        return gemLayer.spawnGem(col, row);
    }

    public void queueSpawnType(int type) {
        gemLayer.queueSpawn(type);
    }

    public void shakeColumns(float x, float y) {
        columnAnimator.shakeColumns(x, y);
    }

    public void saveGems(int[][] gems) {
        gemLayer.readGems(gems);
    }
}
