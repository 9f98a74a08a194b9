/*
 * Runnable that calls the scene's onResumeUpdate; BaseScene.resume posts it to the engine's update
 * thread.
 */
package com.obrevan.sweetyblock.scene;

class ResumeTask implements Runnable {
    final BaseScene scene;

    ResumeTask(BaseScene scene) {
        this.scene = scene;
    }

    @Override
    public void run() {
        scene.onResumeUpdate();
    }
}
