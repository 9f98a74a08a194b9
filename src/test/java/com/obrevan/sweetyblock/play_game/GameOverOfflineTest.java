/*
 * Cuts every network the connectivity service reports, then ends a game with score 500. Game over
 * must show the offline dialog, stop the game, and finish the activity on OK.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.scene2.GameOverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Offline: game over shows GameOverDialog, whose OK leaves the game. */
@RunWith(RobolectricTestRunner.class)
public class GameOverOfflineTest {
	@Test
	public void offlineGameOverShowsGameOverDialog() {
		Game_BlockGalaxy game = TestApp.startGame();
		// Every network the device reports is marked as disconnected.
		for (NetworkInfo network : TestApp.menu.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		Dialog dialog = GameOverOnlineTest.gameOver(game, 500);
		assertTrue(dialog instanceof GameOverDialog && dialog.isShowing() && !game.running);
		GameOverOnlineTest.press(dialog, R.id.button_ok);
		assertFalse(dialog.isShowing());
		assertTrue(game.isFinishing());
	}
}
