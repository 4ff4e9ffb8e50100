/*
 * A reward panel that lays out fixed artwork, two icon slots with quantity marks and an OK button
 * created with index 22, which TitleScreen's click handler matches to close it. The constructor
 * builds every actor once and caches the four booster icons and the x1 and x2 marks. setRewards
 * then only swaps regions into the existing slot and mark actors. It can therefore run each time a
 * chest opens without creating new actors.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.ui.ButtonFactory;
import com.prileren.jewels.pager.RegionActor;

class ChestDialog extends Group {

    private RegionActor leftSlot;
    private RegionActor leftQuantityMark;
    private RegionActor rightSlot;
    private RegionActor rightQuantityMark;

    private TextureRegion hyperIcon;
    private TextureRegion hammerIcon;
    private TextureRegion shufflerIcon;
    private TextureRegion swapperIcon;
    private TextureRegion quantityOneMark;
    private TextureRegion quantityTwoMark;

    public ChestDialog() {
        c(480f, 800f);
        d(240f, 450f);

        l atlas = Assets.getLabelAtlas();
        RegionActor chestBg = new RegionActor(atlas, "chest_bg");
        chestBg.a(30f, 260f);
        b(chestBg);

        RegionActor chestTitle = new RegionActor(atlas, "chest_title");
        chestTitle.a(20f, 560f);
        b(chestTitle);

        RegionActor youFound = new RegionActor(atlas, "chest_you_found");
        youFound.a(148f, 523f);
        b(youFound);

        leftSlot = new RegionActor();
        leftSlot.a(80f, 396f, 100f, 100f);
        leftSlot.setAutoSize(false);
        b(leftSlot);

        RegionActor leftX = new RegionActor(atlas, "chest_x");
        leftX.a(185f, 434f);
        b(leftX);

        // Also empty until setRewards picks the x1 or x2 mark.
        leftQuantityMark = new RegionActor();
        leftQuantityMark.a(210f, 424f);
        b(leftQuantityMark);

        rightSlot = new RegionActor();
        rightSlot.a(240f, 396f, 100f, 100f);
        rightSlot.setAutoSize(false);
        b(rightSlot);

        RegionActor rightX = new RegionActor(atlas, "chest_x");
        rightX.a(345f, 434f);
        b(rightX);

        rightQuantityMark = new RegionActor();
        rightQuantityMark.a(370f, 424f);
        b(rightQuantityMark);

        // Index 22 is the value TitleScreen's handler matches to close this dialog.
        b(ButtonFactory.createTextButton(22, "OK", 280));

        // Booster icons come from the board atlas, while the other regions here come from the
        // label atlas.
        TextureAtlas boardAtlas = Assets.getBoardAtlas();
        hyperIcon = boardAtlas.a("btn_hyper");
        hammerIcon = boardAtlas.a("btn_hammer");
        shufflerIcon = boardAtlas.a("btn_shuffler");
        swapperIcon = boardAtlas.a("btn_swapper");

        quantityOneMark = atlas.a("chest_x1");
        quantityTwoMark = atlas.a("chest_x2");
    }

    public void setRewards(BoosterType type1, int qty1, BoosterType type2, int qty2) {
        leftSlot.setRegion(iconFor(type1));
        // Any quantity other than 1, such as 0 or 3, shows the x2 mark; TitleScreen only passes 1
        // or 2.
        leftQuantityMark.setRegion(qty1 == 1 ? quantityOneMark : quantityTwoMark);
        rightSlot.setRegion(iconFor(type2));
        rightQuantityMark.setRegion(qty2 == 1 ? quantityOneMark : quantityTwoMark);
    }

    /**
     * Maps each of the four booster types to its cached icon. Any other constant throws
     * AssertionError, and a null type throws NullPointerException at the switch.
     */
    private TextureRegion iconFor(BoosterType type) {
        TextureRegion icon;
        switch (type) {
        case Hyper:
            icon = hyperIcon;
            break;
        case Hammer:
            icon = hammerIcon;
            break;
        case Shuffler:
            icon = shufflerIcon;
            break;
        case Swapper:
            icon = swapperIcon;
            break;
        default:
            throw new AssertionError();
        }
        return icon;
    }
}
