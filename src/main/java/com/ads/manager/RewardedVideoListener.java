/*
 * Listener passed with the full-page request in InterstitialAds: b(...) logs the reason read from
 * the ad object, and a(...) calls m() on the owner's startAppAd.
 */
package com.ads.manager;

import android.util.Log;

import com.startapp.android.publish.a_2;
import com.startapp.android.publish.h_2;

class RewardedVideoListener implements h_2 {
	final InterstitialAds owner;

	RewardedVideoListener(InterstitialAds owner) {
		this.owner = owner;
	}

	@Override
	public void b(a_2 ad) {
		Log.e("MainActivity",
				"Failed to load rewarded video with reason: " + ad.b());
	}

	@Override
	public void a(a_2 ad) {
		owner.startAppAd.m();
	}
}
