/*
 * Update handler that moves the panel to y 0 at 3000 units per second and unregisters itself once
 * the panel arrives.
 */
package com.obrevan.sweetyblock.scene2;

import com.obrevan.sweetyblock.manager.ResourceManager;

import org.andengine.engine.handler.IUpdateHandler;

class SlideOutHandler implements IUpdateHandler {
	final MenuScene menu;

	SlideOutHandler(MenuScene m) {
		menu = m;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// move the panel up until it reaches the top, then stop
		if (menu.panel.getY() > 0) {
			// Math.max stops at exactly 0, so the else branch runs on the next frame.
			menu.panel.setY(Math.max(menu.panel.getY() - 3000 * pSecondsElapsed, 0));
		} else
			ResourceManager.getInstance().engine.unregisterUpdateHandler(this);
	}

	@Override
	public void reset() {
	}

}
