/*
 * Starts a game and checks its opening state: the running flag, the preview drawable matching the
 * next piece's shapeType, tile bounds against the galaxy background, and the falling piece's four
 * cells. One second of scheduled time must then move those cells down by whole rows with no
 * sideways shift.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.TestApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new game shows the board, the falling piece and the next one; the timers drop it. */
@RunWith(RobolectricTestRunner.class)
public class NewGameTest {
	@Test
	public void newGameShowsBoardPieceAndPreviewAndTimersDropThePiece() {
		Game_BlockGalaxy game = TestApp.startGame();
		assertTrue(game.running);
		int[] figures = { R.drawable.figure0, R.drawable.figure1, R.drawable.figure2, R.drawable.figure3,
				R.drawable.figure4, R.drawable.figure5, R.drawable.figure6 };
		// figures is indexed by shapeType, so shapes 0 to 6 must map to figure0 to figure6 in that
		// order.
		assertEquals(figures[game.nextPiece.shapeType], shadowOf(game.nextFigureView.getDrawable()).getCreatedFromResId());
		// the tiles, a cell apart, cover the background
		Rect first = game.boardView.tiles[0][0].getBounds(), last = game.boardView.tiles[19][9].getBounds();
		// Tiles [0][0] and [19][9] are nine columns apart, so their left edges differ by 9 ×
		// cellSize.
		assertEquals(9 * game.cellSize, last.left - first.left);
		// The background must span exactly from the first tile's top-left corner to the last
		// tile's bottom-right corner.
		assertEquals(new Rect(first.left, first.top, last.right, last.bottom), game.boardView.galaxyBackground.getBounds());

		List<Integer> start = Board.cells(Game_BlockGalaxy.currentPiece);
		assertEquals(4, start.size());
		assertEquals(start, Board.shown(game));
		TestApp.run(1000);
		List<Integer> now = Board.shown(game);
		// Rows fallen come from the first cell's index; a move from 4 to 24 gives (24 - 4) / 10 =
		// 2 rows.
		int rows = (now.get(0) - start.get(0)) / 10;
		assertTrue(rows > 0);
		// Every cell must move by the same 10 × rows, so the shape neither turned nor moved
		// sideways.
		assertEquals(Board.shift(start, 10 * rows), now);
	}
}
