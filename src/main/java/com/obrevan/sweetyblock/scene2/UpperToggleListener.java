package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Music switch. It flips musicChecked and musicEnabled together and pauses or plays the alt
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
		if (com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicChecked) {
			// musicTicker shows on while music is off, the opposite of its flag.
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker.setOn(true);
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicChecked = false;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicEnabled = false;
			MusicManager.getInstance().pauseAltMusic();
		} else {
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicChecked = true;
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicEnabled = true;
			MusicManager.getInstance().playAltMusic();
			com.obrevan.sweetyblock.menu.MenuScene.getInstance().musicTicker.setOn(false);
		}
	}

}
