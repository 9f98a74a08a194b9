/*
 * Callback fired when a SwitchSprite toggles, carrying the touch's scene coordinates.
 */
package com.obrevan.sweetyblock.sprite;

public interface SwitchListener {
	void onSwitched(SwitchSprite switchedInstance, float sceneTouchX,
			float sceneTouchY);
}
