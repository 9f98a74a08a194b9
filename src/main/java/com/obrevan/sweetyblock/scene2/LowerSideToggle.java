/*
 * Side toggle whose size follows the menu's lowerOn and lowerBusy flags. The flags are checked on
 * each frame update, before the sprite's own update runs.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.sprite.SwitchSprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class LowerSideToggle extends SwitchSprite {
	final MenuScene menu;

	LowerSideToggle(MenuScene m, float X, float Y, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager paramVertexBufferObjectManager, boolean on) {
		super(X, Y, pTextureRegion, paramVertexBufferObjectManager, on);

		menu = m;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!menu.lowerBusy && menu.lowerOn) {
			// While lowerBusy is clear and lowerOn is set, a grow from baseScale to largeScale
			// (0.8 to 1.4) is registered on each frame until one finishes and sets lowerBusy.
			registerEntityModifier(new LowerSideGrowModifier(this, .2f,
					menu.baseScale, menu.largeScale));
		} else if (menu.lowerBusy && !menu.lowerOn) {
			registerEntityModifier(new LowerSideShrinkModifier(this, .2f,
					menu.largeScale, menu.baseScale));
			// Clearing lowerBusy here stops the shrink from being registered again on the next
			// frame.
			menu.lowerBusy = false;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
