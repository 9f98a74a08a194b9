/*
 * Covers the two ways the score list gives up. First a score server is started and stopped, so
 * connections are refused; the list must finish, with its progress dialog gone, once loading ends.
 * Then every network is marked disconnected; the list must toast "Connect, please!" and finish
 * right away.
 */
package com.obrevan.sweetyblock.upsorce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrevan.sweetyblock.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Without scores: a server that is down, or no network at all, closes the list. */
@RunWith(RobolectricTestRunner.class)
public class HightScoreOfflineTest {
	@Test
	public void listClosesWithoutServerOrNetwork() throws Exception {
		TestApp.startScoreServer().stop(0); // nothing listens on its port any more
		TestApp.startMenu();
		HightScore list = Robolectric.buildActivity(HightScore.class).setup().get();
		// Waiting for loading to end as well as finishing makes sure the failed request was fully
		// handled before the dialog is checked.
		TestApp.runUntil(() -> list.isFinishing() && !list.listView.loading);
		assertTrue(list.isFinishing() && !list.progressDialog.isShowing());

		// Every NetworkInfo is marked disconnected, not just one, so whichever network the list
		// looks at reads disconnected.
		for (NetworkInfo network : TestApp.menu.getSystemService(ConnectivityManager.class).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
		HightScore offline = Robolectric.buildActivity(HightScore.class).setup().get();
		// Checked right after setup with no time run, so the toast and the finish come from setup
		// itself.
		assertEquals("Connect, please!", ShadowToast.getTextOfLatestToast());
		assertTrue(offline.isFinishing());
	}
}
