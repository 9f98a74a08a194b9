/*
 * A scale animation for the lower toggle. When it finishes it sets the menu's shared lowerBusy
 * flag, which stops LowerToggle from starting more grow animations.
 */
package com.obrevan.sweetyblock.scene2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class LowerGrowModifier extends ScaleModifier {
	final LowerToggle owner;

	LowerGrowModifier(LowerToggle own, float mDuration, float sFrom, float sTo) {
		super(mDuration, sFrom, sTo);
		owner = own;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		owner.menu.lowerBusy = true;
	}
}
