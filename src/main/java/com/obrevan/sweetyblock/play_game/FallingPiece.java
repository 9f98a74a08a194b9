package com.obrevan.sweetyblock.play_game;

import java.util.Random;

/**
 * Holds the falling piece as a full-board boolean mask, grid, next to blocked, a mask of occupied
 * board cells. Each move builds the shifted mask in scratch and copies it back only when nothing
 * collides.
 */
public class FallingPiece {
    Random random = new Random();
    boolean[][] grid;
    /**
     * A random shape from 0 to 6, matching the cases in spawn and rotate. tileType is derived from
     * it, not drawn separately.
     */
    public byte shapeType = (byte) random.nextInt(7);
    byte tileType = (byte) (shapeType + 1);

    /**
     * Counts completed turns, from 0 to 3.
     */
    byte rotation = 0;
    boolean[][] scratch;
    boolean[][] blocked;

    public FallingPiece() {
        // Both masks are rows by columns and the grid starts empty, since spawn only sets cells.
        grid = new boolean[Game_BlockGalaxy.rows][];
        blocked = new boolean[Game_BlockGalaxy.rows][];

        for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
            grid[i] = new boolean[Game_BlockGalaxy.columns];
            blocked[i] = new boolean[Game_BlockGalaxy.columns];
        }

