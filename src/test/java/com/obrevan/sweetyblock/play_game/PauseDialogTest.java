/*
 * Walks the pause flow. Pausing stops the fall and resume restarts it; the options dialog toggles
 * music and sound flags on MenuScene and the music player; the go-to-menu dialog cancels back to
 * pause; retry finishes the activity and starts a fresh one. A second activity checks that onPause
 * itself shows the dialog and stops music, and a third that Back finishes a game. press and image
 * read whichever dialog ShadowDialog last created, so each step depends on the previous dialog
 * being on top.
 */
package com.obrevan.sweetyblock.play_game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.scene2.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The pause dialog and the dialogs it opens; leaving the screen; Back. */
@RunWith(RobolectricTestRunner.class)
public class PauseDialogTest {
	/** Presses a button of the top dialog; returns the new top dialog. */
	static Dialog press(int button) {
		Board.press(ShadowDialog.getLatestDialog().findViewById(button));
		// When the click opens no new dialog, as after resume, the same dialog comes back.
		return ShadowDialog.getLatestDialog();
	}

	static int image(Dialog dialog, int button) {
		// Checked state is read from the resource id the button's background drawable was created
		// from, check or uncheck.
		return shadowOf(dialog.findViewById(button).getBackground()).getCreatedFromResId();
	}

	@Test
	public void pauseResumeOptionsMenuRetryAndLeaving() {
		Game_BlockGalaxy game = TestApp.startGame();
		MenuScene menu = MenuScene.getInstance();
		// The player is read from MusicManager's private field, so that isPlaying can show what
		// the toggles actually did.
		MediaPlayer music = TestApp.field(MusicManager.getInstance(), "musicPlayer");
		game.pauseButton.performClick();
		Dialog pause = ShadowDialog.getLatestDialog();
		assertTrue(pause instanceof PauseDialog && pause.isShowing() && !game.running);
		List<Integer> at = Board.cells(Game_BlockGalaxy.currentPiece);
		// Two seconds of ticks with the dialog up must leave the piece exactly where it was.
		TestApp.run(2000);
		assertEquals(at, Board.cells(Game_BlockGalaxy.currentPiece));
		press(R.id.button_resume);
		assertTrue(game.running && !pause.isShowing());

		game.pauseButton.performClick();
		Dialog options = press(R.id.button_options);
		// button_music turns both music flags off and pauses the player; button_music3, the check
		// mark, turns them back on.
		press(R.id.button_music);
		assertEquals(R.drawable.uncheck, image(options, R.id.button_music3));
		assertFalse(menu.musicEnabled || menu.musicChecked || music.isPlaying());
		press(R.id.button_music3);
		assertEquals(R.drawable.check, image(options, R.id.button_music3));
		assertTrue(menu.musicEnabled && menu.musicChecked && music.isPlaying());
		press(R.id.button_sound);
		assertEquals(R.drawable.uncheck, image(options, R.id.button_sound3));
		assertFalse(menu.soundChecked || menu.soundEnabled);
		// OK closes the options and leaves the pause dialog on top again.
		assertTrue(press(R.id.button_ok) instanceof PauseDialog);
		assertTrue(press(R.id.button_menu) instanceof GoToMenuDialog);
		assertTrue(press(R.id.button_cancel) instanceof PauseDialog);

		press(R.id.button_retry);
		assertTrue(game.isFinishing());
		// Robolectric does not launch the started intent, so the test builds the next activity
		// from it.
		Intent retry = TestApp.nextStarted();
		assertEquals(Game_BlockGalaxy.class.getName(), retry.getComponent().getClassName());
		ActivityController<Game_BlockGalaxy> second = Robolectric.buildActivity(Game_BlockGalaxy.class, retry).setup();
		assertTrue(second.get().running && music.isPlaying());
		// Pausing the activity, as when the screen is left, must by itself show the pause dialog,
		// stop the game and stop the music.
		second.pause();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(second.get().running || music.isPlaying());
		assertTrue(press(R.id.button_menu) instanceof GoToMenuDialog);
		press(R.id.button_ok);
		assertTrue(second.get().isFinishing());

		Game_BlockGalaxy third = Robolectric.buildActivity(Game_BlockGalaxy.class, retry).setup().get();
		// Back finishes a running game and clears running in one call.
		third.onBackPressed();
		assertTrue(third.isFinishing() && !third.running);
	}
}
