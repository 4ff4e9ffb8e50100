/*
 * Booster button whose skin comes from its BoosterType. On top of the base ImageButton drawing it
 * adds a selection ring when armed and enabled, a badge with the booster's remaining count, and a
 * free-price tag when showFreePrice is set. Armed state is only the selected flag, which callers
 * set, toggle or read. The count is read from JewelsGame.adFreeTime on every draw.
 */
package com.prileren.jewels.hud;

import com.badlogic.gdx.graphics.g2d.i;
import com.badlogic.gdx.graphics.g2d.s;
import com.prileren.jewels.BoosterType;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Align;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.TextRenderer;
import com.prileren.jewels.pager.ImageButton;

public class ItemButton extends ImageButton {
	private BoosterType itemType;
	private boolean selected;
	
	public ItemButton(int id, BoosterType itemType) {
		super(id);
		this.itemType = itemType;
		// getSpriteName throws AssertionError for any type other than the four it lists, so
		// construction fails for an unlisted booster.
		loadSkins(Assets.getBoardAtlas(), getSpriteName(itemType));
		selectedSprite = Assets.getBoardAtlas()
				.a("btn_product_selected");
		countSprite = Assets.getBoardAtlas()
				.a("btn_product_count");
		freePriceSprite = Assets.getIconAtlas()
				.a("store_price_free");
		c(73, 73);
		setHitPadding(5);
	}

	@Override
	public void a(i batch, float parentAlpha) {
		super.a(batch, parentAlpha);
		// A disabled button keeps its armed flag but hides the ring, which reappears once the
		// button is enabled again.
		if (selected && isEnabled())
			batch.a(selectedSprite, i() - 12, j() - 12);
		if (showCount) {
			batch.a(countSprite, i() + 45, j() - 4);
			// The count is looked up fresh each frame, so a change in adFreeTime shows up without
			// any refresh call.
			TextRenderer.drawTextFitted(batch,
					String.valueOf(getItemCount(itemType)), i() + 60,
					j() + 2, 36, 16, Align.Center);
		}
		if (showFreePrice)
			batch.a(freePriceSprite,
					i() + 52 - 20.5f, j() + 56 - 9, 20.5f, 9,
					41, 18, 1, 1, -30);
	}

	public boolean isArmed() {
		return selected;
	}

	public void setArmed(boolean selected) {
		this.selected = selected;
	}

	private boolean showCount = true;
	private boolean showFreePrice = false;
	private s countSprite;
	private s freePriceSprite;
	private s selectedSprite;

	public void toggleArmed() {
		selected = !selected;
	}

	/**
	 * Maps each supported booster to its atlas skin name. Any other value is treated as
	 * impossible.
	 */
	private static String getSpriteName(BoosterType type) {
		String name;
		switch (type) {
		case Hyper:
			name = "btn_hyper";
			break;
		case Hammer:
			name = "btn_hammer";
			break;
		case Shuffler:
			name = "btn_shuffler";
			break;
		case Swapper:
			name = "btn_swapper";
			break;
		default:
			throw new AssertionError();
		}
		return name;
	}
	
	/**
	 * Reads the matching counter from adFreeTime. Unlisted types throw like getSpriteName.
	 */
	private static int getItemCount(BoosterType type) {
		int itemCount;
		switch (type) {
		case Hyper:
			itemCount = JewelsGame.adFreeTime.hyperCount;
			break;
		case Hammer:
			itemCount = JewelsGame.adFreeTime.hammerCount;
			break;
		case Shuffler:
			itemCount = JewelsGame.adFreeTime.shufflerCount;
			break;
		case Swapper:
			itemCount = JewelsGame.adFreeTime.swapperCount;
			break;
		default:
			throw new AssertionError();
		}
		return itemCount;
	}
}
