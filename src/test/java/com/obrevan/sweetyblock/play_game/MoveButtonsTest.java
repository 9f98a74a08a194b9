/*
 * Drives the game's on-screen buttons against a T piece and compares Board.shown cell indices, row
 * * 10 + column on the 10-wide board, after each press. Soft drop runs on a SoftDropThread while
 * the button is held, so the test polls softDropSteps and joins the thread before comparing. Fast
 * drop then lands the piece, and one second of ticks must lock it and bring a new current piece.
 */
package com.obrevan.sweetyblock.play_game;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.obrevan.sweetyblock.TestApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The move, turn, soft drop and fast drop buttons. */
@RunWith(RobolectricTestRunner.class)
public class MoveButtonsTest {
	@Test
	public void buttonsMoveTurnAndDropThePiece() throws InterruptedException {
		Game_BlockGalaxy game = TestApp.startGame();
		game.erasePiece();
		FallingPiece piece = Board.t(Game_BlockGalaxy.currentPiece);
		List<Integer> start = Board.cells(piece);
		Board.press(game.moveLeftButton);
		assertEquals(Board.shift(start, -1), Board.shown(game));
		Board.press(game.moveRightButton);
		assertEquals(start, Board.shown(game));
		Board.press(game.rotateButton);
		// One turn leaves the T at 4, 14, 15, 24: column 4 in rows 0 to 2, with a bump at column 5
		// in row 1.
		assertEquals(asList(4, 14, 15, 24), Board.shown(game));
		for (int i = 0; i < 5; i++) {
			Board.press(game.moveLeftButton); // the fifth meets the wall
		}
		// Four moves take 4, 14, 15, 24 down by 4 each; the fifth is refused, so the shape stays
		// at column 0.
		List<Integer> atWall = asList(0, 10, 11, 20);
		assertEquals(atWall, Board.shown(game));

		// held, its thread moves the piece a row each 100 ms until release
		Board.touch(game.moveDownButton, MotionEvent.ACTION_DOWN);
		// Waits at most 100 × 20 ms = 2 s for three steps, since the thread runs on real time, not
		// the looper's clock.
		for (int i = 0; i < 100 && game.softDropSteps < 3; i++) {
			Thread.sleep(20);
		}
		Board.touch(game.moveDownButton, MotionEvent.ACTION_UP);
		// Joining every live SoftDropThread makes sure no step lands after the snapshot below, as
		// the release may come mid-step.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof SoftDropThread) thread.join();
		}
		assertTrue(game.softDropSteps >= 3);
		// Each step is one row, +10 per index; three steps move 0, 10, 11, 20 to 30, 40, 41, 50.
		assertEquals(Board.shift(atWall, 10 * game.softDropSteps), Board.shown(game));

		// fast drop puts it on the floor, where the next tick locks it
		Board.press(game.fastDownButton);
		// 170 to 190 are rows 17 to 19, so the lowest cell rests on row 19, the floor.
		assertEquals(asList(170, 180, 181, 190), Board.shown(game));
		TestApp.run(1000);
		assertNotSame(piece, Game_BlockGalaxy.currentPiece);
		// The locked cells must stay shown after the new piece appears.
		assertTrue(Board.shown(game).containsAll(asList(170, 180, 181, 190)));
	}
}
