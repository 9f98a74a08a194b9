/*
 * Switches the engine between BaseScene instances and shows or hides a BaseScene2 on the camera's
 * HUD. A scene with a delay shows its own loading child while SceneTransitionHandler, registered
 * as an update handler, finishes the switch over later frames; other scenes switch at once. The
 * engine field is read from ResourceManager when this singleton is created, so
 * ResourceManager.init must run before SceneManager is first used.
 */
package com.obrevan.sweetyblock.manager;

import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.scene.BaseScene;
import com.obrevan.sweetyblock.scene2.BaseScene2;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

public class SceneManager {
	private static final SceneManager	instance	= new SceneManager();
	public BaseScene				activeScene;
	public BaseScene2					hudScene;
	private Scene						overlayScene;
	
	BaseScene							nextScene;
	Engine								engine		= ResourceManager.getInstance().engine;
	int									transitionFrames	 = -1;
	boolean								transitionPending	 = false;
	private IUpdateHandler				transitionHandler	 = new SceneTransitionHandler(this);
	private boolean						hadHud				= false;
	public boolean						hudActive			= false;

	public static SceneManager getInstance() {
		return instance;
	}

	public void switchScene(BaseScene newScene) {
		// Centres the camera on the origin: width 800 and height 480 give bounds from -400,-240 to
		// 400,240.
		engine.getCamera().set(-ResourceManager.getInstance().width/2,
				-ResourceManager.getInstance().height/2,
				ResourceManager.getInstance().width/2,
				ResourceManager.getInstance().height/2);
		if(newScene.hasDelay) {
			// add this loading screen as a child scene
			newScene.setChildScene(newScene.createScene(), true, true, true);
			// if we are already waiting for a scene to load
			if(transitionPending) {
				// A second delayed switch arrived before the first one finished. The frame counter
				// restarts, and the scene that was waiting drops its loading child and loads its
				// resources; the handler stays registered.
				transitionFrames = -1;
				nextScene.clearChildScene();
				nextScene.loadResources();
			} else {
				engine.registerUpdateHandler(transitionHandler);
				transitionPending = true;
			}
			nextScene = newScene;
			engine.setScene(newScene);
		} else {
			nextScene = newScene;
			engine.setScene(newScene);
			if(activeScene != null) {
				activeScene.disableScene();
				activeScene.resume();
			}
			// The outgoing scene is disabled before the incoming one is enabled, and activeScene
			// is updated last.
			nextScene.pause();
			nextScene.enableScene();
			activeScene = nextScene;
		}
	}

	/**
	 * hadHud records whether a HUD already existed, so hideHud removes only a HUD that this call
	 * created. If any flag is set, an empty transparent overlay is also made activeScene's child
	 * with the same flags, so activeScene must be set by then.
	 */
	public void showHud(BaseScene2 scene, 
			boolean pauseOthers, boolean modal, boolean dimBackground){
		if(engine.getCamera().hasHUD()) {
			hadHud = true;
		} else {
			hadHud = false;
			HUD hud = new HUD();
			engine.getCamera().setHUD(hud);
		}
		if(!pauseOthers && !modal && !dimBackground) {
			engine.getCamera().getHUD().setChildScene(scene);
		} else {
			engine.getCamera().getHUD().setChildScene(scene, pauseOthers, pauseOthers, dimBackground);
			engine.getCamera().getHUD().setOnSceneTouchListenerBindingOnActionDownEnabled(true);
			if(overlayScene == null) {
				overlayScene = new Scene();
				overlayScene.setBackgroundEnabled(false);
			}
			activeScene.setChildScene(overlayScene, pauseOthers, modal, dimBackground);
		}
		scene.setCamera(engine.getCamera());
		scene.show();
		hudActive = true;
		hudScene = scene;
	}
	
	public void switchToMenu() {
		switchScene(MenuScene.getInstance());
	}
	
	public void hideHud() {
		if(hudActive) {
			engine.getCamera().getHUD().clearChildScene();
			if(activeScene.hasChildScene() && activeScene.getChildScene() == overlayScene) {
				activeScene.clearChildScene();
			}
			if(!hadHud) {
				engine.getCamera().setHUD(null);
			}
			hudActive = false;
			hudScene = null;
		}
	}
}
