/*
 * Builds the main menu stage and handles the events from its buttons. Buttons are told apart by
 * the index given at creation: 0 play, 17 help, 18 settings, 20 rate, 21 chest and 22 the chest
 * dialog's OK. Pressing a ready chest picks two different boosters, adds them to the counters on
 * the shared adFreeTime object and stamps lastOpenChestTime, which restarts ChestButton's
 * countdown. It then shows ChestDialog over a FadeOverlay. While that dialog is open, OK or the
 * back key closes it; otherwise the back key goes to onBackKey.
 */
package com.prileren.jewels.h;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.ui.BaseStage;
import com.prileren.jewels.ui.ButtonFactory;
import com.prileren.jewels.ui.FadeOverlay;
import com.prileren.jewels.ui.PressEvent;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.util.BackKeys;

public class TitleScreen implements EventListener, Screen {

    BaseStage uiStage;

    private RegionActor titleLabel;
    private ImageButton playButton;
    private ImageButton helpButton;
    private ImageButton settingsButton;
    private ImageButton rateButton;
    private ChestButton chestButton;
    private FadeOverlay overlay;
    private ChestDialog chestDialog;

    /**
     * openRandomChest picks indexes 0 to 3 inclusive, so this array needs at least four entries.
     */
    private static BoosterType[] rewardTypes = { BoosterType.Hyper, BoosterType.Hammer, BoosterType.Shuffler,
            BoosterType.Swapper };

    public TitleScreen() {
        uiStage = new BaseStage();
        uiStage.a(this);
        uiStage.setBackgroundId(1);

        Group group = new Group();
        uiStage.a(group);
        group.a(Actions.a(Actions.a(0f), Actions.d(0.2f), Actions.b(1f, 1f, Interpolation.b)));

        titleLabel = new RegionActor(Assets.getMenuAtlas().a("title"));
        titleLabel.a(36f, 490f);
        group.b(titleLabel);

        playButton = new ImageButton(0);
        playButton.loadSkins(Assets.getMenuAtlas(), "btn_play");
        playButton.a(96f, 225f);
        playButton.c(301f, 261f);
        group.b(playButton);

        helpButton = ButtonFactory.createImageButton(17, "btn_help", 2, 77);
        group.b(helpButton);

        settingsButton = ButtonFactory.createImageButton(18, "btn_settings", 100, 77);
        group.b(settingsButton);

        rateButton = ButtonFactory.createImageButton(20, "btn_rate", 368, 77);
        group.b(rateButton);

        chestButton = new ChestButton(21);
        // These coordinates match the ones ChestButton passes when its idle animation stops.
        chestButton.a(360f, 430f);
        group.b(chestButton);

        overlay = new FadeOverlay();
        overlay.setAlpha(Assets.sqrtScaleRatio);
        uiStage.a(overlay);

        chestDialog = new ChestDialog();
        uiStage.a(chestDialog);
        // Running hideChest last makes the screen start with both the overlay and the dialog
        // hidden.
        hideChest();
    }

    @Override
    public void render(float delta) {
        uiStage.a(delta);

        Gdx.gl.glClear(16384); // GL_COLOR_BUFFER_BIT

        uiStage.a();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(uiStage);

        AudioManager.playMusic(0);

        // The banner is shown only outside ad-free time, while hide always calls hideBanner.
        if (!JewelsGame.adFreeTime.isAdFree()) {
            JewelsGame.instance.callbacks.showBanner();
        }
    }

    @Override
    public void hide() {
        Gdx.input.setInputProcessor(null);
        JewelsGame.instance.callbacks.hideBanner();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
    }

    @Override
    public void e() {
        uiStage.c();
    }

    @Override
    public boolean handle(Event event) {
        boolean handled = false;
        // PressEvents come from buttons; other InputEvents are checked only for the back key.
        if (event instanceof PressEvent) {
            handled = handleButtonClick((PressEvent) event);
        } else if (event instanceof InputEvent) {
            handled = handleBackKey((InputEvent) event);
        }
        return handled;
    }

