package com.prileren.jewels.ui;

import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.TextButton;

public class ButtonFactory {
	/**
	 * All text buttons share the btn_label skin and these fixed numbers.
	 */
	public static TextButton createTextButton (int actionId, String text) {
		TextButton menuButton = new TextButton(actionId, text, 18);
		menuButton.loadSkins(Assets.getMenuAtlas(), "btn_label");
		menuButton.b(116);
		menuButton.c(247, 117);
		menuButton.d(120, 53);
		// Fit width 152 and font size 26 are the same for every text button.
		menuButton.setMaxWidth(152);
		menuButton.setFontSize(26);
		return menuButton;
	}
	
	public static TextButton createTextButton (int actionId, String text, int y) {
		// Starts from the default text button, then passes y to c.
		TextButton button = createTextButton(actionId, text);
		button.c(y);
		return button;
	}

	public static ImageButton createImageButton(int actionId, String baseName) {
		ImageButton startButton = new ImageButton(actionId);
		startButton.loadSkins(Assets.getMenuAtlas(), baseName);
		startButton.c(112, 97);
		// Hit padding 5 matches the buttons in the rate dialog.
		startButton.setHitPadding(5);
		return startButton;
	}

	public static ImageButton createImageButton(int actionId, String baseName, int x, int y) {
		ImageButton imageButton = createImageButton(actionId, baseName);
		imageButton.a(x, y);
		return imageButton;
	}
}
