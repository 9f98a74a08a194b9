/*
 * Menu button that opens the exit dialog by handing an ExitDialogRunnable to the activity's UI
 * thread.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.opengl.texture.region.ITextureRegion;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.TouchableSprite;

class ExitButton extends TouchableSprite {
	
	final MenuScene menu;

	ExitButton(MenuScene menu, float x, float y, ITextureRegion region) {
		super(x, y, region);
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		// Android dialogs have to be built on the UI thread, while clicks arrive through the
		// scene's touch handling.
		ResourceManager.getActivity().runOnUiThread(new ExitDialogRunnable(this));
	}
}
