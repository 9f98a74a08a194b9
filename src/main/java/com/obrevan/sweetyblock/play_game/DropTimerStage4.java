/*
 * Fourth fall stage, running for 1000 ms with 300 ms ticks. Each tick calls advance(), and each
 * finish advances and restarts the stage-4 timer held by the game, unless dropStage is exactly 8,
 * in which case it starts DropTimerStage5 instead.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

class DropTimerStage4 extends CountDownTimer
{
	/**
	 * The game is three parentTimer hops away, so every earlier stage object stays referenced for
	 * as long as this stage exists.
	 */
	DropTimerStage3 parentTimer;

	DropTimerStage4(DropTimerStage3 parent, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.parentTimer = parent;
	}

	@Override
	public void onFinish()
	{
		if (parentTimer.parentTimer.parentTimer.galaxy.dropStage == 8)
		{
			parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage5 = new DropTimerStage5(this, 1000, 200);
			parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage5.start();
		}
		else
		{
			parentTimer.parentTimer.parentTimer.galaxy.advance();
			parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage4.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parentTimer.parentTimer.parentTimer.galaxy.advance();
	}

}
