/*
 * Listener for the sound button's switch: on each switch it marks the menu expanded and, if music
 * is enabled on the shared MenuScene instance, pauses the alternate music.
 */
package com.obrevan.sweetyblock.menu;

import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.sprite.SwitchListener;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

class MenuTouchListener implements SwitchListener {

	final MenuScene menuScene;

	MenuTouchListener(MenuScene menuScene) {
		this.menuScene = menuScene;
	}

	@Override
	public void onSwitched(SwitchSprite switchSprite, float pX, float pY) {
		// With wantExpanded false, setting expanded makes SoundButton start the shrink on its next
		// update, and that shrink ends by launching the game.
		menuScene.expanded = true;

		// Reads the flag from the singleton, not from menuScene.
		if (MenuScene.getInstance().musicEnabled) // only if music is enabled
			MusicManager.getInstance().pauseAltMusic();
	}
}
