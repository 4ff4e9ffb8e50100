/*
 * Builds a fixed rating dialog entirely in the constructor. A FadeOverlay mask, a frame, a title,
 * five stars, two content images and two ImageButtons are placed at hard-coded coordinates. The
 * buttons carry action ids 12305 for close and 12304 for ok.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;

class RateDialog extends e {
    public RateDialog() {
        c(480, 800);

        FadeOverlay mask = new FadeOverlay();
        // The mask's alpha is read from Assets.sqrtScaleRatio when the dialog is built, not from a
        // fixed value.
        mask.setAlpha(Assets.sqrtScaleRatio);
        // The mask is passed to b before any other child.
        b(mask);
        
        l menuAtlas = Assets.getMenuAtlas();
        
        RegionActor frame = new RegionActor(menuAtlas, "rate_frame");
        frame.a(20, 220);
        b(frame);

        ImageButton close = new ImageButton(12305);
        close.loadSkins(menuAtlas, "rate_close");
        close.a(380, 572, 52, 52);
        // Hit padding 5 matches what ButtonFactory gives its image buttons.
        close.setHitPadding(5);
        b(close);

        RegionActor title = new RegionActor(menuAtlas, "rate_title");
        title.a(188, 550);
        b(title);
            
        // Stars step 65 apart from x 78, so the fifth sits at 78 + 4 * 65 = 338.
        for (int i = 0; i < 5; i++) {
        	RegionActor star = new RegionActor(menuAtlas, "rate_star");
        	star.a(78 + i * 65, 456);
        	b(star);        	
        }
        
        RegionActor content1 = new RegionActor(menuAtlas, "rate_content1");
        content1.a(73, 400);
        b(content1);
        
        RegionActor content2 = new RegionActor(menuAtlas, "rate_content2");
        content2.a(106, 355);
        b(content2);        
        
        ImageButton ok = new ImageButton(12304);
        ok.loadSkins(menuAtlas, "rate_ok");
        ok.a(136, 248, 208, 86);
        ok.setHitPadding(5);
        b(ok);
    }
}
