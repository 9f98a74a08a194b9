// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Moves one value from a start to an end over a duration, then finishes once.
 */
public abstract class SingleValueSpanEntityModifier implements IEntityModifier {
	protected final float mDuration, mFromValue, mToValue;
	private float mSecondsElapsed;
	private boolean mFinished;

	public SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		mDuration = pDuration;
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	protected void onModifierFinished(IEntity pItem) {
	}

	@Override
	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (!mFinished) {
			mSecondsElapsed = Math.min(mSecondsElapsed + pSecondsElapsed, mDuration);
			onSetValue(pItem, mFromValue + (mToValue - mFromValue) * (mDuration == 0 ? 1 : mSecondsElapsed / mDuration));
			if (mSecondsElapsed >= mDuration) {
				mFinished = true;
				onModifierFinished(pItem);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return mFinished;
	}

	@Override
	public void reset() {
		mSecondsElapsed = 0;
		mFinished = false;
	}
}
