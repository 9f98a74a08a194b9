// Stand-in for the AdMob SDK's AdView: a plain view the size of its AdSize, shows no ad and calls no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	/**
	 * Reports the banner loaded later, from the main looper, as the SDK does.
	 */
	public void loadAd(AdRequest request) {
		// Only logs; the SDK's AdView fetches an ad over the network and reports to its listener.
		new Handler(Looper.getMainLooper()).post(() -> Log.i("AdMob", "banner loaded: " + adUnitId));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (adSize.width * density), widthMeasureSpec),
				resolveSize((int) (adSize.height * density), heightMeasureSpec));
	}
}
