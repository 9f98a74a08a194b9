package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.MusicManager;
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
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().optionsEnabled) {
			// tickerLeft shows on while options are disabled, the opposite of its flag.
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().tickerLeft.setOn(true);
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().optionsEnabled = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = false;
			MusicManager.getInstance().pauseAltMusic();
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().optionsEnabled = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().soundEnabled = true;
			MusicManager.getInstance().playAltMusic();
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().tickerLeft.setOn(false);
		}
	}

}
