// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/**
 * The scene over everything, in camera coordinates; the camera updates it.
 */
public class HUD extends CameraScene {
}