        for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
            for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                grid[i][j] = false;
            }
        }

    }

    /**
     * Returns the board tile code of this piece, fixed at construction, one above shapeType.
     */
    public byte getTileType() {
        return tileType;
    }

    /**
     * Any nonzero cell value counts as occupied, and cells must be at least rows by columns. Moves
     * and rotations test against this snapshot, so it must be reloaded whenever the board changes.
     */
    public void loadBlocked(BlockCell[][] cells) {

        for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
            for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                if (cells[i][j].getValue() == 0) {
                    blocked[i][j] = false;
                } else {
                    blocked[i][j] = true;
                }

            }
        }
    }

    /**
     * Places the shape within rows 0 and 1 and columns 3 to 6, so the board needs at least 2 rows
     * and 7 columns. Cells are set without clearing grid or testing blocked.
     */
    public void spawn() {
        switch (shapeType) {
            // I
            case 0:
                grid[0][3] = true;
                grid[0][4] = true;
                grid[0][5] = true;
                grid[0][6] = true;
                break;

            // J
            case 1:
                grid[0][4] = true;
                grid[1][4] = true;
                grid[1][5] = true;
                grid[1][6] = true;
                break;

            // L
            case 2:
                grid[0][5] = true;
                grid[1][3] = true;
                grid[1][4] = true;
                grid[1][5] = true;
                break;

            // O
            case 3:
                grid[0][4] = true;
                grid[0][5] = true;
                grid[1][4] = true;
                grid[1][5] = true;
                break;

            // S
            case 4:
                grid[0][4] = true;
                grid[0][5] = true;
                grid[1][3] = true;
                grid[1][4] = true;
                break;

            // Z
            case 5:
                grid[0][4] = true;
                grid[0][5] = true;
                grid[1][5] = true;
                grid[1][6] = true;
                break;

            // T
            case 6:
                grid[0][4] = true;
                grid[1][3] = true;
                grid[1][4] = true;
                grid[1][5] = true;
                break;
        }
    }


    /**
     * Returns false, leaving grid unchanged, when any cell is on the last row or has a blocked
     * cell below it.
     */
    public boolean moveDown() {

        scratch = new boolean[Game_BlockGalaxy.rows][Game_BlockGalaxy.columns];
        // Check that there are no bottom wall collisions
        for (int i = 0; i < Game_BlockGalaxy.columns; i++) {
            // Without this check, cells in the last row would be skipped by the loop below and
            // dropped from the piece.
            if (grid[Game_BlockGalaxy.rows - 1][i] == true) {
                return false;
            }
        }
        // Check that there are no rock collisions
        for (int i = 0; i < Game_BlockGalaxy.rows - 1; i++) {
            for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                if (grid[i][j]) {
                    if (blocked[i + 1][j] == true) {
                        return false;
                    } else {
                        // Row i only writes row i + 1, so rows never overwrite each other, and row
                        // 0 of the fresh scratch stays empty after the shift.
                        scratch[i + 1][j] = true;
                    }
                } else {
                    scratch[i + 1][j] = false;
                }
            }
        }

        // If we made it to here there were no collisions so we copy the
        // scratch to the grid and return true

        for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
            for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                grid[i][j] = scratch[i][j];
            }
        }
        return true;
    }


    /**
     * Returns false, leaving grid unchanged, when any cell is in column 0 or has a blocked cell to
     * its left.
     */
    public boolean moveLeft() {

        boolean isColliding = false;
        scratch = new boolean[Game_BlockGalaxy.rows][Game_BlockGalaxy.columns];
        // Check that there are no left wall collisions
        row_loop:
        for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
            for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                if (grid[i][j]) {
                    if (j == 0) {
                        isColliding = true;
                        break row_loop;
                    } else if (blocked[i][j - 1]) {
                        isColliding = true;
                        break row_loop;
                    } else {
                        // Columns are scanned left to right, so destination cell j - 1 is written
                        // after that cell was itself visited. Scanning the other way would let an
                        // empty cell's false write clear a piece cell just moved into it.
                        scratch[i][j - 1] = true;
                    }
                } else {
                    scratch[i][j] = false;
                }
            }
        }
        // The grid is replaced only once every piece cell has passed, so a blocked move leaves the
        // piece unchanged and the partly filled scratch is discarded.
        if (isColliding) {
            return false;
        } else {
            for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
                for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                    grid[i][j] = scratch[i][j];
                }
            }
            return true;
        }

    }


    /**
     * Follows the same rules as moveLeft, mirrored to the last column.
     */
    public boolean moveRight() {

        boolean isColliding = false;
        scratch = new boolean[Game_BlockGalaxy.rows][Game_BlockGalaxy.columns];
        // Check that there are no right wall collisions
        row_loop:
        for (int i = Game_BlockGalaxy.rows - 1; i >= 0; --i) {
            for (int j = Game_BlockGalaxy.columns - 1; j >= 0; --j) {
                if (grid[i][j]) {
                    if (j == Game_BlockGalaxy.columns - 1) {
                        isColliding = true;
                        break row_loop;
                    } else if (blocked[i][j + 1]) {
                        isColliding = true;
                        break row_loop;
                    } else {
                        // Columns are scanned right to left for the same reason as in moveLeft:
                        // cell j + 1 has already been visited, so its own false write cannot clear
                        // the piece cell placed there now.
                        scratch[i][j + 1] = true;
                    }
                } else {
                    scratch[i][j] = false;
                }
            }
        }
        if (isColliding) {
            return false;
        } else {
            for (int i = 0; i < Game_BlockGalaxy.rows; i++) {
                for (int j = 0; j < Game_BlockGalaxy.columns; j++) {
                    grid[i][j] = scratch[i][j];
                }
            }
            return true;

        }
    }


    /**
     * Turns the piece one step in place by adding and clearing single cells relative to an anchor.
     * Only the added cells are tested against blocked, so blocked must be current. Returns false
     * when the turn does not fit.
     */
    public boolean rotate() {
        int row = 0;
        int col = 0;

        switch (shapeType) {
            case 0:
                // The switch selects the target state: rotation 0 gives case 1, and rotation 3
                // gives case 4.
                switch (rotation + 1) {
                    case 1:
                        // Row-major scan for the first set cell: the topmost cell, leftmost in its
                        // row, is the anchor for every offset below. The grid must hold a piece,
                        // or the scan runs past the last row and throws
                        // ArrayIndexOutOfBoundsException. Wrapping at columns - 1 never examines
                        // the last column, and in this state the anchor cannot lie there.
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }
                        }
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1 || row == 0) {
                            return false;
                        }
                        if (!blocked[row - 1][col + 2]
                                && !blocked[row + 1][col + 2]
                                && !blocked[row + 2][col + 2]) {
                            grid[row - 1][col + 2] = true;
                            grid[row + 1][col + 2] = true;
                            grid[row + 2][col + 2] = true;
                            grid[row][col] = false;
                            grid[row][col + 1] = false;
                            grid[row][col + 3] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        // Here the anchor can be in the last column, so the scan covers every
                        // column.
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else if (!moveRight()) {
                                moveLeft();
                                return false;
                            } else {
                                col += 2;
                            }
                        }
                        if (col == 1) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (col == Game_BlockGalaxy.columns - 1) {
                            if (!moveLeft()) {
                                return false;
                            } else {
                                col -= 1;
                            }
                        }

                        // Shifts made above stay in effect when this check fails and false is
                        // returned.
                        if (!blocked[row + 1][col - 2]
                                && !blocked[row + 1][col - 1]
                                && !blocked[row + 1][col + 1]) {
                            grid[row + 1][col - 2] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col + 1] = true;
                            grid[row][col] = false;
                            grid[row + 2][col] = false;
                            grid[row + 3][col] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1 || row == 0) {
                            return false;
                        }
                        if (!blocked[row - 1][col + 2]
                                && !blocked[row + 1][col + 2]
                                && !blocked[row + 2][col + 2]) {
                            grid[row - 1][col + 2] = true;
                            grid[row + 1][col + 2] = true;
                            grid[row + 2][col + 2] = true;
                            grid[row][col] = false;
                            grid[row][col + 1] = false;
                            grid[row][col + 3] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else if (!moveRight()) {
                                moveLeft();
                                return false;
                            } else {
                                col += 2;
                            }
                        }
                        if (col == 1) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (col == Game_BlockGalaxy.columns - 1) {
                            if (!moveLeft()) {
                                return false;
                            } else {
                                col -= 1;
                            }
                        }
                        if (!blocked[row + 1][col - 2]
                                && !blocked[row + 1][col - 1]
                                && !blocked[row + 1][col + 1]) {
                            grid[row + 1][col - 2] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col + 1] = true;
                            grid[row][col] = false;
                            grid[row + 2][col] = false;
                            grid[row + 3][col] = false;
                        } else {
                            return false;
                        }
                        break;
                }
                break;

            case 1:
                switch (rotation + 1) {
                    case 1:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cell at row + 2 needs two rows below the anchor. Example:
                        // spawn cells (0,4), (1,4), (1,5), (1,6) become (0,5), (0,6), (1,5),
                        // (2,5).
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1) {
                            return false;
                        }
                        if (!blocked[row][col + 1]
                                && !blocked[row][col + 2]
                                && !blocked[row + 2][col + 1]) {
                            grid[row][col + 1] = true;
                            grid[row][col + 2] = true;
                            grid[row + 2][col + 1] = true;
                            grid[row][col] = false;
                            grid[row + 1][col] = false;
                            grid[row + 1][col + 2] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cell at col - 1 needs the anchor off column 0, so the piece is
                        // pushed right once first.
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col - 1]
                                && !blocked[row + 1][col + 1]) {
                            grid[row][col - 1] = true;
                            grid[row + 1][col + 1] = true;
                            grid[row + 1][col] = false;
                            grid[row + 2][col] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1) {
                            return false;
                        }
                        if (!blocked[row + 2][col + 1]
                                && !blocked[row + 2][col + 2]) {
                            grid[row + 2][col + 1] = true;
                            grid[row + 2][col + 2] = true;
                            grid[row][col] = false;
                            grid[row][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cells reach col - 2. The anchor is never in column 0 here
                        // because a cell sits below-left of it, so only column 1 needs a push
                        // right. This turn restores the spawn shape.
                        if (col == 1) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col - 2]
                                && !blocked[row + 1][col - 2]
                                && !blocked[row + 1][col - 1]) {
                            grid[row][col - 2] = true;
                            grid[row + 1][col - 2] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row][col] = false;
                            grid[row + 2][col - 1] = false;
                            grid[row + 2][col] = false;
                        } else {
                            return false;
                        }
                        break;
                }
                break;

            case 2:
                switch (rotation + 1) {
                    case 1:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        // The anchor is the corner cell above the right end, and the turn needs
                        // row + 2. Example: spawn cells (0,5), (1,3), (1,4), (1,5) become (0,4),
                        // (1,4), (2,4), (2,5).
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1) {
                            return false;
                        }
                        if (!blocked[row][col - 1]
                                && !blocked[row + 2][col - 1]
                                && !blocked[row + 2][col]) {
                            grid[row][col - 1] = true;
                            grid[row + 2][col - 1] = true;
                            grid[row + 2][col] = true;
                            grid[row][col] = false;
                            grid[row + 1][col - 2] = false;
                            grid[row + 1][col] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cells reach col - 1, so an anchor in column 0 is pushed right
                        // once first.
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col - 1]
                                && !blocked[row][col + 1]
                                && !blocked[row + 1][col - 1]) {
                            grid[row][col - 1] = true;
                            grid[row][col + 1] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col] = false;
                            grid[row + 2][col] = false;
                            grid[row + 2][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }
                        }
                        if (row == Game_BlockGalaxy.rows - 2 || row == Game_BlockGalaxy.rows - 1) {
                            return false;
                        }
                        if (!blocked[row + 1][col + 2]
                                && !blocked[row + 2][col + 2]) {
                            grid[row + 1][col + 2] = true;
                            grid[row + 2][col + 2] = true;
                            grid[row][col] = false;
                            grid[row + 1][col] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }
                        }
                        // As in state 2, the added cells reach col - 1, so column 0 is pushed
                        // right first.
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row + 1][col - 1]
                                && !blocked[row + 1][col]) {
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col] = true;
                            grid[row][col] = false;
                            grid[row + 2][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                }
                break;

            // Nothing changes, but rotation still advances and true is returned.
            case 3:
                // O piece will not rotate
                break;


            case 4:
                switch (rotation + 1) {
                    case 1:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // The anchor cannot be on row rows - 1 because the piece fills the row
                        // below it, so only rows - 2 is refused. Example: spawn cells (0,4),
                        // (0,5), (1,3), (1,4) become (0,4), (1,4), (1,5), (2,5).
                        if (row == Game_BlockGalaxy.rows - 2) {
                            return false;
                        }
                        if (!blocked[row + 1][col + 1]
                                && !blocked[row + 2][col + 1]) {
                            grid[row + 1][col + 1] = true;
                            grid[row + 2][col + 1] = true;
                            grid[row][col + 1] = false;
                            grid[row + 1][col - 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cell at row + 1, col - 1 needs the anchor off column 0.
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col + 1]
                                && !blocked[row + 1][col - 1]) {
                            grid[row][col + 1] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col + 1] = false;
                            grid[row + 2][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    // S and Z have two distinct states, so states 3 and 4 repeat 1 and 2.
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        if (row == Game_BlockGalaxy.rows - 2) {
                            return false;
                        }
                        if (!blocked[row + 1][col + 1]
                                && !blocked[row + 2][col + 1]) {
                            grid[row + 1][col + 1] = true;
                            grid[row + 2][col + 1] = true;
                            grid[row][col + 1] = false;
                            grid[row + 1][col - 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col + 1]
                                && !blocked[row + 1][col - 1]) {
                            grid[row][col + 1] = true;
                            grid[row + 1][col - 1] = true;
                            grid[row + 1][col + 1] = false;
                            grid[row + 2][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;

                }
                break;

            case 5:
                switch (rotation + 1) {
                    case 1:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // Example: spawn cells (0,4), (0,5), (1,5), (1,6) become (0,6), (1,5),
                        // (1,6), (2,5).
                        if (row == Game_BlockGalaxy.rows - 2) {
                            return false;
                        }
                        if (!blocked[row + 2][col + 1]
                                && !blocked[row][col + 2]) {
                            grid[row + 2][col + 1] = true;
                            grid[row][col + 2] = true;
                            grid[row][col] = false;
                            grid[row][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cells reach col - 2. The cell below-left keeps the anchor off
                        // column 0, so only column 1 is pushed right.
                        if (col == 1) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col - 2]
                                && !blocked[row][col - 1]) {
                            grid[row][col - 2] = true;
                            grid[row][col - 1] = true;
                            grid[row + 2][col - 1] = false;
                            grid[row][col] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        if (row == Game_BlockGalaxy.rows - 2) {
                            return false;
                        }
                        if (!blocked[row + 2][col + 1]
                                && !blocked[row][col + 2]) {
                            grid[row + 2][col + 1] = true;
                            grid[row][col + 2] = true;
                            grid[row][col] = false;
                            grid[row][col + 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        if (col == 1) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row][col - 2]
                                && !blocked[row][col - 1]) {
                            grid[row][col - 2] = true;
                            grid[row][col - 1] = true;
                            grid[row + 2][col - 1] = false;
                            grid[row][col] = false;
                        } else {
                            return false;
                        }
                        break;
                }
                break;

            case 6:
                switch (rotation + 1) {
                    case 1:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }

                        }
                        // Example: spawn cells (0,4), (1,3), (1,4), (1,5) become (0,4), (1,4),
                        // (1,5), (2,4). One cell moves and the other three stay.
                        if (row == Game_BlockGalaxy.rows - 2) {
                            return false;
                        }
                        if (!blocked[row + 2][col]) {
                            grid[row + 2][col] = true;
                            grid[row + 1][col - 1] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 2:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }
                        }
                        if (col == 0) {
                            if (!moveRight()) {
                                return false;
                            } else {
                                col += 1;
                            }
                        }
                        if (!blocked[row + 1][col - 1]) {
                            grid[row + 1][col - 1] = true;
                            grid[row][col] = false;

                        } else {
                            return false;
                        }
                        break;
                    case 3:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns - 1) {
                                row++;
                                col = 0;
                            }
                        }
                        // The added cell lands at row - 1, so an anchor on row 0 is refused.
                        if (row == 0) {
                            return false;
                        }
                        if (!blocked[row - 1][col + 1]) {
                            grid[row - 1][col + 1] = true;
                            grid[row][col + 2] = false;
                        } else {
                            return false;
                        }
                        break;
                    case 4:
                        while (grid[row][col] != true) {
                            if (++col == Game_BlockGalaxy.columns) {
                                row++;
                                col = 0;
                            }

                        }
                        // The added cell at col + 1 needs the anchor off the last column, so the
                        // piece is pushed left once. The result is the spawn shape again.
                        if (col == Game_BlockGalaxy.columns - 1) {
                            if (!moveLeft()) {
                                return false;
                            } else {
                                col -= 1;
                            }
                        }
                        if (!blocked[row + 1][col + 1]) {
                            grid[row + 1][col + 1] = true;
                            grid[row + 2][col] = false;
                        } else {
                            return false;
                        }
                        break;
                }
                break;

        }
        // Only a completed turn advances the state. Every false return above leaves rotation as it
        // was, so the next call retries the same turn.
        rotation++;
        if (rotation == 4) {
            rotation = 0;
        }
        return true;
    }
}
