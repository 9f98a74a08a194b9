/*
 * Holds the ad unit and app IDs as mutable static strings, plus an exit-dialog flag that the exit
 * listeners reset.
 */
package com.ads.manager;



public class AdIds {
	public static boolean exitDialogShown = false;
	public static String admobBannerId = "ADMOB_BANNER_UNIT_ID";
	public static String admobInterstitialId = "ADMOB_INTERSTITIAL_UNIT_ID";
	public static String primaryAppId = "PRIMARY_APP_ID";
	public static String secondaryAppId = "SECONDARY_APP_ID";

}
