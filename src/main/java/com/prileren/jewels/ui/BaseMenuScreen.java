/*
 * Lays out the shared menu screen: a background at scale 0.7, a frame, a title image named
 * "frame_title_" plus getTitleName(), a content group and a back button. Subclasses fill the 379
 * by 501 content group through addContent. The screen passes itself as the d handler, so its
 * events arrive in a(c_2). There, a press on the back button or a back key event plays sound 16
 * and calls goBack.
 */
package com.prileren.jewels.ui;

import com.badlogic.gdx.e.a.b_2;
import com.badlogic.gdx.e.a.c_2;
import com.badlogic.gdx.e.a.d;
import com.badlogic.gdx.e.a.e;
import com.badlogic.gdx.graphics.g2d.l;
import com.prileren.jewels.JewelsGame;
import com.prileren.jewels.assets.Assets;
import com.prileren.jewels.assets.AudioManager;
import com.prileren.jewels.pager.ImageButton;
import com.prileren.jewels.pager.RegionActor;
import com.prileren.jewels.util.BackKeys;

public abstract class BaseMenuScreen extends BaseStage implements d {
	private e contentGroup;
	private ImageButton backButton;

	// Constructors
	public BaseMenuScreen() {
		a(this);

		// Background
		setBackgroundScale(0.7F);

		l atlas = Assets.getMenuAtlas();

		RegionActor frame = new RegionActor(atlas, "frame");
		frame.a(20.0F, 119.0F, 439.0F, 661.0F);
		a(frame);

		// getTitleName runs inside this constructor, before subclass fields are initialised, so
		// overrides must return constants.
		RegionActor title = new RegionActor(atlas, "frame_title_"
				+ getTitleName());
		title.a(240.0F - title.k() * 0.5F, 680.0F - title.l() * 0.5F);
		a(title);

		contentGroup = new e();
		// Content is placed at 50,149 and sized 379 by 501; HelpScreen and LeaderboardActor size
		// their content to match.
		contentGroup.a(50.0F, 149.0F, 379.0F, 501.0F);
		a(contentGroup);

		backButton = ButtonFactory.createImageButton(0, "btn_back", 10, 10);
		a(backButton);
	}

	public void addContent(b_2 actor) {
		contentGroup.b(actor);
	}

	@Override
	public boolean a(c_2 event) {
		if (event instanceof PressEvent) {
			if (event.d() == backButton) {
				AudioManager.playSound(16);
				goBack();
			}
		} else if (BackKeys.isBackKeyEvent(event)) {
			AudioManager.playSound(16);
			goBack();
		}
		// Returns false in every case, including after handling back.
		return false;
	}

	public void goBack() {
		JewelsGame.instance.onBackPressed();
	}

	abstract protected String getTitleName();
}
