/*
 * Handles the down button. A press starts a SoftDropThread only when no soft drop is already
 * active, and a release ends it by clearing the static softDropping flag that the thread polls.
 * The button image swaps on each press and release, and the sound plays on release when sound is
 * enabled.
 */
package com.obrevan.sweetyblock.play_game;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;

class DownButtonTouchListener implements View.OnTouchListener
{
	Game_BlockGalaxy galaxy;

	DownButtonTouchListener(Game_BlockGalaxy galaxy)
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
			galaxy.moveDownButton.setBackgroundResource(R.drawable.btn_down_down);

			Log.e("Game Xep hinh", "Click down");

			// The static flag is shared with FastDownTouchListener, so a press on either down
			// button blocks the other while a drop is active.
			if (!Game_BlockGalaxy.softDropping)
			{
				Game_BlockGalaxy.softDropping = true;
				galaxy.softDropSteps = 0;
				galaxy.dropAllowed = true;
				// The piece is erased before the thread starts because each thread step erases,
				// moves and redraws it.
				galaxy.erasePiece();

				Thread softDropThread = new SoftDropThread(this);
				softDropThread.start();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			/* Khi nha ra */
			galaxy.moveDownButton.setBackgroundResource(R.drawable.btn_down);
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
