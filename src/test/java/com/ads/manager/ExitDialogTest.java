/*
 * Drives ExitDialog through its two prompts by clicking real dialog buttons. AppConfig.status
 * picks the prompt and AppConfig.downloadUrl the link, and both are static. The checks cover
 * whether the activity finishes and whether a VIEW intent is started.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.ppwdplib.atools.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** ExitDialog, status 0 exit prompt, status 1 download prompt. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void restore() {
		// Both statics outlive the test, so they are put back to the exit prompt with no link.
		AppConfig.status = 0;
		AppConfig.downloadUrl = null;
	}

	/** Shows it, checks the title, clicks; returns whether it still shows. */
	boolean click(Activity on, String title, int button) {
		AlertDialog dialog = new ExitDialog(on).show();
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
		// The click handler's effects, dismissal and finish, are read only after the main looper
		// has run.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog.isShowing();
	}

	@Test
	public void exitPromptNoDismissesYesFinishes() {
		assertFalse(click(activity, "Exit", AlertDialog.BUTTON_NEGATIVE));
		assertFalse(activity.isFinishing());
		assertFalse(click(activity, "Exit", AlertDialog.BUTTON_POSITIVE));
		assertTrue(activity.isFinishing());
		// A plain exit finishes the activity without starting anything.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void downloadPromptYesOpensTheLinkNoAndAMissingLinkJustFinish() {
		AppConfig.status = 1;
		AppConfig.downloadUrl = "market://details?id=x";
		click(activity, "Download", AlertDialog.BUTTON_POSITIVE);
		// The latest dialog is the one click showed; its message ends with the configured download
		// text.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith(AppConfig.downloadMessage));
		Intent link = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		assertEquals(AppConfig.downloadUrl, link.getDataString());
		assertTrue(activity.isFinishing());
		// Trace: the first pass clicks No while the link is still set, and the second clicks Yes
		// after the link was set to null. Both passes must finish the activity without starting a
		// link.
		for (int button : new int[] { AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			// A fresh activity is needed each time, because the previous one is already finishing.
			Activity other = Robolectric.buildActivity(Activity.class).setup().get();
			click(other, "Download", button);
			assertTrue(other.isFinishing());
			assertNull(shadowOf(other).getNextStartedActivity());
			AppConfig.downloadUrl = null;
		}
	}
}
