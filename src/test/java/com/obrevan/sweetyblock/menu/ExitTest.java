/*
 * Opens the menu's exit dialog twice: once from the private exit button, where No must leave
 * everything running, and once from Back with status 1, where the download prompt's Yes opens the
 * link and ends the menu.
 */
package com.obrevan.sweetyblock.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.obrevan.sweetyblock.TestApp;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.ppwdplib.atools.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The exit button and Back open the exit dialog; with status 1 it offers the download. */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {
	@Test
	public void exitButtonAndBackOpenTheExitDialog() {
		GalaxyGameActivity activity = TestApp.startMenu();
		TestApp.tap(TestApp.center(TestApp.<ExitButton>field(MenuScene.getInstance(), "exitButton")));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Exit", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestApp.run(100);
		// No must both close the dialog and leave the activity running.
		assertFalse(dialog.isShowing() || activity.isFinishing());

		// The status is not reset afterwards; only one test runs in this class's JVM.
		AppConfig.status = 1;
		activity.onBackPressed();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Download", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestApp.run(100);
		Intent link = TestApp.nextStarted();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// The started link carries the URL AppConfig hands out.
		assertEquals(AppConfig.getDownloadUrl(), link.getDataString());
		assertTrue(activity.isFinishing());
	}
}
