/*
 * Menu button that starts the HightScore activity when clicked.
 */
package com.obrevan.sweetyblock.menu;

import android.content.Intent;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.TouchableSprite;
import com.obrevan.sweetyblock.upsorce.HightScore;

import org.andengine.opengl.texture.region.ITextureRegion;

class HighScoreButton extends TouchableSprite {
	
	final MenuScene menu;

	HighScoreButton(MenuScene menu, float x, float y, ITextureRegion region) {
		super(x, y, region);
		this.menu = menu;
	}
	
	@Override
	public void onClick() {
		Intent intent = new Intent(ResourceManager.getActivity(), HightScore.class);
		// startActivity is called on ResourceManager's context, which need not be an Activity, and
		// Android requires FLAG_ACTIVITY_NEW_TASK in that case.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ResourceManager.getContext().startActivity(intent);
	}
}
