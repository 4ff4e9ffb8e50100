/*
 * Drives the arcade-mode tutorial layer shown over a level: it holds a fixed list of StageStep
 * objects, activates the first enabled one, forwards frame updates and touch events to it, and
 * fades between steps. Input is blocked while the value read through f().s().r is below 1, which
 * the fade helpers set before queuing actions. Touch and key input the stage does not handle falls
 * through to the game's play state. Static helpers map board columns and rows to positions, with
 * rows offset by 153.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.a.a_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.e.a.f;
import com.badlogic.gdx.math.ag;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.HintActor;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.h.StageScreen;

public class LevelStage extends BaseStage implements d {
    /**
     * Twelve tip texts, each split into two to four strings.
     */
    static final String[][] tipTexts = new String[][] {
            new String[] { "Reach the goal points",
                    "before running out all", "your moves to win !" },
            new String[] { "Swap the candy to", "match 3 in a line !" },
            new String[] { "Swap the candy to", "match 4 in a line and",
                    "create a special", "candy !" },
            new String[] { "Swap to make an \"L\"", "or \"T\" shaped match",
                    "to create a super", "candy !" },
            new String[] { "Swap to make 5 in a", "line to create a hyper",
                    "magic candy !" },
            new String[] { "Swap the hpyer magic", "candy with any candy",
                    "to blast all candies", "of that color !" },
            new String[] { "Create a special", "candy !" },
            new String[] { "Create a super candy !" },
            new String[] { "Swap the special", "candy and super candy",
                    "to make a super", "powerful blast !" },
            new String[] { "Remove all cookies", "before running out",
                    "all your moves to", "win !" },
            new String[] { "Collect all candy", "bears by moving them",
                    "to the bottom !" },
            new String[] { "Remove all cookies", "before running out all",
                    "your time to win !" } };
    static final ag infoRect = new ag(
            170.0F, 648.0F, 140.0F, 70.0F);
    static final ag labelRect = new ag(
            285.0F, 690.0F, 195.0F, 110.0F);
    static final ag barRect = new ag(
            0.0F, 625.0F, 480.0F, 90.0F);
    /**
     * With GRID_SIZE as G this is 8G + 153 - 32 - 165, that is 8G - 44.
     */
    static final int tipY = rowY(8) - 32 - 165;
    /**
     * Null means no tutorial is running: updates and touches are not forwarded and acceptsTouch
     * allows every cell.
     */
    StageStep currentStep;
    public final StageScreen game;
    FreeRectGroup dimmer;
    GuideTipsActor tips;
    LabelActor continueLabel;
    private e boardGroup;
    private HintActor hintActor;
    /**
     * Checked in insertion order by startTutorial, so if two steps were enabled for the same level
     * the earlier one is chosen.
     */
    private com.badlogic.gdx.utils.a_2<StageStep> steps;

    public LevelStage(final StageScreen game) {
        this.game = game;
        this.a(this);
        // 屏幕遮罩
        this.dimmer = new FreeRectGroup(0.85F);
        this.a(this.dimmer);
        this.tips = new GuideTipsActor();
        this.a(this.tips);
        // 点击继续
        this.continueLabel = new LabelActor("Touch to continue", 26.0F);
        this.a(this.continueLabel);
        // 中间的零部件
        this.boardGroup = new e();
        // 153 matches the offset in rowY and the lower bound in isPointInBoard.
        this.boardGroup.a(0.0F, 153.0F);
        this.a(this.boardGroup);
        this.hintActor = new HintActor();
        this.boardGroup.b(this.hintActor);
        this.steps = new com.badlogic.gdx.utils.a_2<StageStep>();
        this.steps.a(new TutorialStepOne(this));
        this.steps.a(new Tutorial2Stage(this));
        this.steps.a(new Tutorial3Stage(this));
        this.steps.a(new TutorialStepFour(this));
        this.steps.a(new Level5Tutorial(this));
        this.steps.a(new Level10Tutorial(this));
        this.steps.a(new Level19Tutorial(this));
    }

    /**
     * Clears any previous step first, so outside arcade mode or when no step is enabled the stage
     * stays inactive; otherwise it shows the tutorial screen, starts the step and delays the
     * fade-in by 2.7 seconds.
     */
    public void startTutorial() {
        this.currentStep = null;
        if (JewelsGame.adFreeTime.isArcadeMode())
            for (StageStep step : this.steps)
                if (step.isEnabled()) {
                    this.game.showTutorial();
                    this.currentStep = step;
                    this.currentStep.start();
                    this.fadeInAfter(2.7F);
                    return;
                }
    }

    /**
     * Setting the value to 0 locks input through isLocked; a_2.c(0.3) is queued to run after the
     * delay.
     */
    private void fadeInAfter(final float delay) {
        this.f().s().r = 0.0F;
        this.a(a_2.a(delay, a_2.c(0.3F)));
    }

    void fadeOutStep(final boolean thenExit) {
        // 0.999 rather than 1 makes isLocked true at once, so touches are swallowed during the
        // fade; with thenExit the queued ExitAction then clears the step and returns to play.
        this.f().s().r = 0.999F;
        if (thenExit)
            this.a(a_2.a(a_2.b(0.3F), a_2.a(ExitAction.class)));
        else
            this.a(a_2.b(0.3F));
    }

    void showHint(final Jewel target) {
        this.hintActor.showHint(target);
    }

    void startStep(final StageStep nextStep) {
        // Same lock as fadeOutStep; the queued sequence runs a_2.b(0.3), then SetStageAction
        // carrying the next step, then a_2.d(0.2) and a_2.c(0.3).
        this.f().s().r = 0.999F;
        final SetStageAction setStageAction = a_2.a(SetStageAction.class);
        setStageAction.step = nextStep;
        this.a(a_2.a(a_2.b(0.3F), setStageAction, a_2.d(0.2F), a_2.c(0.3F)));
    }

    /**
     * True whenever the value is under 1, for example 0 after fadeInAfter or 0.999 after
     * fadeOutStep and startStep.
     */
    final boolean isLocked() {
        return this.f().s().r < 1.0F;
    }

    @Override
    public void a(final float deltaTime) {
        super.a(deltaTime);
        if (this.currentStep != null)
            this.currentStep.update(deltaTime);
    }

    @Override
    public boolean a(final c_2 event) {
        // A locked stage reports every event as handled, so nothing reaches the step.
        if (this.isLocked())
            return true;
        // Only f events are passed to the step; any other event returns false.
        if ((this.currentStep != null) && (event instanceof f))
            return this.currentStep.handleTouch((f) event);
        return false;
    }

    /**
     * With no step every cell passes; otherwise only cells the step names do, for example (3,1) or
     * columns 1 to 3 of row 2 for TutorialStepOne.
     */
    public boolean acceptsTouch(final int col, final int row) {
        return (this.currentStep == null)
                || this.currentStep.matchesCell(col, row);
    }

    public void finishStep() {
        if (this.currentStep != null)
            this.currentStep.finish();
    }

    /**
     * Only y is tested, from 153 inclusive to 633 exclusive, a band 480 high; x is never checked.
     */
    private static boolean isPointInBoard(final float x, final float y) {
        return (y >= 153.0F) && (y < 633.0F);
    }

    static boolean isEventInBoard(final f event) {
        return LevelStage.isPointInBoard(event.l(), event.m());
    }

    static final int columnX(final int col) {
        return col * Board.GRID_SIZE;
    }

    /**
     * Row 0 starts at 153; with GRID_SIZE as G, row 2 starts at 2G + 153.
     */
    static final int rowY(final int row) {
        return (row * Board.GRID_SIZE) + 153;
    }

    /**
     * Pads the cell block by 5 on every side: cellRect(1, 2, 3, 1) gives G - 5, 2G + 148, 3G + 10
     * and G + 10.
     */
    static final ag cellRect(
            final int col, final int row, final int w, final int h) {
        return new ag(
                LevelStage.columnX(col) - 5, LevelStage.rowY(row) - 5,
                (Board.GRID_SIZE * w) + 10, (Board.GRID_SIZE * h) + 10);
    }

    /**
     * Each input override asks the inherited handler first and only falls back to the play state
     * when that returns false, so input the stage claims never reaches play.
     */
    @Override
    public boolean a_(final int screenX, final int screenY,
            final int pointer, final int button) {
        return super.a_(screenX, screenY, pointer, button)
                || this.game.getPlayState()
                        .a_(screenX, screenY, pointer, button);
    }

    @Override
    public boolean a(final int screenX, final int screenY, final int pointer) {
        return super.a(screenX, screenY, pointer)
                || this.game.getPlayState().a(screenX, screenY, pointer);
    }

    @Override
    public boolean b(final int screenX, final int screenY,
            final int pointer, final int button) {
        return super.b(screenX, screenY, pointer, button)
                || this.game.getPlayState()
                        .b(screenX, screenY, pointer, button);
    }

    @Override
    public boolean a(final int keycode) {
        return super.a(keycode) || this.game.getPlayState().a(keycode);
    }

    @Override
    public boolean b(final int keycode) {
        return super.b(keycode) || this.game.getPlayState().b(keycode);
    }

    @Override
    public boolean a(final char character) {
        return super.a(character) || this.game.getPlayState().a(character);
    }
}
