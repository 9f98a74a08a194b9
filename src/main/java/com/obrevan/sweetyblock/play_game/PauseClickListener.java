/*
 * Pauses on click. While running, it clears running so that advance() does nothing, swaps the
 * pause image and shows a PauseDialog. Clicks while already paused do nothing.
 */
package com.obrevan.sweetyblock.play_game;

import android.view.View;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.scene2.PauseDialog;

class PauseClickListener implements View.OnClickListener
{
	Game_BlockGalaxy galaxy;

	PauseClickListener(Game_BlockGalaxy galaxy)
	{
		this.galaxy = galaxy;
	}

	@Override
	public void onClick(View arg0)
	{
		if (galaxy.running)
		{
			galaxy.running = false;
			galaxy.pauseButton.setBackgroundResource(R.drawable.btn_pause_down);
			PauseDialog pauseDialog = new PauseDialog(galaxy.context);
			pauseDialog.show();
		}
	}
}
