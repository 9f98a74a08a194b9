/*
 * Drives the menu activity through pause and resume with its own controller and follows the state
 * of the menu's music player.
 */
package com.obrevan.sweetyblock.menu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.manager.MusicManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Leaving the menu pauses its music and coming back plays it again. */
@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
	@Test
	public void pauseAndResumeFollowTheActivity() {
		TestApp.startMenu();
		MediaPlayer altMusic = TestApp.field(MusicManager.getInstance(), "altMusicPlayer");
		// The controller from startMenu, so the lifecycle acts on the activity whose music
		// started.
		ActivityController<GalaxyGameActivity> controller = TestApp.menuController;
		controller.pause();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(altMusic).getState());
		controller.resume();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(altMusic).getState());
	}
}
