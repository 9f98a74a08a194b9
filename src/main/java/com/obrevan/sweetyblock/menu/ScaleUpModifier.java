/*
 * Grow animation for the sound button; it marks the menu expanded only once the scale reaches its
 * end value.
 */
package com.obrevan.sweetyblock.menu;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class ScaleUpModifier extends ScaleModifier {
	
	final SoundButton soundButton;

	ScaleUpModifier(SoundButton soundButton, float duration, float pFromScale, float pToScale) {
		super(duration, pFromScale, pToScale);
		this.soundButton = soundButton;
	}
	
	protected void finishScaleUp(IEntity pItem) {
		super.onModifierFinished(pItem);
		// Until this runs, SoundButton still sees expanded as false and registers a new
		// ScaleUpModifier on each update.
		soundButton.menu.expanded = true;
	}
	
	@Override
	protected void onModifierFinished(IEntity pItem) {
		this.finishScaleUp(pItem);
	}
}
