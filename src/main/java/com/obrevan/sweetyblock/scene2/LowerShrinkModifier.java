/*
 * A scale animation for the lower toggle. When it finishes it clears the menu's shared lowerBusy
 * flag, so a later grow can start once lowerOn is set again.
 */
package com.obrevan.sweetyblock.scene2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class LowerShrinkModifier extends ScaleModifier {
	final LowerToggle owner;

	LowerShrinkModifier(LowerToggle own, float mDuration, float sFrom, float sTo) {
		super(mDuration, sFrom, sTo);
		owner = own;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		owner.menu.lowerBusy = false;
	}
}
