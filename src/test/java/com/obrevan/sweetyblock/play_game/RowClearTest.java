/*
 * Builds a nearly full bottom row under a T piece and lets the timer drop and lock it. It then
 * checks the clear: row 18's contents fall into row 19, the score reaches 2000, the level view
 * reads 2 and dropStage becomes 2. Finally it measures that the piece falls faster once the stage
 * changes.
 */
package com.obrevan.sweetyblock.play_game;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.obrevan.sweetyblock.TestApp;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A full row clears, the rows above fall, score, level and drop stage rise. */
@RunWith(RobolectricTestRunner.class)
public class RowClearTest {
	@Test
	public void fullRowClearsAndScoreLevelAndDropStageRise() {
		Game_BlockGalaxy game = TestApp.startGame();
		game.erasePiece();
		FallingPiece piece = Board.t(Game_BlockGalaxy.currentPiece);
		// Row 19 is left open at columns 3, 4 and 5 for the T.
		for (int col : new int[] { 0, 1, 2, 6, 7, 8, 9 }) {
			game.cells[19][col].setValue(1); // the T's foot fills the gap
		}
		// A lone block at [18][0] shows that rows above a cleared one move down: it must end at
		// index 190.
		game.cells[18][0].setValue(2);
		// 1900 must read "2000" after one cleared row, so one row is worth 100 here, and at that
		// score the level reads 2.
		game.score = 1900;
		// Polls in 500 ms steps, at most 40 of them (20 s), until a new piece replaces the T, that
		// is, until the T locked.
		for (int i = 0; i < 40 && Game_BlockGalaxy.currentPiece == piece; i++) {
			TestApp.run(500);
		}
		// row 18, the block and the T's top, fell into row 19
		assertEquals(asList(190, 194), Board.shown(game).stream().filter(i -> i >= 100).collect(Collectors.toList()));
		// The T's top keeps its tile type after falling to [19][4].
		assertEquals(piece.getTileType(), game.cells[19][4].getValue());
		assertEquals("2000", game.scoreView.getText().toString());
		assertEquals("2", game.levelView.getText().toString());
		assertEquals(2, game.dropStage);

		// at the stage 1 timer's next finish the faster stage 2 timer takes over
		TestApp.run(1000);
		List<Integer> before = Board.cells(Game_BlockGalaxy.currentPiece);
		TestApp.run(1000);
		// A change of more than 20 in index means more than two rows in that second.
		assertTrue(Board.cells(Game_BlockGalaxy.currentPiece).get(0) - before.get(0) > 20);
	}
}
