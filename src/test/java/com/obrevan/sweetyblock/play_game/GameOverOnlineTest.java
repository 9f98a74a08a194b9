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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 11 online: a better score than the listed one is offered for upload; OK uploads it. */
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
			assertTrue(dialog instanceof ScoreDialog && name.matches("Player\\d+"));
			press(dialog, R.id.button_ok);
			assertTrue(game.isFinishing());
			String listed = new XmlFetcher().fetch(ServerUrls.pageUrl + 1);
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
			assertEquals(listed, new XmlFetcher().fetch(ServerUrls.pageUrl + 1));

			// server down, for a player without a mark: the upload reports it, the game still ends
			server.stop(0);
			GalaxyGameActivity.putIntSetting("maker", 0);
			game = Robolectric.buildActivity(Game_BlockGalaxy.class).setup().get();
			press(gameOver(game, 3000), R.id.button_ok);
			assertEquals("Upload fail ,Please connection internet", ShadowToast.getTextOfLatestToast());
			assertTrue(game.isFinishing());
		} finally {
			server.stop(0);
		}
	}

	static Dialog gameOver(Game_BlockGalaxy game, int score) {
		game.score = score;
		game.cells[1][0].setValue(1);
		// the drop timers' step, called directly: long looper runs pile up the shadow music players' messages
		for (int i = 0; i < 40 && game.running; i++) {
			game.advance();
		}
		return ShadowDialog.getLatestDialog();
	}

	static void press(Dialog dialog, int button) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			dialog.findViewById(button).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
		}
	}
}
