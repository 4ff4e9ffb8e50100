/*
 * A board piece with color bits, a type, a bonus, a bit-set of state flags and a lock count, drawn
 * through a BoardPart effect chosen from its type. obtain and free go through ak; c() resets
 * color, type, flags, bonus, locks and effect; encode and decode pack a jewel into an int and
 * back. Each a(delta) adds to elapsed and, while SPECIAL is set and no lock is held, either
 * detaches and frees the jewel or turns it into its bonus type. lockFor raises lockCount and
 * schedules an UnlockAction that lowers it again.
 */
package com.prileren.jewels.board;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.graphics.b;
import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.utils.aj;
import com.badlogic.gdx.utils.ak;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board2.MatchGroup;
import com.prileren.jewels.board2.SwapAnimator;
import com.prileren.jewels.effect.JewelCombiner;

public class Jewel extends b_2 implements aj {
    /**
     * Bit 12 sits just above the three 4-bit fields, so it never overlaps color, type or bonus in
     * a code.
     */
    private static final int SPECIAL_BIT = 4096;  // 0x1000

    // jewel state flags
    private static final short ACTIVE = 0x01;
    private static final short HINTED = 0x02;
    private static final short FALLING = 0x04;
    private static final short SPECIAL = 0x08;
    private static final short DIRTY = 0x10;
    private static final short SWAP = 0x20;  // a swap has been started
    
    /**
     * Only the low 4 bits survive encode; setType forces this to 7 for hyper and object types.
     */
    private int colorBits;
    /**
     * Selects the drawn effect: 1 flame, 2 and 3 lightning, 4 hyper, 8 clock, 9 cracker, 14 and 15
     * objects, and any other value a plain GemSprite.
     */
    private int type;
    /**
     * The type a special jewel turns into once its locks run out; 0 means it is removed instead.
     */
    private int bonus;
    /**
     * Bit-set of the flag constants above, tested with hasState (any bit) or hasAllState (every
     * bit).
     */
    private int state;
    /**
     * While this is above 0, onLockExpired returns at once; addLock raises it and UnlockAction
     * lowers it.
     */
    private int lockCount;
    /**
     * Adds every frame's delta. It is reset only when falling stops or the state is cleared, so
     * getTimeSinceLanding returns seconds, not a velocity.
     */
    private float elapsed;
    
    /**
     * The holding cell, or null; the column and row getters then return -1 and getGameBoard
     * returns null.
     */
    private Cell cell;
    public MatchGroup matchGroup;
    /**
     * Built lazily by the first draw after it becomes null; setType clears it when the type
     * changes.
     */
    private BoardPart effect;

    /**
     * Set while the jewel is in a swap; clearState and onLockExpired call finishSwap on it.
     */
    public SwapAnimator pair;

    private static final float GEM_SIZE = 60;
    private static final float GEM_HALF_SIZE = 30;
    
    public static Jewel obtain() {
        return ak.b(Jewel.class);
    }

    public static void free(Jewel jewel) {
        ak.a(jewel);
    }
    
    // packs color (bits 0-3), type (bits 4-7), bonus (bits 8-11) and the special flag; -1 means no jewel
    static int encode(Jewel jewel) {
        // A special jewel with no bonus and either a plain type or a swap already started has
        // nothing to keep, so it is stored as -1.
        if (jewel.isSpecial() && (jewel.type == 0 || jewel.hasAllState(SWAP)) && jewel.bonus == 0) {
            return -1;
        } else {
            int color = jewel.colorBits & 0xF;
            int type = jewel.type & 0xF;
            int bonus = jewel.bonus & 0xF;
            boolean special = jewel.isSpecial();
            if (special) {
                if (type == 0) {  // special with normal type
                    type = bonus;  // translate
                    special = false;
                } else if (type == 4) {  // special with hyper type
                    special = false;  // remove special
                }
            }
            // Example: special, color 3, type 0, bonus 2 becomes type 2 and not special, giving 3
            // | 32 | 512 = 547; the special bit survives only for types other than 0 and 4.
            return color | type << 4 | bonus << 8 | (special ? SPECIAL_BIT : 0);
        }
    }

