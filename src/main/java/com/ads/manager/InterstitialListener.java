/*
 * Receives AdMob interstitial callbacks and shows the ad as soon as it reports itself loaded; load
 * failures and closing are ignored.
 */
package com.ads.manager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

class InterstitialListener extends AdListener {
	final InterstitialAds owner;
	private final InterstitialAd ad;

	InterstitialListener(InterstitialAds owner, InterstitialAd ad) {
		this.owner = owner;
		this.ad = ad;
	}

	@Override
	public void onAdLoaded() {
		if (ad.isLoaded()) {
			ad.show();
		}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {

	}

	@Override
	public void onAdClosed() {

	}
}
