/*
 * Menu button that shows the scene2 MenuScene singleton as a HUD through SceneManager and marks
 * the game as started.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.opengl.texture.region.ITextureRegion;

import com.obrevan.sweetyblock.manager.SceneManager;
import com.obrevan.sweetyblock.sprite.TouchableSprite;

class StartButton extends TouchableSprite {

	final MenuScene menu;

	StartButton(MenuScene menu, float x, float y, ITextureRegion region) {
		super(x, y, region);
		this.menu = menu;
	}

	@Override
	public void onClick() {
		SceneManager.getInstance().showHud(com.obrevan.sweetyblock.scene2.MenuScene.getInstance(), false, false, true);
		// Set after showHud returns, on the menu passed to the constructor.
		menu.gameStarted = true;
	}
}
