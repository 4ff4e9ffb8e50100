/*
 * Builds the other heads-up layer: a score display, a pause button, two pairs of border strips, a
 * hint button and a progress bar, each passed to b in the constructor. Marker position, bar colour
 * and glow alpha all forward to the progress bar, and reset clears both the score display and the
 * progress bar.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.l;
import com.badlogic.gdx.graphics.b;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.hud.ProgressBar;
import com.prileren.jewels.hud.ScoreDisplay;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;

class MenuOverlay extends Overlay {
    private ScoreDisplay scoreDisplay = new ScoreDisplay();
    private ImageButton pauseButton;
    private RegionActor topBorderFront;
    private RegionActor topBorderBack;
    private RegionActor bottomBorderFront;
    private RegionActor bottomBorderBack;
    private ImageButton hintButton;
    private ProgressBar progressBar;

    public MenuOverlay() {
        // Compared with BoardOverlay, the score is passed 716 instead of 712, and the pause button
        // uses btn_pause with 404, 720, 66 and 66.
        this.scoreDisplay.a(10.0F, 716.0F);
        this.b(this.scoreDisplay);

        com.badlogic.gdx.graphics.g2d.l atlas = Assets.getBoardAtlas();
        this.pauseButton = new ImageButton(0);
        this.pauseButton.loadSkins(atlas, "btn_pause");
        this.pauseButton.a(404.0F, 720.0F, 66.0F, 66.0F);
        this.pauseButton.setHitPadding(14.0F);
        
        this.b(this.pauseButton);

        // Border layout matches BoardOverlay moved up by 54: 697 and 687 at the top against 643
        // and 633, and 184 and 192 at the bottom against 130 and 138.
        this.topBorderFront = new RegionActor(atlas.a("border2"));
        this.topBorderFront.a(0.0F, 697.0F);
        this.topBorderFront.a(l.disabled);
        this.b(this.topBorderFront);
        
        this.topBorderBack = new RegionActor(atlas.a("border1"));
        this.topBorderBack.a(0.0F, 687.0F);
        this.topBorderBack.a(l.disabled);
        this.b(this.topBorderBack);
        
        this.bottomBorderFront = new RegionActor(atlas.a("border2"));
        this.bottomBorderFront.a(0.0F, 184.0F);
        this.bottomBorderFront.a(l.disabled);
        this.b(this.bottomBorderFront);
        
        this.bottomBorderBack = new RegionActor(atlas.a("border1"));
        this.bottomBorderBack.a(0.0F, 192.0F);
        this.bottomBorderBack.a(l.disabled);
        this.b(this.bottomBorderBack);
        
        this.hintButton = new ImageButton(1);
        this.hintButton.loadSkins(atlas, "btn_hint");
        this.hintButton.a(167.0F, 7.0F, 150.0F, 130.0F);
        this.b(this.hintButton);
        
        // The progress bar is passed 0, 0; this overlay has no booster buttons or goal panel.
        this.progressBar = new ProgressBar();
        this.progressBar.a(0.0F, 0.0F);
        this.b(this.progressBar);
    }

    @Override
    public void reset() {
        this.scoreDisplay.resetDisplay();
        this.progressBar.reset();
    }

    @Override
    public float getMarkerX() {
        return this.progressBar.getMarkerX();
    }

    @Override
    public float getMarkerY() {
        return this.progressBar.getMarkerY();
    }

    @Override
    public b getBarColor() {
        return this.progressBar.getBarColor();
    }

    @Override
    public float getGlowAlpha() {
        return this.progressBar.getGlowAlpha();
    }
}
