/*
 * Sound switch sprite that compares the menu's wantExpanded and expanded flags on each frame and
 * registers a 0.2 s grow or shrink modifier to bring them into line.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

import com.obrevan.sweetyblock.sprite.SwitchSprite;

class SoundButton extends SwitchSprite {
	
	final MenuScene menu;

	SoundButton(MenuScene menu, float x, float y, TiledTextureRegion region, VertexBufferObjectManager manager, boolean initialOn) {
		super(x, y, region, manager, initialOn);
		this.menu = menu;
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		// For example, wantExpanded true with expanded false scales the button from 1 to 1.4, and
		// expanded true with wantExpanded false scales it from 1.4 back to 1.
		if (!menu.expanded && menu.wantExpanded) {
			menu.soundButton.registerEntityModifier(new ScaleUpModifier(this, 0.2f, menu.normalScale, menu.enlargedScale));
		} else if (menu.expanded && !menu.wantExpanded) {
			menu.soundButton.registerEntityModifier(new ScaleDownModifier(this, 0.2f, menu.enlargedScale, menu.normalScale));
			// Cleared at once so the shrink is registered only once; ScaleDownModifier clears it
			// again when it finishes.
			menu.expanded = false;
		}
		// The base update runs the modifiers registered above.
		super.onManagedUpdate(pSecondsElapsed);
	}
}
