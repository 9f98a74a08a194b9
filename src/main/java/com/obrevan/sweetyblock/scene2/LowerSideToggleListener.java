package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Flips soundChecked and soundEnabled together. Every switch marks lowerBusy.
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
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked) {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = false;
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = true;
			// Turning sound back on switches soundTicker off. Turning sound off leaves soundTicker
			// as it is.
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker.setOn(false);
		}
	}

}
