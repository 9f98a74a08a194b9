/*
 * Follows one tap on the galaxy tile: the music pauses at release, the game starts only once the
 * shrink has run, and the tile is restored afterwards.
 */
package com.obrevan.sweetyblock.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Tapping the galaxy tile pauses the menu music and starts the game once it has shrunk. */
@RunWith(RobolectricTestRunner.class)
public class GalaxyTileTest {
	@Test
	public void tapStartsTheGameAfterTheScaleDown() {
		TestApp.startMenu();
		MenuScene menu = MenuScene.getInstance();
		float[] tile = TestApp.center(menu.soundButton);
		TestApp.touch(MotionEvent.ACTION_DOWN, tile);
		// Release follows press with no looper time in between, so the pause checked next happens
		// during the touch handling itself.
		TestApp.touch(MotionEvent.ACTION_UP, tile);
		MediaPlayer altMusic = TestApp.field(MusicManager.getInstance(), "altMusicPlayer");
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(altMusic).getState());
		TestApp.run(100);
		// 100 ms in, the shrink is still running and nothing has started; by 400 ms the game
		// intent is there.
		assertNull(TestApp.nextStarted());
		TestApp.run(300);
		Intent intent = TestApp.nextStarted();
		assertEquals(Game_BlockGalaxy.class.getName(), intent.getComponent().getClassName());
		assertTrue(!menu.expanded && menu.soundButton.getScaleX() == menu.normalScale);
		// The tap starts exactly one activity.
		assertNull(TestApp.nextStarted());
	}
}
