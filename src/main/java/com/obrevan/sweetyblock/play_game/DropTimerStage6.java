/*
 * Last fall stage, running for 1000 ms with 100 ms ticks. It never hands over: every tick and
 * every finish call advance(), and each finish restarts the stage-6 timer held by the game.
 */
package com.obrevan.sweetyblock.play_game;

import android.os.CountDownTimer;

class DropTimerStage6 extends CountDownTimer
{
	/**
	 * The game is reached through five parentTimer hops.
	 */
	DropTimerStage5 parentTimer;

	DropTimerStage6(DropTimerStage5 parent, long millisInFuture,
		long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.parentTimer = parent;
	}

	@Override
	public void onFinish()
	{
		parentTimer.parentTimer.parentTimer.parentTimer.parentTimer.galaxy.advance();
		parentTimer.parentTimer.parentTimer.parentTimer.parentTimer.galaxy.dropTimerStage6.start();
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		parentTimer.parentTimer.parentTimer.parentTimer.parentTimer.galaxy.advance();
	}

}
