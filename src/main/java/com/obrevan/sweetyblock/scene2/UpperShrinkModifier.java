/*
 * A scale animation for the upper toggle. When it finishes it clears the menu's shared upperBusy
 * flag, so a later grow can start once upperOn is set again.
 */
package com.obrevan.sweetyblock.scene2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class UpperShrinkModifier extends ScaleModifier {
	final UpperToggle owner;

	UpperShrinkModifier(UpperToggle own, float mDuration, float sFrom, float sTo) {
		super(mDuration, sFrom, sTo);
		owner = own;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		owner.menu.upperBusy = false;
	}
}
