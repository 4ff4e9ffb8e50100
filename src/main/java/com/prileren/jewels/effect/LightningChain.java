/*
 * Runs a color-lightning combo as an Action. start locks both jewels, takes a busy id from the
 * stage and an overlay id from the board, and marks either jewel special if it is not already. The
 * first act call fires one SpinParticle from fromJewel to each eligible jewel, collects them in
 * the lightnings group on stage layer 2, and schedules clears, swaps and cell glows for every
 * target. Later calls wait until lightnings.w().b reaches zero, then finish releases the locks and
 * both ids. start must come before act.
 */
package com.prileren.jewels.effect;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Pools;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.GameBoard;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.ui.GameStage;
import com.prileren.jewels.ui.actions.SoundAction;
import com.prileren.jewels.effect2.SpriteFlash;

/**
 * Action that sends a beam from fromJewel to every matching jewel on the board. Once all beams are
 * gone it resumes falling with the saved count and passes the saved busy id to releaseBusyId.
 */
class LightningChain extends Action {
    private GameBoard board;
    private Jewel fromJewel, toJewel;
    /**
     * When true, plain type-0 targets take on toJewel's special family before their beams fire.
     */
    private boolean upgradeSpecials;
    private boolean started;
    private boolean finished;
    private int busyId;
    /**
     * Overlay id from obtainOverlayId, handed back in finish.
     */
    private int savedCount;

    /**
     * Every beam starts here; taken from fromJewel's centre when the beams spawn.
     */
    private float originX, originY;
    private Group lightnings = new Group();

    private static final Color[] colors = {
        makeColor(249, 87, 236), // pink
        makeColor(255, 245, 0), // yellow
        makeColor(48, 206, 254), // cyan
        makeColor(116, 255, 86), // green
        makeColor(255, 47, 67), // red
        makeColor(255, 169, 31), // orange
        makeColor(176, 113, 250), // violet
    };

    private LightningChain() {
    }

    @Override
    public void c() {
        super.c();
        board = null;
        fromJewel = null;
        toJewel = null;
        started = false;
        finished = false;
        busyId = 0;
        savedCount = 0;
        lightnings.v();
        lightnings.a(0.0f, 0.0f);
    }

    public void start(Jewel fromJewel, Jewel toJewel, boolean upgradeSpecials) {
        this.board = fromJewel.getGameBoard();
        // Precondition: fromJewel must belong to a game board; everything after this dereferences
        // it.
        assert this.board != null;
        this.fromJewel = fromJewel;
        this.toJewel = toJewel;
        this.upgradeSpecials = upgradeSpecials;

        // These locks, and the two ids below, are held until finish.
        fromJewel.addLock();
        toJewel.addLock();

        busyId = GameStage.current().obtainBusyId();
        savedCount = board.obtainOverlayId();

        fromJewel.raiseAboveOverlay();
        if (!fromJewel.isSpecial()) {
            fromJewel.setSpecial(true);
            fromJewel.runClearAction(0.3f, 0);
            glowCell(fromJewel, 1.0f);
        }

        if (!toJewel.isSpecial()) {
            toJewel.raiseAboveOverlay();
            toJewel.setSpecial(true);
            toJewel.runClearAction(0.3f, 0);
            // type 4 is the hyper jewel
            if (toJewel.getType() != 4) {
                toJewel.startSwapAction(0.3f, fromJewel);
            }
            glowCell(toJewel, 1.0f);
        }
    }

    /**
     * Returns false while beams remain. If no jewel matches, the first call spawns nothing and
     * finishes at once, and the next call returns true.
     */
    @Override
    public boolean act(float dt) {
        if (!finished) {
            if (!started) {
                spawnLightnings();
                started = true;
            }
            if (lightnings.w().b == 0) {
                finish();
                finished = true;
            }
            return false;
        }
        return true;
    }

    private static final float BEAM_DURATION = 0.4f;