    static Jewel decode(int code) {
        if (code == -1) {
            return null;
        }
        int color = code & 0xF;
        int type = (code >> 4) & 0xF;
        int bonus = (code >> 8) & 0xF;
        boolean special = (code & SPECIAL_BIT) != 0;
        Jewel jewel = obtain();
        jewel.setColorBits(color);
        jewel.setType(type);
        jewel.setBonus(bonus);
        if (special) {
            jewel.setSpecial(true);
        }
        // A special code always has a type other than 0 here, so the swap action starts at once
        // with no delay and no anchor.
        if (special && type != 0) {
            jewel.startSwapAction(0, null);  // this can set SWAP in state
        }
        return jewel;
    }

    public Jewel() {
        c(GEM_SIZE, GEM_SIZE);
        d(GEM_HALF_SIZE, GEM_HALF_SIZE);
    }
    
    /**
     * Clears color and type directly rather than through setType, so colorBits is not forced to 7;
     * the jewel also leaves its cell before clearState runs.
     */
    @Override
    public void c() {
        colorBits = 0;
        type = 0;
        if (cell != null) {
            cell.setPiece(null);
        }
        a();
        clearState();
    }
    
    /**
     * Keeps colorBits and type, which onLockExpired relies on after setType(bonus); flags,
     * elapsed, match group, effect, bonus and lockCount are reset, and any pair's swap is
     * finished.
     */
    private void clearState() {
        state = 0;
        elapsed = 0;
        if (pair != null) {
            pair.finishSwap();
        }
        matchGroup = null;
        // set effect type to null and initialize again
        setEffect(null);
        a(true);
        a(b.b);
        j(1);
        bonus = 0;
        lockCount = 0;
        d();
    }
    
    /**
     * Makes the current effect fetch its images again, for example after the color changes.
     */
    public void refreshEffect() {
        if (effect != null) {
            effect.update();
        }
    }

    public float getCenterX() {
        return i() + GEM_HALF_SIZE;
    }
    
    public float getCenterY() {
        return j() + GEM_HALF_SIZE;
    }
    
    public int getColorBits() {
        return colorBits;
    }
    
    void setColorBits(int bits) {
        colorBits = bits;
        // Color-dependent sprites fetch their image with the color bits, so the effect must
        // reload.
        refreshEffect();
    }
    
    public int getType() {
        return type;
    }
    
    /**
     * The effect is dropped only on a real change, so the next draw builds the one for the new
     * type; colorBits is forced to 7 for types 4, 14 and 15 on every call without reloading the
     * effect.
     */
    public void setType(int type) {
        if (this.type != type) {
            this.type = type;
            setEffect(null);
        }
        
        if (type == 4 || isObjectType()) {  // hyper or object
            colorBits = 7;
        }
    }

    public GameBoard getGameBoard() {
        return cell != null ? cell.getBoardContext() : null;
    }

    /**
     * Hands the jewel to the board's addGem; does nothing when the jewel has no cell.
     */
    public void raiseAboveOverlay() {
        GameBoard gameBoard = getGameBoard();
        if (gameBoard != null) {
            gameBoard.addGem(this);
        }
    }

    public int getCellColumn() {
        return cell != null ? cell.getColumn() : -1;
    }

    public int getCellRow() {
        return cell != null ? cell.getRow() : -1;
    }

    public Cell getCell() {
        return cell;
    }

    void setCell(Cell newCell) {
        cell = newCell;
    }

    public static boolean isUnlockedJewel(Jewel jewel) {
        return jewel != null && jewel.isUnlocked();
    }

    /**
     * 15 covers ACTIVE, HINTED, FALLING and SPECIAL; any one of them makes this false, whatever
     * lockCount holds.
     */
    public boolean isUnlocked() {
        return !hasState(15);
    }

    public boolean isHighlighted() {
        return hasAllState(ACTIVE);
    }

    public void setHighlighted(boolean enabled) {
        if (enabled) {
            addState(ACTIVE);
        } else {
            removeState(ACTIVE);
        }
    }

    public boolean isHinted() {
        return hasAllState(HINTED);
    }

    public void setHinted(boolean enabled) {
        if (enabled) {
            addState(HINTED);
        } else {
            removeState(HINTED);
        }
    }

