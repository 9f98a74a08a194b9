/*
 * Handles the exit dialog's positive button: it first opens the configured download link when
 * AppConfig status is 1, then always finishes the activity, clears AdIds.exitDialogShown and
 * dismisses the dialog.
 */
package com.ads.manager;

import android.app.Activity;
import android.content.DialogInterface;

import com.ppwdplib.atools.AppConfig;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final ExitDialog dialog;
	private final Activity activity;

	ExitConfirmListener(ExitDialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if ((AppConfig.getStatus()) == 1) {
			ExitDialog.openLink(activity);

		}
		activity.finish();
		AdIds.exitDialogShown = false;
		dialog.dismiss();
	}
}
