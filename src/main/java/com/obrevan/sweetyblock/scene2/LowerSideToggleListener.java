package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Flips exitEnabled and backKeyEnabled together. Every switch marks lowerBusy.
 */
class LowerSideToggleListener implements SwitchListener {
	final MenuScene menu;

	LowerSideToggleListener(MenuScene m) {
		menu = m;
	}

	@Override
	public void onSwitched(SwitchSprite source, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		menu.lowerBusy = true;
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled) {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().backKeyEnabled = false;
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().backKeyEnabled = true;
			// Turning exit back on switches tickerRight off. Turning exit off leaves tickerRight
			// as it is.
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().tickerRight.setOn(false);
		}
	}

}
