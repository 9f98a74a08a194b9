/*
 * Handles the exit dialog's negative button: with AppConfig status 1 it finishes the activity and
 * clears the shown flag, otherwise it only dismisses the dialog.
 */
package com.ads.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.ppwdplib.atools.AppConfig;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;
	private final Activity activity;

	ExitCancelListener(ExitDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if ((AppConfig.getStatus() == 1)) {
			activity.finish();
			AdIds.exitDialogShown = false;
		} else
			dialog.dismiss();
	}
}
