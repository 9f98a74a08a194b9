/*
 * Third fall stage, running for 1000 ms with 500 ms ticks. Each tick calls advance(), and each
 * finish advances and restarts the stage-3 timer held by the game, unless dropStage is exactly 6,
 * in which case it starts DropTimerStage4 instead.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

class DropTimerStage3 extends CountDownTimer
{
	/**
	 * The game is two parentTimer hops away, through DropTimerStage2 and then DropTimer.
	 */
	DropTimerStage2 parentTimer;

	DropTimerStage3(DropTimerStage2 parent, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.parentTimer = parent;
	}

	@Override
	public void onFinish()
	{
		if (parentTimer.parentTimer.galaxy.dropStage == 6)
		{
			parentTimer.parentTimer.galaxy.dropTimerStage4 = new DropTimerStage4(this, 1000, 300); 
			parentTimer.parentTimer.galaxy.dropTimerStage4.start();
		}
		else
		{
			parentTimer.parentTimer.galaxy.advance();
			parentTimer.parentTimer.galaxy.dropTimerStage3.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parentTimer.parentTimer.galaxy.advance();
	}

}
