/*
 * Runs the score list against a local HTTP score server: 60 scores are posted, the list opens and
 * loads page 1 (30 rows) at once, and scrolling to its end fetches more. It checks the row layout
 * (medals for the top three, name, score, email hidden when "none"), that 60 scores stop at page
 * 2, and that a 61st adds a third page of one row. scrollToEnd and shows chain together: scroll
 * onto the footer, let the looper run, then wait for the adapter count and for loading to end.
 */
package com.obrevan.sweetyblock.upsorce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.TestApp;
import com.sun.net.httpserver.HttpServer;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The list pages through the server's scores, 30 a page, as it is scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class HightScoreTest {
	@Test
	public void listPagesThroughTheScores() throws Exception {
		// Stopped in finally, so a failed assert does not leave the server on its port for later
		// tests.
		HttpServer server = TestApp.startScoreServer();
		try {
			for (int i = 1; i <= 60; i++) {
				post(i);
			}
			TestApp.startMenu();
			// touch mode, as under a finger
			((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
			// the empty list is at its end: page 1 loads as it opens
			HightScore list = shows(Robolectric.buildActivity(HightScore.class).setup().get(), 30);
			// Rows 0 to 2 carry the three medal backgrounds in order; from row 3 the rank is shown
			// as text, "4".
			int[] medals = { R.drawable.medal1, R.drawable.medal2, R.drawable.medal3 };
			for (int i = 0; i < 3; i++) {
				assertEquals(medals[i], shadowOf(list.listView.getChildAt(i).findViewById(R.id.playerOrder).getBackground()).getCreatedFromResId());
			}
			View first = list.listView.getChildAt(0);
			assertEquals("P60 600 p60@x.org", text(first, R.id.playername) + " " + text(first, R.id.playerscore) + " " + text(first, R.id.playerEmail));
			// Row 1 is P59, odd, posted with "none", so its email view is gone.
			assertEquals(View.GONE, list.listView.getChildAt(1).findViewById(R.id.playerEmail).getVisibility());
			assertEquals("4", text(list.listView.getChildAt(3), R.id.playerOrder));
			// 60 scores make exactly 2 pages: the end of page 2 asks for no third
			scrollToEnd(scrollToEnd(list, 60), 60);
			// page counts the pages loaded: 60 rows make two full pages, and the extra scroll must
			// not raise it.
			assertEquals(2, list.page);
			list.findViewById(R.id.close_but).performClick();
			assertTrue(list.isFinishing());

			// one more makes a third page of 1
			post(61);
			// The new list opens with 30 rows, and the first scroll brings it to 60.
			list = scrollToEnd(shows(Robolectric.buildActivity(HightScore.class).setup().get(), 30), 60);
			// The first scroll gets the 61st row; the second, at 61, must ask for no fourth page,
			// so page stays 3.
			scrollToEnd(scrollToEnd(list, 61), 61);
			assertEquals(3, list.page);
			// Row 60 is the lowest score, P1 with 10; getView builds it from the adapter even when
			// it is off screen.
			assertEquals("P1", text(list.adapter.getView(60, null, list.listView), R.id.playername));
			// Back as a key event finishes the list as well.
			list.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			assertTrue(list.isFinishing());
		} finally {
			server.stop(0);
		}
	}

	/** Scrolls to the list's end (its progress footer), then waits for that many rows. */
	static HightScore scrollToEnd(HightScore list, int rows) {
		// getCount is the index after the last row; 100 ms lets the scroll callback fire before
		// the wait begins.
		list.listView.setSelection(list.adapter.getCount());
		TestApp.run(100);
		return shows(list, rows);
	}

	static HightScore shows(HightScore list, int rows) {
		// Also waiting for loading to end keeps a late page from changing the count after the
		// check.
		TestApp.runUntil(() -> list.adapter.getCount() == rows && !list.listView.loading);
		assertEquals(rows, list.adapter.getCount());
		return list;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	static void post(int i) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL(ServerUrls.scoreUrl).openConnection();
		post.setDoOutput(true);
		// Sends mark i, score i * 10 and name Pi; odd i send "none" as the email.
		post.getOutputStream().write(("game_id=475&mark=" + i + "&score=" + i * 10 + "&name=P" + i + "&email=" + (i % 2 == 0 ? "p" + i + "@x.org" : "none")).getBytes());
		// 200 shows the server took the score before the list is opened.
		assertEquals(200, post.getResponseCode());
	}
}
