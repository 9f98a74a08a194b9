// Stand-in for the AdMob SDK's InterstitialAd: loads from the main looper, shows nothing but a log line, calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Loading finishes later, from the main looper; the listener set by then hears onAdLoaded.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) {
				listener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * A loaded ad is shown once: only a log line with tag "AdMob".
	 */
	public void show() {
		if (loaded) {
			loaded = false;
			// onAdClosed is never called here, while the SDK calls it once a shown ad is
			// dismissed.
			Log.i("AdMob", "interstitial shown: " + adUnitId);
		}
	}
}
