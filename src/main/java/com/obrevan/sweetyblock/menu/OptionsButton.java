/*
 * Menu button whose click posts an OptionsRunnable to the activity's UI thread.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.opengl.texture.region.ITextureRegion;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.TouchableSprite;

class OptionsButton extends TouchableSprite {
	
	final MenuScene menu;

	OptionsButton(MenuScene menu, float x, float y, ITextureRegion region) {
		super(x, y, region);
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		// Posted to the UI thread, so the runnable may work with Android views there.
		ResourceManager.getActivity().runOnUiThread(new OptionsRunnable(this));
	}
}
