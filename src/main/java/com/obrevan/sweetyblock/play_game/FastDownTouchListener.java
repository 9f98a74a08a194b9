/*
 * Handles the fast-drop button. A press, when no drop is active, sets softDropping, erases the
 * piece and then stamps cells wherever a moveDown attempt fails. A release clears softDropping,
 * swaps the image back and plays the sound when sound is enabled. Because softDropping stays set
 * while the button is held, timer calls to advance() cannot land the piece until the button is
 * released.
 */
package com.obrevan.sweetyblock.play_game;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;

class FastDownTouchListener implements View.OnTouchListener
{

	Game_BlockGalaxy galaxy;

	FastDownTouchListener(Game_BlockGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			/* Khi nhan nut down */
			galaxy.fastDownButton.setBackgroundResource(R.drawable.btn_down_fast_down);

			Log.e("Game Xep hinh", "Click down");

			if (!Game_BlockGalaxy.softDropping)
			{
				Game_BlockGalaxy.softDropping = true;
				galaxy.fastDropSteps = 0;
				galaxy.dropAllowed = true;
				galaxy.erasePiece();
				// Thực hiện Thuật toán Roi mạnh
				for (int row = 0; row < Game_BlockGalaxy.rows; row++)
				{
					for (int col = 0; col < Game_BlockGalaxy.columns; col++)
					{
						if (Game_BlockGalaxy.currentPiece.grid[row][col])
						{
							// Each successful moveDown changes the piece before the scan reaches
							// later positions, so positions checked afterwards see the moved
							// piece.
							if (!Game_BlockGalaxy.currentPiece.moveDown())
							{
								galaxy.cells[row][col].setValue(Game_BlockGalaxy.currentPiece.getTileType());
								galaxy.boardView.setTileDrawable(row, col,
										Game_BlockGalaxy.currentPiece.getTileType());
							}
						}
					}
				}
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			/* Khi nha ra */
			galaxy.fastDownButton.setBackgroundResource(R.drawable.btn_down_fast);
			Log.e("Game Xep hinh", "Click Up");

			Game_BlockGalaxy.softDropping = false;
			if (MenuScene.getInstance().soundEnabled)
			{
				MusicManager.getInstance().playRotateEffect();
			}

			break;
		}
		return false;
	}
}
