/*
 * Sets up boards directly in a started game, then calls the game's clear and advance steps. Two
 * full rows clear together, the block above drops, and the score rises. A T held in rows 0 and 1
 * by blocks below ends the game with the score dialog.
 */
package com.obrevan.sweetyblock.play_game;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.scene2.ScoreDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Board rules of the game screen: full rows clear together; a piece locked in row 1 ends the game. */
@RunWith(RobolectricTestRunner.class)
public class FullRowsTest {
	@Test
	public void fullRowsClearTogetherAndALockInRowOneEndsTheGame() {
		Game_BlockGalaxy game = TestApp.startGame();
		// The falling piece is taken off the board first, so its cells do not count in the checks.
		game.erasePiece();
		for (int col = 0; col < 10; col++) {
			game.cells[18][col].setValue(3);
			game.cells[19][col].setValue(3);
		}
		game.cells[17][0].setValue(2);
		assertTrue(game.clearFullRows());
		// The block at (17,0) drops two rows to (19,0), cell 190.
		assertEquals(asList(190), Board.shown(game));
		// 200 points for clearing the two rows.
		assertEquals(200, game.score);
		// Nothing is full any more, so a second pass clears nothing.
		assertFalse(game.clearFullRows());

		Board.t(Game_BlockGalaxy.currentPiece);
		for (int col = 1; col < 10; col++) {
			game.cells[2][col].setValue(1); // under the T, not full
		}
		// The piece is reloaded after filling the row, so it sees the blocks under it.
		Game_BlockGalaxy.currentPiece.loadBlocked(game.cells);
		game.advance();
		assertFalse(game.running);
		assertTrue(ShadowDialog.getLatestDialog() instanceof ScoreDialog && ShadowDialog.getLatestDialog().isShowing());
	}
}