    private void spawnLightnings() {
        int toType = toJewel.getType();
        boolean toHyper = toType == 4;
        originX = fromJewel.getCenterX();
        originY = fromJewel.getCenterY();

        int colorBits = toJewel.getColorBits();

        float stackedDuration = 0;
        float allDuration = 5f;
        // Scans from row 7 down and left to right, so stacked specials earlier in this order get
        // shorter delays: three of them get 0.4, 0.8 and 1.2 seconds.
        for (int y = 7; y >= 0; --y) {
            for (int x = 0; x < Board.WIDTH; ++x) {
                Jewel jewel = board.getCell(x, y).getPiece();
                if (jewel != null && !jewel.isSpecial() && !jewel.isObjectType()) {
                    // a hyper jewel hits every non-hyper jewel, otherwise only jewels of its color
                    if (toHyper ? jewel.getType() != 4 : jewel.getColorBits() == colorBits) {
                        if (upgradeSpecials) {
                            // Type 1 spreads type 1, types 2 and 3 give each target a random 2 or
                            // 3, and hyper or other types change nothing.
                            if (toType == 1) {
                                if (jewel.getType() == 0) {
                                    jewel.setType(1);
                                }
                            } else if (toType == 2 || toType == 3) {
                                if (jewel.getType() == 0) {
                                    jewel.setType(MathUtils.randomBoolean() ? 2 : 3);
                                }
                            }
                        }
                        // Checked after the upgrade, so upgraded jewels also wait their turn in
                        // the stack.
                        boolean stacked = jewel.getType() == 1
                                || jewel.getType() == 2
                                || jewel.getType() == 3;
                        if (stacked) {
                            stackedDuration += 0.4f;
                        }
                        SpinParticle lightning = createBeam(jewel, stacked ? stackedDuration : 0);
                        lightnings.b(lightning);
                        // allDuration starts at 5 and every beam lasts 0.4, so with any beam it
                        // ends at 0.4 and the sound plays 0.7 seconds later.
                        allDuration = Math.min(allDuration, lightning.duration);
                    }
                }
            }
        }

        SpriteFlash.show(HyperAssets.getHyperCenter(), 0.4f, originX, originY, 0);

        GameStage.current().addEffect(lightnings, 2);
        // The sound plays only if at least one beam was spawned.
        if (lightnings.w().b > 0) {
            GameStage.current().addAction(SoundAction.createDelayed(56, 0.3f + allDuration));
        }
    }

    private SpinParticle createBeam(Jewel jewel, float delay) {
        SpinParticle spinParticle = Pools.obtain(SpinParticle.class);
        spinParticle.a(originX, originY);
        spinParticle.onFinished();

        float jx = jewel.getCenterX(), jy = jewel.getCenterY();
        float dx = jx - originX, dy = jy - originY;
        // Scale is distance over 480: dx 180 and dy 240 give 300 / 480 = 0.625. The angle is
        // converted from radians to degrees.
        spinParticle.scale = (float) Math.sqrt((dx * dx) + (dy * dy)) / 480.0f;
        spinParticle.angle = MathUtils.atan2(dy, dx) * 57.295776f;
        spinParticle.duration = BEAM_DURATION;
        // MathUtils.random(int) is inclusive, so all seven colors can be picked.
        spinParticle.a(colors[MathUtils.random(colors.length - 1)]);

        jewel.raiseAboveOverlay();
        jewel.setSpecial(true);
        // Timing per target with delay 0.4: the swap starts at 0.8, clear and lock run 1.1, and
        // the cell glows 1.3 seconds.
        jewel.runClearAction(spinParticle.duration + 0.3f + delay, 20);
        jewel.lockFor(spinParticle.duration + 0.3f + delay);
        glowCell(jewel, spinParticle.duration + 0.5f + delay);

        jewel.startSwapAction(spinParticle.duration + delay, fromJewel);

        return spinParticle;
    }

    private void finish() {
        lightnings.a();
        fromJewel.unlock();
        toJewel.unlock();
        board.releaseOverlayId(savedCount);
        GameStage.current().releaseBusyId(busyId);
    }

    /**
     * Maps the jewel's centre to a cell and skips positions off the board.
     */
    private void glowCell(Jewel jewel, float duration) {
        int x = Board.xToColumn(jewel.getCenterX());
        int y = Board.yToRow(jewel.getCenterY());
        if (board.isValidCell(x, y)) {
            board.getCell(x, y).markMatch(duration);
        }
    }

    /**
     * Scales 0-255 components to 0-1, fully opaque.
     */
    private static Color makeColor(int r, int g, int b) {
        return new Color(r / 255.0f, g / 255.0f, b / 255.0f, 1.0f);
    }
}
