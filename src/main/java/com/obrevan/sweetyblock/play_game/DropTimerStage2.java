/*
 * Second fall stage, running for 1000 ms with 800 ms ticks. Each tick calls advance(), and each
 * finish advances and restarts the stage-2 timer held by the game, unless dropStage is exactly 4,
 * in which case it starts DropTimerStage3 instead.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

/**
 * The game is reached only through the parent DropTimer's galaxy field.
 */
class DropTimerStage2 extends CountDownTimer
{
	DropTimer parentTimer;

	DropTimerStage2(DropTimer parent, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.parentTimer = parent;
	}

	@Override
	public void onFinish()
	{
		if (parentTimer.galaxy.dropStage == 4)
		{
			parentTimer.galaxy.dropTimerStage3 = new DropTimerStage3(this, 1000, 500);
			parentTimer.galaxy.dropTimerStage3.start();

		}
		else
		{
			parentTimer.galaxy.advance();
			parentTimer.galaxy.dropTimerStage2.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parentTimer.galaxy.advance();
	}
}
