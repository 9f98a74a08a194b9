/*
 * Shrink animation for the sound button. When it ends, it clears the menu's expanded flag, starts
 * the Game_BlockGalaxy activity and switches the sound button off.
 */
package com.obrevan.sweetyblock.menu;

import android.content.Intent;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class ScaleDownModifier extends ScaleModifier {
	
	final SoundButton soundButton;

	ScaleDownModifier(SoundButton soundButton, float duration, float pFromScale, float pToScale) {
		super(duration, pFromScale, pToScale);
		this.soundButton = soundButton;
	}
	
	protected void finishScaleDown(IEntity pItem) {
		// Runs ScaleModifier's own finish handling first, before the menu state changes.
		super.onModifierFinished(pItem);
		soundButton.menu.expanded = false;
		
		Intent intent = new Intent(ResourceManager.getActivity(), Game_BlockGalaxy.class);
		// Needed because the intent is started from ResourceManager's context rather than from an
		// Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ResourceManager.getContext().startActivity(intent);
		
		// Goes through menu.soundButton, the sprite that SoundButton registers this modifier on.
		soundButton.menu.soundButton.setOn(false);
	}
	
	@Override
	protected void onModifierFinished(IEntity pItem) {
		this.finishScaleDown(pItem);
	}
}
