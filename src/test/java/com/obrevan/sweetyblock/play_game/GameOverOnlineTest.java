/*
 * Runs game over against a local score server through several rounds that share its stored scores
 * and the saved mark. A new player uploads under a generated name, and a lower score is not
 * offered. A higher score is offered under the listed name, and Cancel leaves the list as it was.
 * A slow server does not hold up leaving the game, and a stopped server gives the failure toast.
 * Uploads run on their own thread, so each round waits for the toast.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.TextView;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.scene2.GameOverDialog;
import com.obrevan.sweetyblock.scene2.ScoreDialog;
import com.obrevan.sweetyblock.upsorce.ServerUrls;
import com.obrevan.sweetyblock.upsorce.XmlFetcher;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Online: a better score than the listed one is offered for upload; OK uploads it. */
@RunWith(RobolectricTestRunner.class)
public class GameOverOnlineTest {
	@Test
	public void betterScoreIsUploadedOnOk() throws Exception {
		HttpServer server = TestApp.startScoreServer();
		try {
			// a new player (no mark yet) is offered the upload under a generated name
			Game_BlockGalaxy game = TestApp.startGame();
			Dialog dialog = gameOver(game, 1500);
			String name = ((TextView) dialog.findViewById(R.id.textName)).getText().toString();
			// A player with no stored mark gets a name of "Player" followed by digits.
			assertTrue(dialog instanceof ScoreDialog && name.matches("Player\\d+"));
			press(dialog, R.id.button_ok);
			assertTrue(game.isFinishing());
			toast("Upload Sorce Successfully");
			String listed = new XmlFetcher().fetch(ServerUrls.pageUrl + 1);
			// substring(6) drops "Player", so the e-mail is "user" plus the name's digits. The
			// mark must match the saved "maker" setting.
			assertTrue(listed, listed.endsWith("<results count=\"1\"><items><id>1</id><name>" + name
					+ "</name><score>1500</score><email>user" + name.substring(6) + "@gmail.com</email><mark>"
					+ GalaxyGameActivity.getIntSetting("maker") + "</mark></items></results>"));

			// the next game finds that score by mark: a lower one is not offered
			assertTrue(gameOver(Robolectric.buildActivity(Game_BlockGalaxy.class).setup().get(), 1000) instanceof GameOverDialog);

			// a higher one is offered under the listed name; Cancel leaves without upload
			game = Robolectric.buildActivity(Game_BlockGalaxy.class).setup().get();
			dialog = gameOver(game, 2000);
			assertEquals(name, ((TextView) dialog.findViewById(R.id.textName)).getText().toString());
			press(dialog, R.id.button_cancel);
			assertTrue(game.isFinishing());
			// After Cancel, the listed page is unchanged.
			assertEquals(listed, new XmlFetcher().fetch(ServerUrls.pageUrl + 1));

			// a slow server: OK leaves the game at once, the upload ends on its own thread
			CountDownLatch answer = new CountDownLatch(1);
			AtomicBoolean answered = new AtomicBoolean();
			HttpServer slow = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
			slow.createContext("/", exchange -> {
				try {
					// The handler holds its reply until the latch opens, for at most 3 s.
					answer.await(3, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
				}
				answered.set(true);
				// -1 sends status 200 with no body.
				exchange.sendResponseHeaders(200, -1);
				exchange.close();
			});
			slow.start();
			// Only the upload URL moves to the slow server; the page URL still points at the first
			// one.
			ServerUrls.scoreUrl = "http://127.0.0.1:" + slow.getAddress().getPort() + "/sc/score.jsp";
			game = Robolectric.buildActivity(Game_BlockGalaxy.class).setup().get();
			press(gameOver(game, 2500), R.id.button_ok);
			// The game has already finished while the server is still holding its reply.
			assertTrue(game.isFinishing() && !answered.get());
			answer.countDown();
			toast("Upload Sorce Successfully");
			slow.stop(0);

			// server down, for a player without a mark: the upload reports it, the game still ends
			server.stop(0);
			// Resetting the mark makes this a new-player upload, against a server that is down.
			GalaxyGameActivity.putIntSetting("maker", 0);
			game = Robolectric.buildActivity(Game_BlockGalaxy.class).setup().get();
			press(gameOver(game, 3000), R.id.button_ok);
			toast("Upload fail ,Please connection internet");
			assertTrue(game.isFinishing());
		} finally {
			server.stop(0);
		}
	}

	static Dialog gameOver(Game_BlockGalaxy game, int score) {
		game.score = score;
		// The block at (1,0) makes the next lock end the game. The loop stops as soon as the game
		// is no longer running, or after 40 steps.
		game.cells[1][0].setValue(1);
		// the drop timers' step, called directly: long looper runs pile up the shadow music players' messages
		for (int i = 0; i < 40 && game.running; i++) {
			game.advance();
		}
		return ShadowDialog.getLatestDialog();
	}

	/** Waits for the upload's toast, shown once the upload's own thread is done. */
	static void toast(String text) {
		TestApp.runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(text, ShadowToast.getTextOfLatestToast());
	}

	static void press(Dialog dialog, int button) {
		// The toast record is cleared first, so toast() waits for a new message instead of
		// matching an old one.
		ShadowToast.reset();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			dialog.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		}
	}
}
