/*
 * Checks where BannerAds puts its banner on a 640x400 dp screen at mdpi, so the content view is
 * 640 px wide. Each case builds the ads with a location string and an alpha string, lets the main
 * looper run, and inspects the view that was added. The static AppConfig.bannerType selects which
 * network's view appears, and AdMob logs its banner id under its tag.
 */
package com.ads.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.ppwdplib.atools.AppConfig;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import vn.clevernet.android.sdk.ClevernetView;

/** BannerAds places one banner by location and banner type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h400dp-mdpi")
public class BannerAdsTest {
	/**
	 * JUnit makes a new test instance per test, so every test gets a fresh activity with an empty
	 * content view.
	 */
	Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	ViewGroup content = activity.findViewById(android.R.id.content);

	@After
	public void restore() {
		// bannerType is static and outlives the test instance. It is reset to 2 because the AdMob
		// test does not set the type itself.
		AppConfig.bannerType = 2;
	}

	View place(String location, String alpha) {
		int before = content.getChildCount();
		new BannerAds(activity, location, alpha);
		// Idling runs the work the constructor posted, so the view has been added and laid out
		// before the child count and the position are read.
		shadowOf(Looper.getMainLooper()).idle();
		// null means the constructor added nothing. Otherwise the banner is the first child of the
		// wrapper that was appended at index before.
		return content.getChildCount() == before ? null : ((ViewGroup) content.getChildAt(before)).getChildAt(0);
	}

	/** 1..3 along the top, 4..6 along the bottom, each left, centre, right (banner 320 of 640). */
	static int spot(View banner) {
		// Worked example: a banner 320 px wide, centred horizontally in 640, has left 160, and 160
		// / 160 = 1. At the bottom that gives 4 + 1 = 5.
		return (banner.getTop() == 0 ? 1 : 4) + banner.getLeft() / 160;
	}

	@Test
	public void adMobBannerSitsBottomCentreOfTheContent() {
		View banner = place("5", "0.6");
		assertTrue(banner instanceof AdView);
		assertEquals(5, spot(banner));
		// The AdMob banner's wrapper stays fully opaque even though "0.6" was passed.
		assertEquals(1f, ((View) banner.getParent()).getAlpha(), 0);
		assertEquals("banner loaded: " + AdIds.admobBannerId, ShadowLog.getLogsForTag("AdMob").get(0).msg);
	}

	@Test
	public void locationPicksSideAndEdge() {
		for (int i = 1; i <= 6; i++) {
			// Locations "1" to "6" map one to one onto the spots.
			assertEquals(i, spot(place("" + i, "1")));
		}
		// a negative remainder falls to the default: right; below 4: top
		assertEquals(3, spot(place("-1", "1")));
		// A location that is not a number places no banner.
		assertNull(place("top", "1"));
	}

	@Test
	public void bannerTypePicksNetworkAndAlpha() {
		AppConfig.bannerType = 1;
		View banner = place("1", "0.6");
		assertTrue(banner instanceof ClevernetView);
		assertEquals(0.6f, ((View) banner.getParent()).getAlpha(), 0);
		// An alpha string that does not parse leaves the wrapper at alpha 1.
		assertEquals(1f, ((View) place("1", "x").getParent()).getAlpha(), 0);
		AppConfig.bannerType = 9;
		assertTrue(place("1", "1") instanceof Banner3D);
		AppConfig.bannerType = 7;
		assertTrue(place("1", "1") instanceof AdView);
		AppConfig.bannerType = 10;
		// Type 10 adds no view at all.
		assertNull(place("1", "1"));
	}
}
