/*
 * Fifth fall stage, running for 1000 ms with 200 ms ticks, which gives roughly five advance()
 * calls per run. Each finish advances and restarts the stage-5 timer held by the game, unless
 * dropStage is exactly 10, in which case it starts DropTimerStage6 instead.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

class DropTimerStage5 extends CountDownTimer
{
	/**
	 * The game is four parentTimer hops away, through stages 4, 3 and 2 and then DropTimer.
	 */
	DropTimerStage4 parentTimer;

	DropTimerStage5(DropTimerStage4 parent, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.parentTimer = parent;
	}

	@Override
	public void onFinish()
	{
		if (parentTimer.parentTimer.parentTimer.parentTimer.galaxy.dropStage == 10)
		{
			parentTimer.parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage6 = new DropTimerStage6(this, 1000, 100);
			parentTimer.parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage6.start();
		}
		else
		{
			parentTimer.parentTimer.parentTimer.parentTimer.galaxy.advance();
			parentTimer.parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage5.start();
		}
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parentTimer.parentTimer.parentTimer.parentTimer.galaxy.advance();
	}

}
