/*
 * A CameraScene base that defers building its contents: subclasses supply initScene, which runs
 * once, and onShown, which runs on every show. show() calls them in that order and clears the
 * ignore-update flag between them.
 */
package com.obrevan.sweetyblock.scene2;

import org.andengine.entity.scene.CameraScene;

/**
 * Scene whose contents are built lazily on the first show. The background is disabled so scenes
 * beneath it stay visible.
 */
public abstract class BaseScene2 extends CameraScene {
	public boolean initialized;
	public boolean pausesUpdates;

	public BaseScene2() {
		this(false);
	}

	public BaseScene2(boolean pausesUpdates) {
		this.initialized = false;
		this.pausesUpdates = pausesUpdates;
		this.setBackgroundEnabled(false);
	}

	public abstract void initScene();

	public abstract void onShown();

	public void show() {
		// build the scene contents only on first show
		if (!this.initialized) {
			// The flag is set before initScene runs, so a show() triggered from inside initScene
			// does not build the contents a second time.
			this.initialized = true;
			this.initScene();
		}

		// Every show resumes updates, including repeat shows.
		this.setIgnoreUpdate(false);
		this.onShown();
	}
}
