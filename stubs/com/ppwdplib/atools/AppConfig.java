// Stand-in for the ad-config service: init records its arguments, the getters return the public fields (a test may set them); no network.
package com.ppwdplib.atools;

import android.content.Context;

public class AppConfig {
	public static String[] initArgs;
	public static String dialogType = "5";
	public static int status = 0;
	public static int bannerType = 2;
	public static String interstitialType = "2";
	public static String secondaryInterstitialType = "9";
	public static String downloadMessage = "A new version is out. Download it?";
	/**
	 * Left null until init fills it from the context's package name; a value set before stays.
	 */
	public static String downloadUrl;

	public static void init(Context context, String first, String second, String third, String fourth) {
		initArgs = new String[] {first, second, third, fourth};
		if (downloadUrl == null) {
			downloadUrl = "market://details?id=" + context.getPackageName();
		}
	}

	public static String getDialogType() {
		return dialogType;
	}

	public static int getStatus() {
		return status;
	}

	public static int getBannerType() {
		return bannerType;
	}

	public static String getInterstitialType() {
		return interstitialType;
	}

	public static String getSecondaryInterstitialType() {
		return secondaryInterstitialType;
	}

	public static String getDownloadMessage() {
		return downloadMessage;
	}

	public static String getDownloadUrl() {
		return downloadUrl;
	}
}
