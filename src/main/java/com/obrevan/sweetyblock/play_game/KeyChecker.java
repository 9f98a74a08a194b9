/*
 * Answers the licence-key question asked before the ad start with a constant false, whatever
 * Context is passed in.
 */
package com.obrevan.sweetyblock.play_game;

import android.content.Context;

/**
 * The licence-key check in front of the in-game ad SDK start. No licence key ships with the
 * project, so it always refuses: no key, setting, file or stand-in can make it pass.
 */
class KeyChecker {
	static boolean checkKey(Context context) {
		return false;
	}
}
