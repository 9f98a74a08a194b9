package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.options.GameOptions;
import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Music switch. It flips optionsEnabled and soundEnabled together and pauses or plays the alt
 * music to match.
 */
class UpperToggleListener implements SwitchListener {
	final MenuScene menu;

	UpperToggleListener(MenuScene m) {
		menu = m;
	}

	@Override
	public void onSwitched(SwitchSprite source, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		menu.upperBusy = true;
		if (GameOptions.getInstance().optionsEnabled) {
			// tickerLeft shows on while options are disabled, the opposite of its flag.
			GameOptions.getInstance().tickerLeft.setOn(true);
			GameOptions.getInstance().optionsEnabled = false;
			GameOptions.getInstance().soundEnabled = false;
			MusicManager.getInstance().pauseAltMusic();
		} else {
			GameOptions.getInstance().optionsEnabled = true;
			GameOptions.getInstance().soundEnabled = true;
			MusicManager.getInstance().playAltMusic();
			GameOptions.getInstance().tickerLeft.setOn(false);
		}
	}

}
