/*
 * Prepares the app's exit confirmation dialog as an AlertDialog builder. When AppConfig status is
 * 1, the title and message promote a download using the remotely supplied download message;
 * otherwise they ask the user to confirm exiting. The yes and no buttons get the confirm and
 * cancel listeners, which finish the activity and may call openLink.
 */
package com.ads.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;

import com.obrevan.sweetyblock.R;
import com.ppwdplib.atools.AppConfig;

public class ExitDialog extends AlertDialog.Builder {

	public ExitDialog(Context context) {
		super(context);
		// The context must be an Activity, or this cast throws ClassCastException.
		final Activity activity = (Activity) context;

		Resources resources = activity.getResources();

		Log.e("check status", "" + AppConfig.getStatus());

		setTitle("" + resources.getString(R.string.title_title_to_exit));
		setMessage("" + resources.getString(R.string.msg_title_to_exit));

		if (AppConfig.getStatus() == 1) {
			setTitle("" + resources.getString(R.string.title_title_to_download));
			setMessage("" + AppConfig.getDownloadMessage());
		} else {
			setTitle("" + resources.getString(R.string.title_title_to_exit));
			setMessage("" + resources.getString(R.string.msg_title_to_exit));
		}


		setCancelable(true);

		setPositiveButton(resources.getString(R.string.title_to_exit_yes),
				new ExitConfirmListener(this, activity));

		setNegativeButton(resources.getString(R.string.title_to_exit_no),
				new ExitCancelListener(this, activity));

	}

	/**
	 * Any failure here is silently ignored, such as a bad URL or no app able to view it.
	 */
	public static void openLink(Activity activity) {
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(AppConfig.getDownloadUrl()));
			activity.startActivity(i);
		} catch (Exception e) {
		}
	}
}
