// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/**
 * A scene laid out in its camera's coordinates, from (0, 0) to the camera's size.
 */
public class CameraScene extends Scene {
	/**
	 * Touches are not mapped into camera coordinates here, unlike AndEngine's camera scene, which
	 * converts each touch through its camera first.
	 */
	private Camera mCamera;

	public void setCamera(Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
