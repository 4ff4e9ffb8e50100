/*
 * Decides what happens when special jewels are used, either one on its own or two swapped
 * together. activate maps a single jewel's type to one effect starter. combine picks an effect
 * from both types, marks and clears the pair in its non-type-4 branches, and scores any success at
 * the jewels' midpoint. canCombine is a type-only pre-check and does not look at isObjectType,
 * which combine still rejects.
 */
package com.prileren.jewels.effect;

import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.board.Board;
import com.prileren.jewels.board.Jewel;
import com.prileren.jewels.board2.scoring.ScoreCalculator;

public class JewelCombiner {
    /**
     * Activates the effect of a single special jewel.
     *
     * @return true if an effect was started; the clock jewel always gives false.
     */
    public static boolean activate(Jewel gem1, Jewel gem2) {
        // gem2 is used only by type 4. Any type without a case, for example 5, leaves working
        // false.
        boolean working = false;
        switch (gem1.getType()) {
            case 1:
                BeamEffects.strikeGem(gem1);
                working = true;
                break;
            case 2:
            case 3:
                BeamLauncher.launch(gem1);
                working = true;
                break;
            case 8:
                ClockSpawner.spawnClock(gem1);
                break;
            case 9:
                BombExplosion.explode(gem1);
                working = true;
                break;
            case 4:
                SwapEffect.play(gem1, gem2, false);
                working = true;
                break;
        }
        return working;
    }

    /**
     * Combines two special jewels.
     *
     * @param gem1 first Jewel
     * @param gem2 second Jewel
     * @return true if combination is successful
     */
    public static boolean combine(Jewel gem1, Jewel gem2) {
        // An object-type jewel ends the call before any effect or score.
        if (gem1.isObjectType() || gem2.isObjectType())
            return false;
        boolean combined = false;
        int row;
        int col;
        int c;
        // Type 4 is checked on gem1 first, then on gem2. That jewel always goes first into
        // SwapEffect with destroyBoth true, whatever the other jewel's type is.
        if (gem1.getType() == 4) {
            SwapEffect.play(gem1, gem2, true);
            combined = true;
        } else if (gem2.getType() == 4) {
            SwapEffect.play(gem2, gem1, true);
            combined = true;
        } else {
            if (gem1.getType() == 1) {
                if (gem2.getType() == 1) {
                    // Two type-1 jewels give full beams at gem1's cell, plus a beam at each
                    // diagonal neighbour that shows only the arms pointing away from gem1's column
                    // and row. A neighbour off the board is skipped. At col 0, row 0 only the
                    // neighbour at 1, 1 gets a beam, with right and up arms.
                    col = gem1.getCellColumn();
                    row = gem1.getCellRow();
                    if (col > 0 && row + 1 < Board.HEIGHT)
                        BeamEffects.strikeCellDirs(col - 1, row + 1, true, false, true, false);
                    if (col + 1 < Board.WIDTH && row + 1 < Board.HEIGHT)
                        BeamEffects.strikeCellDirs(col + 1, row + 1, false, true, true, false);
                    if (col > 0 && row > 0)
                        BeamEffects.strikeCellDirs(col - 1, row - 1, true, false, false, true);
                    if (col + 1 < Board.WIDTH && row > 0)
                        BeamEffects.strikeCellDirs(col + 1, row - 1, false, true, false, true);
                    BeamEffects.strikeCell(col, row);
                    AudioManager.playSound(54);
                    // The blast covers the 3x3 area whose corner is one column and one row below
                    // gem1's cell.
                    LineBlast.blastAt(gem1, col - 1, row - 1, 3, 3);
                    combined = true;
                } else if (gem2.getType() == 2 || gem2.getType() == 3) {
                    col = gem1.getCellColumn();
                    row = gem1.getCellRow();
                    int col2 = gem2.getCellColumn();
                    int row2 = gem2.getCellRow();
                    // The beam orientation depends only on whether the two jewels share a column.
                    BeamLauncher.launchAt(col2, row2, col == col2);
                    BeamEffects.strikeCell(col, row);
                    AudioManager.playSound(53);
                    AudioManager.playSound(54);
                    // The two extents always sum to 3. For example, col=3 and col2=3 with rows 4
                    // and 5 give blastAt(gem1, 3, 4, 2, 1), from the smaller column and row.
                    int originalLength = col == col2 ? 2 : 1;
                    col = Math.min(col, col2);
                    c = Math.min(row, row2);
                    LineBlast.blastAt(gem1, col, c, originalLength, 3 - originalLength);
                    combined = true;
                }
            } else if (gem1.getType() == 2 ||
                    gem1.getType() == 3) {
                if (gem2.getType() == 1) {
                    col = gem1.getCellColumn();
                    row = gem1.getCellRow();
                    // In this branch c holds gem2's column.
                    c = gem2.getCellColumn();
                    int row2 = gem2.getCellRow();
                    BeamLauncher.launchAt(col, row, col == c);
                    BeamEffects.strikeCell(c, row2);
                    AudioManager.playSound(53);
                    AudioManager.playSound(54);
                    int originalLength = col == c ? 2 : 1;
                    col = Math.min(col, c);
                    row = Math.min(row, row2);
                    LineBlast.blastAt(gem1, col, row, originalLength, 3 - originalLength);
                    combined = true;
                } else if (gem2.getType() == 2 ||
                        gem2.getType() == 3) {
                    // Two line jewels give beams in both orientations from gem1's cell, and a 1x1
                    // blast there.
                    col = gem1.getCellColumn();
                    row = gem1.getCellRow();
                    BeamLauncher.launchAt(col, row, true);
                    BeamLauncher.launchAt(col, row, false);
                    AudioManager.playSound(53);
                    LineBlast.blastAt(gem1, col, row, 1, 1);
                    combined = true;
                }
            }
            // Reached only when neither jewel is type 4; the type-4 path does not mark or clear
            // the jewels here.
            if (combined) {
                gem1.setSpecial(true);
                gem2.setSpecial(true);
                gem1.runClearAction(0.3F, -1);
                gem2.runClearAction(0.3F, -1);
            }
        }
        if (combined) {
            // The score is registerAndScore(2, true) plus both jewels' own scores, shown halfway
            // between them in gem1's color bits. Jewels centered at 100,200 and 160,200 show it at
            // 130,200.
            int score = ScoreCalculator.registerAndScore(2, true) +
                    ScoreCalculator.scoreFor(gem1) + ScoreCalculator.scoreFor(gem2);
            float x = (gem1.getCenterX() + gem2.getCenterX()) / 2.0F, y = (gem1.getCenterY() + gem2.getCenterY()) / 2.0F;
            ScoreCalculator.addScoreEffect(score, x, y, gem1.getColorBits());
        }
        return combined;
    }

    /**
     * True if either type is 4, or if both types are among 1, 2 and 3. For example, 1 with 9 gives
     * false, and 4 with 9 gives true.
     */
    public static boolean canCombine(Jewel gem1, Jewel gem2) {
        int type1 = gem1.getType(), type2 = gem2.getType();
        return type1 == 4 || type2 == 4 ||
                isBasic(type1) && isBasic(type2);
    }

    private static boolean isBasic(int type) {
        return type == 2 || type == 3 ||
                type == 1;
    }
}
