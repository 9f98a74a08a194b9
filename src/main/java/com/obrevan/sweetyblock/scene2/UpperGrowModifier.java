/*
 * A scale animation for the upper toggle. When it finishes it sets the menu's shared upperBusy
 * flag, which stops UpperToggle from starting more grow animations.
 */
package com.obrevan.sweetyblock.scene2;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;

class UpperGrowModifier extends ScaleModifier {
	final UpperToggle owner;

	UpperGrowModifier(UpperToggle own, float mDuration, float sFrom, float sTo) {
		super(mDuration, sFrom, sTo);
		owner = own;
	}

	@Override
	protected void onModifierFinished(IEntity pItem) {
		super.onModifierFinished(pItem);
		owner.menu.upperBusy = true;
	}
}
