// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SingleValueSpanEntityModifier {
	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation);
	}

	/** A fresh copy, for another entity: each modifier keeps its own elapsed time. */
	public RotationModifier deepCopy() {
		return new RotationModifier(mDuration, mFromValue, mToValue);
	}

	@Override
	protected void onSetValue(IEntity pItem, float pRotation) {
		pItem.setRotation(pRotation);
	}
}
