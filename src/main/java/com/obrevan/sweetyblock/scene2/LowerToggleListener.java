package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Flips exitEnabled and backKeyEnabled together. tickerRight shows on while exit is disabled, the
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
		menu.lowerBusy = true;
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled) {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().tickerRight.setOn(true);
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().backKeyEnabled = false;
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().exitEnabled = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().backKeyEnabled = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().tickerRight.setOn(false);
		}
	}

}