    /**
     * Returns the other jewel of the pair, or this jewel itself when no pair is set.
     */
    public Jewel getPartner() {
        if (pair != null) {
            return pair.getFirst() == this ? pair.getSecond() : pair.getFirst();
        }
        return this;
    }

    public static boolean isIdleJewel(Jewel jewel) {
        return jewel != null && jewel.isIdle();
    }

    /**
     * 11 covers ACTIVE, HINTED and SPECIAL, so a jewel that is only falling, dirty or swapping
     * still counts as idle.
     */
    public boolean isIdle() {
        return !hasState(11);
    }

    public boolean isFalling() {
        return hasAllState(FALLING);
    }
    
    /**
     * Clearing a jewel that is not falling leaves elapsed alone, so repeated setFalling(false)
     * calls do not restart the landing timer.
     */
    public void setFalling(boolean enabled) {
        if (enabled) {
            addState(FALLING);
        } else if (isFalling()) {
            removeState(FALLING);
            elapsed = 0;
        }
    }
    
    public float getTimeSinceLanding() {
        return elapsed;
    }

    public static boolean isMatchableJewel(Jewel jewel) {
        return jewel != null && jewel.isMatchable();
    }

    /**
     * Uses the same mask as isIdle, and hyper and object jewels never match.
     */
    public boolean isMatchable() {
        return !hasState(11) && this.type != 4 && !isObjectType();
    }
    
    public boolean isDirty() {
        return hasAllState(DIRTY);
    }

    public void setDirty(boolean enabled) {
        if (enabled) {
            addState(DIRTY);
        } else {
            removeState(DIRTY);
        }
    }

    public static boolean isRemovableJewel(Jewel jewel) {
        return jewel != null && jewel.isRemovable();
    }

    /**
     * 13 covers ACTIVE, FALLING and SPECIAL, so a hinted jewel can still be removed; hyper and
     * object jewels never can.
     */
    public boolean isRemovable() {
        return !hasState(13) && this.type != 4 && !isObjectType();
    }

    public boolean isSpecial() {
        return hasAllState(SPECIAL);
    }

    public void setSpecial(boolean enabled) {
        if (enabled) {
            addState(SPECIAL);
        } else {
            removeState(SPECIAL);
        }
    }

    /**
     * The ClearAction is taken from a_2.a by class and given its index, then goes through
     * runAction with duration as the delay.
     */
    public void runClearAction(float duration, int index) {
        ClearAction action = com.badlogic.gdx.e.a.a.a_2.a(ClearAction.class);
        action.setIndex(index);
        runAction(duration, action);
    }

    public void runAction(float delay, Class<? extends com.badlogic.gdx.e.a.a_2> actionType) {
        runAction(delay, com.badlogic.gdx.e.a.a.a_2.a(actionType));
    }

    /**
     * The delay and action are passed to a_2.a, and its result is added through a.
     */
    public void runAction(float delay, com.badlogic.gdx.e.a.a_2 action) {
        a(com.badlogic.gdx.e.a.a.a_2.a(delay, action));
    }

    /**
     * SWAP guards the call, so JewelCombiner.activate runs at most once until the state is
     * cleared.
     */
    public void startSwap(Jewel partner) {
        if (!hasAllState(SWAP)) {
            addState(SWAP);
            JewelCombiner.activate(this, partner);
        }
    }

    /**
     * Type 0 and object jewels never get a SwapAction; SWAP is set before the action is scheduled,
     * so repeat calls add nothing.
     */
    public void startSwapAction(float delay, Jewel anchor) {
        if (!hasAllState(SWAP) && type != 0 && !isObjectType()) {
            addState(SWAP);
            SwapAction action = com.badlogic.gdx.e.a.a.a_2.a(SwapAction.class);
            action.setPair(this, anchor);
            runAction(delay, action);
        }
    }

    /**
     * Both jewels are marked SWAP only when JewelCombiner.combine accepts the pair; canSwap asks
     * the same question without changing any state.
     */
    public static boolean trySwap(Jewel first, Jewel second) {
        if (JewelCombiner.combine(first, second)) {
            first.addState(SWAP);
            second.addState(SWAP);
            return true;
        }
        return false;
    }

    public static boolean canSwap(Jewel first, Jewel second) {
        return JewelCombiner.canCombine(first, second);
    }

    public boolean isObjectType() {
        return type == 14 || type == 15;
    }

