package com.obrevan.sweetyblock.play_game;

import android.view.MotionEvent;
import android.view.View;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;

/**
 * Rotates once per press on ACTION_DOWN; holding the button does not repeat it. The sound plays on
 * release only when soundEnabled is set.
 */
class RotateButtonTouchListener implements View.OnTouchListener
{
	Game_BlockGalaxy galaxy;

	RotateButtonTouchListener(Game_BlockGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			galaxy.rotateButton.setBackgroundResource(R.drawable.btn_change_down);
			galaxy.erasePiece();
			Game_BlockGalaxy.currentPiece.rotate();
			galaxy.drawPiece();
			break;

		case MotionEvent.ACTION_UP:
			galaxy.rotateButton.setBackgroundResource(R.drawable.btn_change);
			if (MenuScene.getInstance().soundEnabled)
			{
				MusicManager.getInstance().playRotateEffect();
			}

			break;

		}
		return false;
	}

}
