/*
 * Update handler that moves the panel back to its start y, the value initScene set, at 3000 units
 * per second. It then unregisters itself and hides the HUD.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.manager.SceneManager;

import org.andengine.engine.handler.IUpdateHandler;

class SlideInHandler implements IUpdateHandler {
	final MenuScene menu;

	SlideInHandler(MenuScene m) {
		menu = m;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// move the panel down out of view, then hide the HUD
		if (menu.panel.getY() < ResourceManager.getInstance().height / 2f
				+ menu.panel.getHeight() / 2) {
			// Clamped to the target so the panel never overshoots it. At 60 frames per second one
			// step is 50 units.
			menu.panel.setY(Math.min(menu.panel.getY() + 3000 * pSecondsElapsed,
					ResourceManager.getInstance().height / 2f + menu.panel.getHeight() / 2));
		} else {
			// Runs on the first frame after the panel reaches the target.
			ResourceManager.getInstance().engine.unregisterUpdateHandler(this);
			SceneManager.getInstance().hideHud();
		}
	}

	@Override
	public void reset() {
	}

}
