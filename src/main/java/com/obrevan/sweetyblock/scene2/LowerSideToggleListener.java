package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.options.GameOptions;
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
		if (GameOptions.getInstance().exitEnabled) {
			GameOptions.getInstance().exitEnabled = false;
			GameOptions.getInstance().backKeyEnabled = false;
		} else {
			GameOptions.getInstance().exitEnabled = true;
			GameOptions.getInstance().backKeyEnabled = true;
			// Turning exit back on switches tickerRight off. Turning exit off leaves tickerRight
			// as it is.
			GameOptions.getInstance().tickerRight.setOn(false);
		}
	}

}
