/*
 * Smooth camera whose center moves toward a recorded target. setCenter only stores the target, and
 * each onUpdate hands the parent's setCenter a point a quarter of the way there, while zoom is
 * snapped to its target every frame. setCenterDirect moves the center and the target together, so
 * nothing is left to ease.
 */
package com.obrevan.sweetyblock.game_block;

import com.obrevan.sweetyblock.manager.ResourceManager;

import org.andengine.engine.camera.SmoothCamera;

public class SmoothGameCamera extends SmoothCamera{

	private float zoomOffset = 0f;
	private float rotationOffset = 0f;
	/**
	 * Java starts these at 0, and only the two center setters change them.
	 */
	private float targetCenterX;
	private float targetCenterY;
	
	public SmoothGameCamera(float pMinX, float pMinY, float pMaxX, float pMaxY,
			float pMaxVelocityX, float pMaxVelocityY, float pMaxZoomFactorChange) {
		super(pMinX, pMinY, pMaxX, pMaxY, pMaxVelocityX, pMaxVelocityY, pMaxZoomFactorChange);
	}

	/**
	 * This assumes the engine's camera is a SmoothGameCamera. Both the direct and the smooth
	 * setters run so the current and target positions agree and no easing is left over.
	 */
	public static void resetCamera()
	{
		SmoothGameCamera gameCamera = (SmoothGameCamera)ResourceManager.getEngine().getCamera();
		gameCamera.setBoundsEnabled(false);
		gameCamera.setChaseEntity(null);
		gameCamera.setZoomFactorDirect(1f);
		gameCamera.setZoomFactor(1f);
		gameCamera.setCenterDirect(ResourceManager.getInstance().width/2f, ResourceManager.getInstance().height/2f);		
		gameCamera.setCenter(ResourceManager.getInstance().width/2f, ResourceManager.getInstance().height/2f);
		gameCamera.clearUpdateHandlers();
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);

		final float cameraCenterX = this.getCenterX();
		final float cameraCenterY = this.getCenterY();

		// Example: a center of 100 and a target of 180 pass on 120. From 120 the next point is
		// 135, then 146.25, so the gap shrinks to three quarters each step.
		final float dX = targetCenterX - cameraCenterX;
		final float dY = targetCenterY - cameraCenterY;
		// ease a quarter of the remaining distance each frame
		if (cameraCenterX != targetCenterX || cameraCenterY != targetCenterY) {
			super.setCenter(cameraCenterX + dX/4, cameraCenterY + dY/4);
		}
		// Zoom jumps straight to the target zoom, so a setZoomFactor call takes effect on the next
		// frame without easing.
		setZoomFactorDirect(this.getTargetZoomFactor());
	}
	
	@Override
	public void setCenter(float pCenterX, float pCenterY) {
		targetCenterX = pCenterX;
		targetCenterY = pCenterY;
	}
	
	@Override
	public void setCenterDirect(float pCenterX, float pCenterY)
	{
		super.setCenterDirect(pCenterX, pCenterY);
		
		targetCenterX = pCenterX;
		targetCenterY = pCenterY;
	}
}
