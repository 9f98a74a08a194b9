// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine.camera;

/**
 * setCenter and setZoomFactor only set targets; each update moves toward them at no more than
 * the given speeds. The Direct setters jump there at once.
 */
public class SmoothCamera extends Camera {
	private final float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY;
	private float mTargetZoomFactor = 1;

	public SmoothCamera(float pX, float pY, float pWidth, float pHeight, float pMaxVelocityX, float pMaxVelocityY,
			float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = getCenterX();
		mTargetCenterY = getCenterY();
	}

	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public void setCenterDirect(float pCenterX, float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	@Override
	public void setZoomFactor(float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
	}

	public void setZoomFactorDirect(float pZoomFactor) {
		super.setZoomFactor(pZoomFactor);
		mTargetZoomFactor = pZoomFactor;
	}

	public float getTargetZoomFactor() {
		return mTargetZoomFactor;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		super.setCenter(step(getCenterX(), mTargetCenterX, mMaxVelocityX * pSecondsElapsed),
				step(getCenterY(), mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
		super.setZoomFactor(step(getZoomFactor(), mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed));
	}

	private static float step(float pFrom, float pTo, float pMaxStep) {
		return pFrom + Math.max(-pMaxStep, Math.min(pMaxStep, pTo - pFrom));
	}
}
