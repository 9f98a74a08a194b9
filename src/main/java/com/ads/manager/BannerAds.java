/*
 * Builds one banner ad view for an activity and overlays it on the activity's content at a chosen
 * edge and side. The constructor turns a numeric location string into a vertical flag and a
 * horizontal code, then picks a provider from AppConfig.getBannerType() and calls the matching
 * loader. Each loader creates its view and passes it to addToLayout. That method wraps the view in
 * a full-screen RelativeLayout, applies alignment rules and transparency, and adds the layout on
 * top of the content. The wrapper is kept in bannerLayout so removeBanner can empty it later.
 */
package com.ads.manager;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ppwdplib.atools.AppConfig;
import com.startapp.android.publish.banner.banner3d.Banner3D;

import vn.clevernet.android.sdk.ClevernetView;

public class BannerAds {
	private Activity activity = null;

	RelativeLayout bannerLayout;

	private AdView adView;

	public BannerAds(Activity activity, String location, String alpha) {
		this.activity = activity;
		try {
			String align;
			int v_align;
			// A non-numeric location throws here and is swallowed below, so no banner is created
			// at all.
			int id = Integer.parseInt(location);
			// Worked mapping: location 4 gives remainder 1, align "1" (left) and v_align 0
			// (bottom); location 3 gives remainder 0, align "2" (right) and top. A negative
			// location gives a negative remainder, which falls to default "" and ends up
			// right-aligned.
			int value = id % 3;

			// locations below 4 are at the top, the remainder picks the horizontal side
			if (id < 4) {
				v_align = 1;
			} else {
				v_align = 0;
			}
			switch (value) {
			case 0:
				align = "2";
				break;
			case 1:
				align = "1";
				break;
			case 2:
				align = "0";
				break;
			default:
				align = "";
			}
			// Type 10 adds no banner; any unlisted type falls back to AdMob.
			switch (AppConfig.getBannerType()) {
			case 1:
				loadClevernetBanner(v_align + "", align, alpha);
				break;
			case 2:
				loadAdMobBanner(v_align + "", align, alpha);
				break;
			case 9:
				loadStartAppBanner(v_align + "", align, alpha);
				break;
			case 10:
				break;
			default:
				loadAdMobBanner(v_align + "", align, alpha);
			}
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * Returns null if building or attaching the layout throws; the loaders ignore the return value
	 * either way.
	 */
	private RelativeLayout addToLayout(View view, String vertical_align,
			String align, String alpha_str) {
		try {
			bannerLayout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			if (vertical_align.equals("1")) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			if (align.equals("0")) {
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (align.equals("1")) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}
			bannerLayout.addView(view, lp);
			float alpha = 1.0f;
			// A non-numeric alpha string keeps full opacity 1.0.
			try {
				alpha = Float.valueOf(alpha_str);
			} catch (NumberFormatException e) {
				alpha = 1.0f;
			}
			if (Build.VERSION.SDK_INT > 10) {
				bannerLayout.setAlpha(alpha);
			} else {
				// older devices have no View.setAlpha, so hold a zero-length alpha animation
				AlphaAnimation anim = new AlphaAnimation(alpha, alpha);
				anim.setDuration(0);
				anim.setFillAfter(true);
				bannerLayout.startAnimation(anim);
			}
			// The wrapper fills the whole content area, so the alignment rules place the banner
			// against the screen edges.
			activity.addContentView(bannerLayout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			return bannerLayout;
		} catch (Exception e) {
		}
		return null;
	}

	private void loadAdMobBanner(String v_align, String align,
			String alpha_str) {

		adView = new AdView(activity);
		adView.setAdUnitId(AdIds.admobBannerId);
		adView.setAdSize(AdSize.BANNER);
		addToLayout(adView, v_align, align, "1");
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);
	}

	private void loadClevernetBanner(String v_align, String align,
			String alpha_str) {
		ClevernetView.setAge("15-30");
		ClevernetView.setGender("M");
		ClevernetView cvn = new ClevernetView(activity);
		cvn.LoadAd(false);
		addToLayout(cvn, v_align, align, alpha_str);
	}

	private void loadStartAppBanner(String v_align, String align,
			String alpha_str) {

		// Empties the previous wrapper's children before a new wrapper is added; the old empty
		// wrapper stays attached.
		removeBanner();

		Banner3D banner;
		banner = new Banner3D(activity);
		addToLayout(banner, v_align, align, alpha_str);
	}

	/**
	 * Only removes the current wrapper's children, leaving the wrapper in the activity; does
	 * nothing if no layout was built yet.
	 */
	public void removeBanner() {
		if (bannerLayout != null) {
			bannerLayout.removeAllViewsInLayout();
		}
	}
}
