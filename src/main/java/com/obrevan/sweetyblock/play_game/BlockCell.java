/*
 * Holds one board square's pixel position, side length and tile value, where a value of 0 means
 * empty.
 */
package com.obrevan.sweetyblock.play_game;

public class BlockCell {

	private int x;
	private int y;
	private int size;
	private int value;
	
	public BlockCell(int x, int y, int size)
	{
		this.x = x;
		this.y = y;
		this.size = size;
		this.value = 0;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
