/*
 * Store dialog for one booster type. The constructor stacks a dim layer built with 0.7 and a panel
 * holding six StoreItemButtons, indexes 0 to 5, plus a close button. It also loads the icon and
 * button regions that the buttons read while drawing. setBoosterType must run before the dialog is
 * drawn or pressed, because the buttons and getAdCooldownRemaining read boosterType and items.
 * Item presses only log analytics; the close button and the back key both leave through
 * closeDialog.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.badlogic.gdx.graphics.g2d.s;
import com.badlogic.gdx.utils.j;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.StoreItem;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.h.StageScreen;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.util.BackKeys;

public class StoreDialog extends BaseStage implements d {
	public final StageScreen game;

	private FadeOverlay dimmer;
	private e panel;
	private ImageButton closeButton;

	BoosterType boosterType;
	StoreItem[] items;

	s hyperIcon, hammerIcon, shufflerIcon, swapperIcon;
	/**
	 * Keyed by item count. drawCount looks up a StoreItem's count here, so every count offered
	 * must be one of the keys registered in the constructor.
	 */
	j<s> countIcons;
	s adFreeIcon;
	private s priceFreeIcon, rewardedAdIcon, rewardedAdDisabledIcon;
	s buttonBackground, buttonPressed, buttonDisabled;

	public StoreDialog(StageScreen game) {
		this.game = game;
		this.a(this);

		// Create dim layer
		dimmer = new FadeOverlay(0.7f);
		this.a(dimmer);

		// Panel
		panel = new e();
		this.a(panel);

		l menuAtlas = Assets.getMenuAtlas();
		l iconAtlas = Assets.getIconAtlas();

		// Panel bounds

		panel.a(40, 300, 400, 245);

		// Items

		panel.b(new StoreItemButton(this, 0, 30, 168));
		panel.b(new StoreItemButton(this, 1, 30, 98));
		panel.b(new StoreItemButton(this, 2, 30, 28));

		panel.b(new StoreItemButton(this, 3, 207, 168));
		panel.b(new StoreItemButton(this, 4, 207, 98));
		panel.b(new StoreItemButton(this, 5, 207, 28));

		// Close

		closeButton = new ImageButton(-1);
		closeButton.loadSkins(iconAtlas, "store_close");
		closeButton.a(panel.k() - 34, panel.l() - 34, 44, 44);
		closeButton.setHitPadding(10);
		panel.b(closeButton);

		// Get icons

		hyperIcon = iconAtlas.a("store_hyper");
		hammerIcon = iconAtlas.a("store_hammer");
		shufflerIcon = iconAtlas.a("store_shuffler");
		swapperIcon = iconAtlas.a("store_swapper");

		countIcons = new j<>();
		countIcons.a(1, iconAtlas.a("store_count_x1"));
		countIcons.a(10, iconAtlas.a("store_count_x10"));
		countIcons.a(20, iconAtlas.a("store_count_x20"));
		countIcons.a(30, iconAtlas.a("store_count_x30"));
		countIcons.a(60, iconAtlas.a("store_count_x60"));
		countIcons.a(70, iconAtlas.a("store_count_x70"));
		countIcons.a(140, iconAtlas.a("store_count_x140"));
		countIcons.a(160, iconAtlas.a("store_count_x160"));
		countIcons.a(320, iconAtlas.a("store_count_x320"));
		countIcons.a(450, iconAtlas.a("store_count_x450"));
		countIcons.a(900, iconAtlas.a("store_count_x900"));
		countIcons.a(1000, iconAtlas.a("store_count_x1000"));
		countIcons.a(2000, iconAtlas.a("store_count_x2000"));

		adFreeIcon = iconAtlas.a("store_ad_free");
		priceFreeIcon = iconAtlas.a("store_price_free");
		rewardedAdIcon = iconAtlas.a("store_rewarded_ad");
		rewardedAdDisabledIcon = iconAtlas.a("store_rewarded_ad_disabled");
		buttonBackground = menuAtlas.a("dialog_button");
		buttonPressed = menuAtlas.a("dialog_button_pressed");
		buttonDisabled = menuAtlas.a("dialog_button_disabled");
	}

	@Override
	public boolean a(c_2 event) {
		if (event instanceof PressEvent) {
			b_2 target = event.d();

			if (target instanceof StoreItemButton) {
				StoreItemButton storeItem = (StoreItemButton) target;

				// Index -1 marks the free entry unlocked by a rewarded ad; its click is logged
				// only once the cooldown has run out.
				if (storeItem.index == -1) {
					if (this.getAdCooldownRemaining() <= 0) {
						// Click analytics
						switch (boosterType) {
						case Hyper:
							JewelsGame.instance.callbacks.logEvent("PARAM:action:store:click_hyper_free");
							break;
						case Hammer:
							JewelsGame.instance.callbacks.logEvent("PARAM:action:store:click_hammer_free");
							break;
						case Shuffler:
							JewelsGame.instance.callbacks.logEvent("PARAM:action:store:click_shuffler_free");
							break;
						case Swapper:
							JewelsGame.instance.callbacks.logEvent("PARAM:action:store:click_swapper_free");
							break;
						default:
							break;
						}
					}
				} else {
					JewelsGame.instance.callbacks.logEvent("PARAM:action:store:click_" + items[storeItem.index].getProductId());
				}

				// Any item press is consumed, whether or not an event was logged.
				return true;
			}
			if (target == closeButton) {
				this.closeDialog();
				return true;
			}
		} else if (BackKeys.isBackKeyEvent(event)) {
			this.closeDialog();
			return true;
		}

		return false;
	}

	private void closeDialog() {
		// Goes to the game-over screen when adFreeTime reports a loss, and back to play otherwise.
		if (JewelsGame.adFreeTime.isLose()) {
			game.showGameOver();
		} else {
			game.showPlay();
		}
	}

	public void setBoosterType(BoosterType type) {
		boosterType = type;
		items = StoreItem.getItems(type);
	}

	@Override
	public void a(float delta) {
		super.a(delta);
	}

	/**
	 * Remaining time is the last ad view time plus 36,000,000 ms (10 hours) for Hyper and
	 * Shuffler, or 18,000,000 ms (5 hours) for Hammer and Swapper, minus now. A Hammer ad seen one
	 * hour ago leaves 18,000,000 - 3,600,000 = 14,400,000 ms, while zero or less means the free
	 * entry is available. A null boosterType throws NullPointerException at the switch.
	 */
	final long getAdCooldownRemaining() {
		long remaining;
		switch (boosterType) {
		case Hyper:
			remaining = JewelsGame.adFreeTime.hyperViewAdTime + 36000000L - currentTimeMillis();
			break;
		case Hammer:
			remaining = JewelsGame.adFreeTime.hammerViewAdTime + 18000000L - currentTimeMillis();
			break;
		case Shuffler:
			remaining = JewelsGame.adFreeTime.shufflerViewAdTime + 36000000L - currentTimeMillis();
			break;
		case Swapper:
			remaining = JewelsGame.adFreeTime.swapperViewAdTime + 18000000L - currentTimeMillis();
			break;
		default:
			throw new AssertionError();
		}
		return remaining;
	}

	private long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
