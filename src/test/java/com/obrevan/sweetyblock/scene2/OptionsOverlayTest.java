/*
 * Drives the AndEngine menu by touch through the engine's tick and touch handling. Pressing and
 * releasing start must make the scene2 MenuScene the HUD's child scene, with its panel slid to y
 * 0. The overlay's two toggles and the menu's two tickers then switch the music and sound flags
 * held on the menu package's MenuScene, and pause or restart the alternate music player. Tapping
 * the panel's first child slides it out and removes the HUD, and a second tap on start brings it
 * back.
 */
package com.obrevan.sweetyblock.scene2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.sprite.SwitchSprite;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The start button slides the options overlay in; its toggles set the menu's flags. */
@RunWith(RobolectricTestRunner.class)
public class OptionsOverlayTest {
	@Test
	public void startButtonShowsTheOptionsOverlay() {
		TestApp.startMenu();
		// Two MenuScene classes meet here: the menu package's one holds the flags and tickers,
		// while the imported scene2 one is the overlay.
		com.obrevan.sweetyblock.menu.MenuScene flags = com.obrevan.sweetyblock.menu.MenuScene.getInstance();
		Camera camera = ResourceManager.getEngine().getCamera();
		MenuScene overlay = MenuScene.getInstance();
		// Read from MusicManager's private field so the test can check the player's state after
		// each toggle.
		MediaPlayer altMusic = TestApp.field(MusicManager.getInstance(), "altMusicPlayer");
		Entity start = TestApp.field(flags, "startButton");
		float[] startAt = TestApp.center(start);

		// the button grows while held and only acts once it is back to its size
		TestApp.touch(MotionEvent.ACTION_DOWN, startAt);
		TestApp.run(200);
		// After 200 ms held, a scale above 1.3 shows the press is registered, and no HUD yet shows
		// it has not acted.
		assertTrue(start.getScaleX() > 1.3f);
		assertFalse(camera.hasHUD());
		TestApp.touch(MotionEvent.ACTION_UP, startAt);
		// One second covers the shrink back to size and the panel's slide-in.
		TestApp.run(1000);
		assertSame(overlay, camera.getHUD().getChildScene());
		// Delta 0: the slide must end exactly at y 0, not near it.
		assertEquals(0, overlay.panel.getY(), 0);

		// music toggle, then its ticker
		SwitchSprite music = TestApp.field(overlay, "upperButton");
		TestApp.tap(TestApp.center(music));
		assertFalse(flags.musicChecked || flags.musicEnabled);
		// PAUSED rather than stopped or released, so the same player can be started again by the
		// ticker.
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(altMusic).getState());
		// the toggle shows its off tile (tiles are OFF then ON), the ticker its on tile
		assertEquals(0, music.getCurrentTileIndex());
		assertEquals(1, flags.musicTicker.getCurrentTileIndex());
		// The ticker must restore both flags and restart the same player.
		TestApp.tap(TestApp.center(flags.musicTicker));
		assertTrue(flags.musicChecked && flags.musicEnabled);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(altMusic).getState());

		// sound toggle, then its ticker
		SwitchSprite sound = TestApp.field(overlay, "lowerButton");
		TestApp.tap(TestApp.center(sound));
		assertFalse(flags.soundChecked || flags.soundEnabled);
		TestApp.tap(TestApp.center(flags.soundTicker));
		assertTrue(flags.soundChecked && flags.soundEnabled);

		// yes slides the panel back and hides the HUD; showing it again works
		TestApp.tap(TestApp.center(overlay.panel.getChildByIndex(0)));
		TestApp.run(1000);
		assertNull(camera.getHUD());
		// Start works again after the HUD is removed, so hiding leaves the overlay ready for
		// reuse.
		TestApp.tap(startAt);
		TestApp.run(1000);
		assertSame(overlay, camera.getHUD().getChildScene());
		assertEquals(0, overlay.panel.getY(), 0);
	}
}
