/*
 * Large upper toggle whose scale follows the menu's upperOn and upperBusy flags. Each frame it may
 * register a grow or shrink modifier, and those modifiers and the music listener change the same
 * flags.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

class UpperToggle extends SwitchSprite {
	final MenuScene menu;

	UpperToggle(MenuScene m, float X, float Y, TiledTextureRegion pTextureRegion,
			VertexBufferObjectManager paramVertexBufferObjectManager, boolean on) {
		super(X, Y, pTextureRegion, paramVertexBufferObjectManager, on);

		menu = m;
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (!menu.upperBusy && menu.upperOn) {
			// Grows from scaleX times 1.5, the scale initScene gives it, to scaleX times 1.9. With
			// scaleX 2 that is 3.0 to 3.8. A new grow is registered on each frame until one
			// finishes and sets upperBusy.
			registerEntityModifier(new UpperGrowModifier(this, .2f,
					ResourceManager.getInstance().scaleX * 1.5f, ResourceManager.getInstance().scaleX * 1.9f));
		} else if (menu.upperBusy && !menu.upperOn) {
			registerEntityModifier(new UpperShrinkModifier(this, .2f,
					ResourceManager.getInstance().scaleX * 1.9f, ResourceManager.getInstance().scaleX * 1.5f));
			// Resetting upperBusy at once means only one shrink is registered for each switch.
			menu.upperBusy = false;
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
