// Stand-in for the StartApp SDK's full-page ad (obfuscated names kept as called): loads from the main looper, shows nothing but a log line, calls no network.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class m_2 {
	private boolean loaded;

	public m_2(Context context) {
	}

	/**
	 * Asks for an ad; the listener hears a(ad) later, from the main looper.
	 */
	public void a(p mode, h_2 listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.a(new a_2(""));
		});
	}

	/**
	 * Shows a received ad once: only a log line with tag "StartApp".
	 */
	public void m() {
		if (loaded) {
			loaded = false;
			Log.i("StartApp", "full-page ad shown");
		}
	}
}
