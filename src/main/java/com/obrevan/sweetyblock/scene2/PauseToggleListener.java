package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

/**
 * Each press flips the menu's two music flags together with the alternate music, reading
 * the current state from musicChecked alone.
 */
class PauseToggleListener implements SwitchListener {
	final com.obrevan.sweetyblock.scene2.MenuScene	owner;
	PauseToggleListener(com.obrevan.sweetyblock.scene2.MenuScene optionsScene) {
		owner = optionsScene;
	}

	@Override
	public void onSwitched(SwitchSprite switchSprite, float pressedX, float pressedY) {
		// The owner's busy flag is set on every press, whichever way the toggle goes.
		owner.upperBusy = true;
		if(MenuScene.getInstance().musicChecked) {
			MenuScene.getInstance().musicChecked = false;
			MenuScene.getInstance().musicEnabled = false;
			MusicManager.getInstance().pauseAltMusic();
		} else {
			MenuScene.getInstance().musicChecked = true;
			MenuScene.getInstance().musicEnabled = true;
			MusicManager.getInstance().playAltMusic();
			// Only the enabling branch resets the music ticker to off.
			MenuScene.getInstance().musicTicker.setOn(false);
		}
	}
}
