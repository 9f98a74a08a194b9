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
class LeftButtonTouchListener implements View.OnTouchListener
{
	Game_BlockGalaxy galaxy;

	LeftButtonTouchListener(Game_BlockGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			galaxy.moveLeftButton.setBackgroundResource(R.drawable.btn_left_down);
			galaxy.erasePiece();
			Game_BlockGalaxy.currentPiece.moveLeft();
			galaxy.drawPiece();

			break;

		case MotionEvent.ACTION_UP:
			galaxy.moveLeftButton.setBackgroundResource(R.drawable.btn_left);
			if (MenuScene.getInstance().soundEnabled)
			{
				MusicManager.getInstance().playRotateEffect();
			}
			break;
		}
		return false;
	}
}