    /**
     * Runs every frame while SPECIAL is set. With no bonus the jewel leaves its cell and is passed
     * to free; otherwise it plays a sound and becomes the bonus type, e.g. bonus 3 plays sound 50
     * and then draws as LightningVSprite. Bonus values outside 1 to 4 play no sound but still
     * become the type, and clearState drops SPECIAL so this stops running.
     */
    private void onLockExpired() {
        if (lockCount > 0) {
            return;
        }
        if (bonus == 0) {
            if (pair != null) {
                pair.finishSwap();
            }
            a();
            // Assumes the jewel sits on a cell, so cell must be non-null here.
            cell.setPiece(null);
            free(this);
        } else {
            switch (bonus) {
                case 1:  // flame
                    AudioManager.playSound(51);
                    break;
                case 2:  // lightning
                case 3:
                    AudioManager.playSound(50);
                    break;
                case 4:  // hyper
                    AudioManager.playSound(52);
                    break;
            }
            setType(bonus);
            clearState();
        }
    }
    
    /**
     * No range check here; encode keeps only the low 4 bits, so 17 would be stored as 1.
     */
    public void setBonus(int bonus) {
        this.bonus = bonus;
    }
    
    /**
     * Each call adds one lock and schedules one UnlockAction, so overlapping locks keep the jewel
     * waiting until every scheduled unlock has run.
     */
    public void lockFor(float time) {
        addLock();
        scheduleUnlock(time);
    }
    
    public void addLock() {
        lockCount += 1;
    }
    
    public void unlock() {
        lockCount -= 1;
    }
    
    public void scheduleUnlock(float time) {
        runAction(time, UnlockAction.class);
    }
    

    /**
     * super.a runs first, then elapsed grows, then a special jewel checks its locks; onLockExpired
     * may free this jewel, so nothing follows that call.
     */
    @Override
    public void a(float delta) {
        super.a(delta);
        elapsed += delta;
        if (isSpecial()) {
            onLockExpired();
        }
    }

    /**
     * Builds the effect on demand from type; types 0, 5 to 7 and 10 to 13 fall through to
     * GemSprite.
     */
    @Override
    public void a(i batch, float parentAlpha) {
        if (effect == null) {
            switch (type) {
            case 1:
                setEffect(FlameSprite.class);
                break;
            case 2:
                setEffect(LightningHSprite.class);
                break;
            case 3:
                setEffect(LightningVSprite.class);
                break;
            case 4:
                setEffect(HyperEffect.class);
                break;
            case 8:
                setEffect(ClockEffect.class);
                break;
            case 9:
                setEffect(CrackerEffect.class);
                break;
            case 14:
                setEffect(Object1Sprite.class);
                break;
            case 15:
                setEffect(Object2Sprite.class);
                break;
            default:
                setEffect(GemSprite.class);
                break;
            }
        }

        // The value read from batch.e().b() is passed back to batch.a after drawing; in between,
        // the alpha of s() is multiplied by parentAlpha, e.g. 0.5 and 0.8 give 0.4.
        float oldPackedColor = batch.e().b();
        b c = s();
        batch.a(c.o, c.p, c.q, c.r * parentAlpha);

        effect.draw(batch);

        batch.a(oldPackedColor);
    }
    
    /**
     * Compares exact classes, so asking for the current class keeps the existing effect. The old
     * effect goes to ak.a, and the new one from ak.b gets gem set before update, because update
     * reads the gem's color bits.
     */
    public void setEffect(Class<? extends BoardPart> effectType) {
        if (effect == null || effect.getClass() != effectType) {
            if (effect != null) {
                ak.a(effect);
            }
            if (effectType == null) {
                effect = null;
            } else {
                effect = ak.b(effectType);
                effect.gem = this;
                effect.update();
            }
        }
    }
    
    /**
     * True when any bit of value is set; used with the multi-flag masks 11, 13 and 15.
     */
    private boolean hasState(int value) {
        return (state & value) != 0;
    }
    
    /**
     * True only when every bit of value is set; used for the single flags.
     */
    private boolean hasAllState(int value) {
        return (state & value) == value;
    }
    
    private void addState(int value) {
        state |= value;
    }
    
    private void removeState(int value) {
        state &= ~value;
    }

}
