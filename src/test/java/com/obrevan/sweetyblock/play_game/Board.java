/*
 * Helpers that read the 20x10 board as flat cell numbers, press on-screen buttons, and reshape the
 * falling piece for tests in this package.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;

import com.obrevan.sweetyblock.R;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The board as the player sees it (cells as row * 10 + column), and button presses. */
final class Board {
	/**
	 * Indexed by a cell's value: 0 is an empty cell, and 1 to 7 are the piece colours the board
	 * view must show.
	 */
	static final int[] TILES = { R.drawable.alpha, R.drawable.piece_yellow, R.drawable.piece_green,
			R.drawable.piece_green1, R.drawable.piece_red, R.drawable.piece_blue, R.drawable.piece_blue1,
			R.drawable.piece_purple };

	static List<Integer> cells(FallingPiece piece) {
		// Cell i is row i / 10, column i % 10. For example, 37 is row 3, column 7.
		return IntStream.range(0, 200).filter(i -> piece.grid[i / 10][i % 10]).boxed().collect(Collectors.toList());
	}

	/** The cells holding a block, each checked against the tile the board view shows. */
	static List<Integer> shown(Game_BlockGalaxy game) {
		return IntStream.range(0, 200).filter(i -> {
			int value = game.cells[i / 10][i % 10].getValue();
			assertEquals(TILES[value], shadowOf(game.boardView.tiles[i / 10][i % 10]).getCreatedFromResId());
			return value != 0;
		}).boxed().collect(Collectors.toList());
	}

	/**
	 * Adding 10 moves the cells one row down and adding 1 one column right, with no wrap check.
	 */
	static List<Integer> shift(List<Integer> cells, int by) {
		return cells.stream().map(i -> i + by).collect(Collectors.toList());
	}

	static void touch(View view, int action) {
		// The time and position are 0; a view takes the event at its own origin.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	static void press(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
	}

	/** Makes the piece a T at its spawn place: (0,4) over (1,3) (1,4) (1,5). */
	static FallingPiece t(FallingPiece piece) {
		// A cleared grid comes first, so spawn leaves only the T's cells set.
		piece.grid = new boolean[20][10];
		piece.shapeType = 6;
		piece.spawn();
		return piece;
	}
}
