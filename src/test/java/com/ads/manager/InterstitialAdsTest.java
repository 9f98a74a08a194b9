/*
 * Checks which network's interstitial InterstitialAds shows, depending on the static
 * AppConfig.interstitialType and the secondary flag. The result is read from what the ad classes
 * log under their tags once the main looper has run.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ppwdplib.atools.AppConfig;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** InterstitialAds shows AdMob for type 2, StartApp for type 9, nothing otherwise. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@After
	public void restore() {
		// interstitialType is static, so it is reset to "2", the case the first test relies on.
		AppConfig.interstitialType = "2";
	}

	/** What the stand-ins log as shown once loads report on the main looper. */
	String shown(boolean secondary) {
		ShadowLog.clear();
		new InterstitialAds(activity, secondary).show();
		shadowOf(Looper.getMainLooper()).idle();
		// AdMob messages come before StartApp messages; an empty string means neither logged
		// anything.
		return Stream.of("AdMob", "StartApp").flatMap(t -> ShadowLog.getLogsForTag(t).stream())
				.map(l -> l.msg).collect(Collectors.joining());
	}

	@Test
	public void typeTwoShowsAdMobAndSecondaryTypeNineShowsStartApp() {
		assertEquals("interstitial shown: " + AdIds.admobInterstitialId, shown(false));
		// With the type still "2", secondary true gives the StartApp message instead of AdMob's.
		assertEquals("full-page ad shown", shown(true));
	}

	@Test
	public void otherAndBadTypesShowNothing() {
		AppConfig.interstitialType = "7";
		assertEquals("", shown(false));
		AppConfig.interstitialType = "x";
		// A type that is not a number shows nothing rather than throwing.
		assertEquals("", shown(false));
	}
}
