/*
 * Large lower toggle whose scale follows the menu's lowerOn and lowerBusy flags. Each frame it may
 * register a grow or shrink modifier, and those modifiers and the listeners change the same flags.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class LowerToggle extends SwitchSprite {
	final MenuScene menu;

	LowerToggle(MenuScene m, float X, float Y, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager paramVertexBufferObjectManager, boolean on) {
		super(X, Y, pTextureRegion, paramVertexBufferObjectManager, on);

		menu = m;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!menu.lowerBusy && menu.lowerOn) {
			// Grows from scaleX times 1.5, the scale initScene gives it, to scaleX times 1.9. With
			// scaleX 2 that is 3.0 to 3.8. A new grow is registered on each frame until one
			// finishes and sets lowerBusy.
			registerEntityModifier(new LowerGrowModifier(this, .2f,
					ResourceManager.getInstance().scaleX * 1.5f, ResourceManager.getInstance().scaleX * 1.9f));
		} else if (menu.lowerBusy && !menu.lowerOn) {
			registerEntityModifier(new LowerShrinkModifier(this, .2f,
					ResourceManager.getInstance().scaleX * 1.9f, ResourceManager.getInstance().scaleX * 1.5f));
			// Resetting lowerBusy at once means only one shrink is registered for each switch.
			menu.lowerBusy = false;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
