/*
 * Chooses an interstitial provider from a numeric type string in AppConfig, either the primary or
 * the secondary setting, and shows that ad on demand. Type 2 requests an AdMob interstitial that
 * InterstitialListener displays once it has loaded. Type 9 goes through the startAppAd object with
 * a RewardedVideoListener. Every other value, including a parse failure, shows nothing.
 */
package com.ads.manager;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ppwdplib.atools.AppConfig;
import com.startapp.android.publish.m_2;
import com.startapp.android.publish.p;

public class InterstitialAds {
	int adType;
	Activity activity;
	m_2 startAppAd;

	/**
	 * Named constants for the type codes; show() only reacts to valueTwo and valueNine.
	 */
	public final int valueOne = 1;
	public final int valueTwo = 2;
	public final int valueThree = 3;
	public final int valueFour = 4;
	public final int valueFive = 5;
	public final int valueSix = 6;
	public final int valueSeven = 7;
	public final int valueEight = 8;
	public final int valueNine = 9;
	public final int valueTen = 10;

	boolean secondary = false;

	public InterstitialAds(Activity activity, boolean secondary) {
		this.activity = activity;
		this.secondary = secondary;
		startAppAd = new m_2(activity);
		if (!secondary) {

			String value = AppConfig.getInterstitialType();

			try {
				// A null or unparseable type becomes -1, which show() ignores.
				adType = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				adType = -1;
			}
		} else {

			String value = AppConfig.getSecondaryInterstitialType();

			try {
				adType = Integer.parseInt(value);
			} catch (NumberFormatException e) {
				adType = -1;
			}
		}
	}

	private void showAdMobInterstitial() {
		// A new ad object is built on every call, so each show() issues a fresh request.
		final InterstitialAd interstitialAd = new InterstitialAd(activity);
		interstitialAd.setAdUnitId(AdIds.admobInterstitialId);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		interstitialAd.loadAd(adRequest);
		// Display happens later, in this listener's onAdLoaded callback, not in this method.
		interstitialAd.setAdListener(new InterstitialListener(this,
				interstitialAd));
	}

	public void show() {
		switch (adType) {
		case valueTwo:
			showAdMobInterstitial();
			break;
		case valueNine:
			showStartAppFullpage();
			break;
		default:
			break;
		}
	}

	public void showStartAppFullpage() {
		if (startAppAd != null) {
			startAppAd
					.a(p.FULLPAGE, new RewardedVideoListener(this));
		}
	}

}
