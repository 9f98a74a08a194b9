/*
 * Moves, turns and drops single pieces on a bare 20x10 board, sometimes with a few blocks placed
 * first. It checks which moves the piece allows and which cells it ends on.
 */
package com.obrevan.sweetyblock.play_game;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The piece against the walls, the floor and the blocks on the board. */
@RunWith(RobolectricTestRunner.class)
public class BoardRulesTest {
	static FallingPiece piece(int shape, int... blocks) {
		FallingPiece piece = new FallingPiece();
		piece.shapeType = (byte) shape;
		piece.spawn();
		BlockCell[][] cells = new BlockCell[20][10];
		// Every cell gets a BlockCell, so loadBlocked never meets a missing one.
		for (int i = 0; i < 200; i++) {
			cells[i / 10][i % 10] = new BlockCell(0, 0, 0);
		}
		for (int i : blocks) {
			cells[i / 10][i % 10].setValue(1);
		}
		// This runs after the blocks are set, so the piece sees them.
		piece.loadBlocked(cells);
		return piece;
	}

	@Test
	public void wallsAndFloorStopThePieceAndTurnsPushItOffAWall() {
		FallingPiece bar = piece(0); // row 0, columns 3 to 6
		for (int i = 0; i < 3; i++) assertTrue(bar.moveLeft());
		// Three moves reach columns 0 to 3, so the fourth is refused.
		assertFalse(bar.moveLeft());
		for (int i = 0; i < 6; i++) assertTrue(bar.moveRight());
		// From column 0, six moves reach columns 6 to 9.
		assertFalse(bar.moveRight());
		for (int i = 0; i < 3; i++) assertTrue(bar.moveDown());
		assertTrue(bar.rotate()); // upright in column 8, rows 2 to 5
		while (bar.moveRight());
		assertTrue(bar.rotate());
		// Turning flat against the right wall shifts the bar left to columns 6 to 9 of row 3.
		assertEquals(asList(36, 37, 38, 39), Board.cells(bar));
		assertTrue(bar.rotate()); // upright in column 8
		while (bar.moveLeft());
		assertTrue(bar.rotate());
		assertEquals(asList(30, 31, 32, 33), Board.cells(bar));
		// From row 3, sixteen moves reach row 19, the floor.
		for (int i = 0; i < 16; i++) assertTrue(bar.moveDown());
		assertFalse(bar.moveDown());
		assertEquals(asList(190, 191, 192, 193), Board.cells(bar));
	}

	@Test
	public void blocksStopThePieceAndItsTurn() {
		// Block 12 is left of cell 13, block 16 is right of cell 15, and block 24 is under cell
		// 14.
		FallingPiece t = piece(6, 12, 16, 24); // T (0,4) over (1,3) (1,4) (1,5); turning adds (2,4)
		assertFalse(t.moveLeft());
		assertFalse(t.moveRight());
		assertFalse(t.moveDown());
		assertFalse(t.rotate());
		// Every refused step leaves the T where it spawned.
		assertEquals(asList(4, 13, 14, 15), Board.cells(t));
	}
}
