package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.options.GameOptions;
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
		if (GameOptions.getInstance().exitEnabled) {
			GameOptions.getInstance().tickerRight.setOn(true);
			GameOptions.getInstance().exitEnabled = false;
			GameOptions.getInstance().backKeyEnabled = false;
		} else {
			GameOptions.getInstance().exitEnabled = true;
			GameOptions.getInstance().backKeyEnabled = true;
			GameOptions.getInstance().tickerRight.setOn(false);
		}
	}

}
