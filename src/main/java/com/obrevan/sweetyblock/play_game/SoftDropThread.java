/*
 * Background loop for a held down button. Every 100 ms it erases, moves down and redraws the
 * piece, for at most 15 steps (about 1.5 s) while softDropping and dropAllowed stay set.
 */
package com.obrevan.sweetyblock.play_game;

import android.util.Log;

class SoftDropThread extends Thread
{
	DownButtonTouchListener listener;

	SoftDropThread(DownButtonTouchListener listener)
	{
		super();
		this.listener = listener;
	}

	@Override
	public void run()
	{

		Log.e("den day 9", "Smsprocess");
		// roi xuong toi da 15 buoc khi giu nut
		while (Game_BlockGalaxy.softDropping
				&& listener.galaxy.softDropSteps < 15 && listener.galaxy.dropAllowed == true)
		{
			
			try
			{
				listener.galaxy.erasePiece();
				Game_BlockGalaxy.currentPiece.moveDown();
				listener.galaxy.drawPiece();
				Thread.sleep(100);
				// An interrupted sleep skips this increment, so that step does not count toward
				// the 15.
				listener.galaxy.softDropSteps++;
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

		// Both flags are cleared on every exit, so the next press must set them again before
		// another drop can run.
		listener.galaxy.dropAllowed = false;
		Game_BlockGalaxy.softDropping = false;
	}

}
