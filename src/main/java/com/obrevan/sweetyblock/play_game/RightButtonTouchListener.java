package com.obrevan.sweetyblock.play_game;

import android.view.MotionEvent;
import android.view.View;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;

/**
 * Moves one column per press on ACTION_DOWN; holding the button does not repeat it. The sound
 * plays on release only when soundEnabled is set.
 */
class RightButtonTouchListener implements View.OnTouchListener
{
	Game_BlockGalaxy galaxy;

	RightButtonTouchListener(Game_BlockGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			galaxy.moveRightButton.setBackgroundResource(R.drawable.btn_right_down);
			galaxy.erasePiece();
			Game_BlockGalaxy.currentPiece.moveRight();
			galaxy.drawPiece();

			break;

		case MotionEvent.ACTION_UP:
			galaxy.moveRightButton.setBackgroundResource(R.drawable.btn_right);

			if (MenuScene.getInstance().soundEnabled)
			{
				MusicManager.getInstance().playRotateEffect();
			}

			break;

		}
		return false;
	}

}
