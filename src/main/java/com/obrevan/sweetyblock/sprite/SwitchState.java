/*
 * The two switch states; each value is the tile index SwitchSprite shows for that state.
 */
package com.obrevan.sweetyblock.sprite;


public enum SwitchState {
	OFF(0), ON(1);

	private final int value;

	private SwitchState(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