    private boolean handleButtonClick(PressEvent event) {
        boolean handled = false;
        // Presses from other actor types stay unhandled. Every ImageButton press, even one with an
        // unlisted index, is marked handled and has event.b() called on it.
        if (event.d() instanceof ImageButton) {
            switch (((ImageButton) event.d()).index) {
            case 0:
                AudioManager.playSound(16);
                JewelsGame.instance.showLevelMap();
                break;
            case 17:
                AudioManager.playSound(16);
                JewelsGame.instance.showHelp();
                break;
            case 18:
                AudioManager.playSound(16);
                JewelsGame.instance.showOptions();
                break;
            case 20:
                AudioManager.playSound(16);
                JewelsGame.instance.callbacks.rateApp();
                break;
            case 21:
                // A press before the countdown ends plays sound 18 and opens nothing.
                if (chestButton.isReady()) {
                    AudioManager.playSound(16);
                    // openRandomChest runs first so setRewards fills the dialog before
                    // showChestReveal makes it appear.
                    openRandomChest();
                    showChestReveal();
                } else {
                    AudioManager.playSound(18);
                }
                break;
            case 22:
                AudioManager.playSound(16);
                hideChest();
                break;
            }
            event.b();
            handled = true;
        }
        return handled;
    }

    private boolean handleBackKey(InputEvent event) {
        boolean handled = false;
        if (BackKeys.isBackKeyUpEvent(event)) {
            // While the dialog is open, the back key closes it instead of leaving the menu.
            if (chestDialog.h()) {
                hideChest();
            } else {
                JewelsGame.instance.onBackKey();
            }
            handled = true;
        }
        return handled;
    }

    // grants two different random boosters, one or two of each
    private void openRandomChest() {
        BoosterType type1 = rewardTypes[MathUtils.random(0, 3)];
        BoosterType type2 = type1;
        // Redraws until the second type differs; each draw succeeds with a chance of 3 in 4.
        // Example: Hammer, then Hammer again forces a redraw, then Swapper ends the loop.
        while (type2 == type1) {
            type2 = rewardTypes[MathUtils.random(0, 3)];
        }
        // MathUtils.random includes both bounds, so each quantity is 1 or 2.
        int qty1 = MathUtils.random(1, 2);
        int qty2 = MathUtils.random(1, 2);

        grantBooster(type1, qty1);
        grantBooster(type2, qty2);

        // Stamped after granting, so ChestButton's next update restarts its seven-hour countdown
        // from now.
        JewelsGame.adFreeTime.lastOpenChestTime = System.currentTimeMillis();
        chestDialog.setRewards(type1, qty1, type2, qty2);
    }

    /**
     * Raises both the current count and the claimed total by the same amount. The default branch
     * ignores any other type, and a null type throws NullPointerException at the switch.
     */
    private void grantBooster(BoosterType type, int qty) {
        switch (type) {
        case Hyper:
            JewelsGame.adFreeTime.hyperCount += qty;
            JewelsGame.adFreeTime.hyperCountClaimed += qty;
            break;
        case Hammer:
            JewelsGame.adFreeTime.hammerCount += qty;
            JewelsGame.adFreeTime.hammerCountClaimed += qty;
            break;
        case Shuffler:
            JewelsGame.adFreeTime.shufflerCount += qty;
            JewelsGame.adFreeTime.shufflerCountClaimed += qty;
            break;
        case Swapper:
            JewelsGame.adFreeTime.swapperCount += qty;
            JewelsGame.adFreeTime.swapperCountClaimed += qty;
            break;
        default:
            break;
        }
    }

    private void showChestReveal() {
        overlay.a(true);
        chestDialog.a(true);
        chestDialog.d();
        chestDialog.j(0.6f);
        // Zeroes the colour field that ChestButton's draw passes to the batch as alpha, before the
        // new actions are queued.
        chestDialog.s().r = 0f;
        chestDialog.a(Actions.b(Actions.a(Actions.c(1.2f, 1.2f, 0.2f, Interpolation.o), Actions.c(1f, 1f, 0.1f,
                Interpolation.o)), Actions.d(1f, 0.2f)));
    }

    private void hideChest() {
        // Used at startup, by the OK button and by the back key while the dialog is open.
        overlay.a(false);
        chestDialog.a(false);
    }
}
