/*
 * Touchable sprite whose click starts the panel's slide back by asking the menu to register its
 * slide-in handler.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.TouchableSprite;

import org.andengine.opengl.texture.region.ITextureRegion;

class StartSlideButton extends TouchableSprite {
	final MenuScene menu;

	StartSlideButton(MenuScene m, float pX, float pY,
			ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
		menu = m;
	}

	@Override
	public void onClick() {
		menu.startSlideIn();
	}

}
