/*
 * UI-thread task posted by OptionsButton; it holds the button that posted it.
 */
package com.obrevan.sweetyblock.menu;

class OptionsRunnable implements Runnable {
	
	final OptionsButton owner;

	OptionsRunnable(OptionsButton owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
	}
}
