/*
 * Runs on the UI thread and shows an ExitDialog built on the activity held by ResourceManager.
 */
package com.obrevan.sweetyblock.menu;

import com.ads.manager.ExitDialog;
import com.obrevan.sweetyblock.manager.ResourceManager;

class ExitDialogRunnable implements Runnable {
	
	final ExitButton owner;

	ExitDialogRunnable(ExitButton owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		new ExitDialog(ResourceManager.getActivity()).show();
	}
}
