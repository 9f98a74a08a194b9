/*
 * Switch handler for the lower toggle. It raises lowerBusy and flips the sound flags held in the
 * menu package's MenuScene, setting soundTicker to the opposite state.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Flips soundChecked and soundEnabled together. soundTicker shows on while sound is off, the
 * opposite of its flag.
 */
class LowerToggleListener implements SwitchListener {
	final MenuScene menu;

	LowerToggleListener(MenuScene m) {
		menu = m;
	}

	@Override
	public void onSwitched(SwitchSprite source, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		// Raising lowerBusy lets the toggles' update start a shrink on the next frame while
		// lowerOn is false.
		menu.lowerBusy = true;
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked) {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker.setOn(true);
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = false;
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundChecked = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundTicker.setOn(false);
		}
	}

}
