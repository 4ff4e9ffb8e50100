/*
 * Builds the in-level heads-up layer for the board screen: a score display, a pause button, two
 * pairs of border strips above and below the board, a hint button, four booster item buttons, a
 * goal panel and a limit bar, each created once and passed to b in the constructor. The Overlay
 * queries for marker position, bar colour and glow alpha all forward to the limit bar, and reset
 * touches only the score display.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.b;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.hud.GoalPanel;
import com.prileren.jewels.hud.ItemButton;
import com.prileren.jewels.hud.LimitBar;
import com.prileren.jewels.hud.ScoreDisplay;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.BoosterType;

class BoardOverlay extends Overlay {
    /**
     * Built with true, unlike the no-argument ScoreDisplay in MenuOverlay, and passed 10, 712
     * below.
     */
    private ScoreDisplay scoreDisplay = new ScoreDisplay(true);

    private ImageButton pauseButton;
    private RegionActor topBorderFront;
    private RegionActor topBorderBack;
    private RegionActor bottomBorderFront;
    private RegionActor bottomBorderBack;
    private ImageButton hintButton;

    private ItemButton hyperButton;
    /**
     * Package-private, unlike the other item buttons, so other classes in this package can reach
     * the hammer and swapper buttons directly.
     */
    ItemButton hammerButton;
    private ItemButton shufflerButton;
    ItemButton swapperButton;

    private GoalPanel goalPanel;
    private LimitBar limitBar;

    public BoardOverlay() {
        this.scoreDisplay.a(10.0F, 712.0F);
        this.b(this.scoreDisplay);

        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getBoardAtlas();
        // The integer arguments run 0 and 1 for the two image buttons and 2 to 5 for the four item
        // buttons, so each control in this overlay gets a distinct number.
        this.pauseButton = new ImageButton(0);
        this.pauseButton.loadSkins(atlas, "arcade_pause");
        this.pauseButton.a(211.0F, 727.0F, 59.0F, 50.0F);
        this.pauseButton.setHitPadding(14.0F);
        this.b(this.pauseButton);

        // Each border pair puts border2 and border1 ten apart at the top (643 and 633) and eight
        // apart at the bottom (130 and 138); 633 is also the upper limit of
        // LevelStage.isPointInBoard.
        this.topBorderFront = new RegionActor(atlas.a("border2"));
        this.topBorderFront.a(0.0F, 643.0F);
        this.topBorderFront.a(l.disabled);
        this.b(this.topBorderFront);
        
        this.topBorderBack = new RegionActor(atlas.a("border1"));
        this.topBorderBack.a(0.0F, 633.0F);
        this.topBorderBack.a(l.disabled);
        this.b(this.topBorderBack);
        
        this.bottomBorderFront = new RegionActor(atlas.a("border2"));
        this.bottomBorderFront.a(0.0F, 130.0F);
        this.bottomBorderFront.a(l.disabled);
        this.b(this.bottomBorderFront);
        
        this.bottomBorderBack = new RegionActor(atlas.a("border1"));
        this.bottomBorderBack.a(0.0F, 138.0F);
        this.bottomBorderBack.a(l.disabled);
        this.b(this.bottomBorderBack);
        
        this.hintButton = new ImageButton(1);
        this.hintButton.loadSkins(atlas, "btn_hint");
        this.hintButton.a(167.0F, 0.0F, 150.0F, 130.0F);
        this.b(this.hintButton);
        
        // All four booster buttons share the second number 28; their first numbers are 10, 93, 314
        // and 397, with the hint button's 167 between the second and third.
        this.hyperButton = new ItemButton(2, BoosterType.Hyper);
        this.hyperButton.a(10.0F, 28.0F);
        this.b(this.hyperButton);

        this.hammerButton = new ItemButton(3, BoosterType.Hammer);
        this.hammerButton.a(93.0F, 28.0F);
        this.b(this.hammerButton);
        
        this.shufflerButton = new ItemButton(4, BoosterType.Shuffler);
        this.shufflerButton.a(314.0F, 28.0F);
        this.b(this.shufflerButton);
        
        this.swapperButton = new ItemButton(5, BoosterType.Swapper);
        this.swapperButton.a(397.0F, 28.0F);
        this.b(this.swapperButton);

        // Goal panel and limit bar get no a call here, unlike the other children.
        this.goalPanel = new GoalPanel();
        this.b(this.goalPanel);
        
        this.limitBar = new LimitBar();
        this.b(this.limitBar);
    }

    @Override
    public void reset() {
        this.scoreDisplay.resetDisplay();
    }

    @Override
    public float getMarkerX() {
        return this.limitBar.getProgressX();
    }

    @Override
    public float getMarkerY() {
        return this.limitBar.getProgressY();
    }

    @Override
    public b getBarColor() {
        return this.limitBar.getBarColor();
    }

    @Override
    public float getGlowAlpha() {
        return this.limitBar.getGlowAlpha();
    }
}
