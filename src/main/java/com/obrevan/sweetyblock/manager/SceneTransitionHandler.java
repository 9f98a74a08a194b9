package com.obrevan.sweetyblock.manager;

import org.andengine.engine.handler.IUpdateHandler;

/**
 * Runs every frame while a delayed switch is pending and unregisters itself when done.
 */
class SceneTransitionHandler implements IUpdateHandler {
	final SceneManager owner;
	SceneTransitionHandler(SceneManager sceneManager) {
		owner = sceneManager;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// The counter starts at -1, so the handover happens on the second update and the delay
		// check starts on the third.
		owner.transitionFrames++;
		
		owner.nextScene.elapsedTime += pSecondsElapsed;
		// on the first frame, hand over from the current scene to the next one
		if(owner.transitionFrames == 1) {
			if(owner.activeScene != null) {
				owner.activeScene.disableScene();
				owner.activeScene.resume();
			}
			owner.nextScene.pause();
		}
		// once the delay has passed, drop the loading screen and activate the next scene
		if(owner.transitionFrames > 1) {
			// Besides the elapsed delay, this also requires nextScene.paused to be true.
			if(owner.nextScene.elapsedTime >= owner.nextScene.delay && owner.nextScene.paused) {
				owner.nextScene.clearChildScene();
				owner.nextScene.loadResources();
				owner.nextScene.enableScene();
				owner.activeScene = owner.nextScene;
				owner.nextScene.elapsedTime = 0;
				// Reset so the next delayed switch starts again from -1.
				owner.transitionFrames = -1;
				owner.engine.unregisterUpdateHandler(this);
				owner.transitionPending = false;
			}			
		}
	}

	@Override
	public void reset() {
	}
}
