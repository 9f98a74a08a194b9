/*
 * First fall stage. Each tick calls advance(), and each finish either advances and restarts this
 * timer while dropStage is 1, or starts DropTimerStage2 with 800 ms ticks when dropStage is
 * exactly 2.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

class DropTimer extends CountDownTimer
{
	Game_BlockGalaxy galaxy;

	DropTimer(Game_BlockGalaxy galaxy, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.galaxy = galaxy;
	}

	@Override
	public void onFinish()
	{
		if (galaxy.dropStage == 1)
		{
			galaxy.advance();
			start();
		} else if (galaxy.dropStage == 2)
		{
			galaxy.dropTimerStage2 = new DropTimerStage2(this, 1000, 800); 
			galaxy.dropTimerStage2.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		galaxy.advance();
	}
}
