/*
 * Resolution policy that, after the fill policy measures the view, turns the view's pixel size
 * into inches and derives a scene size from them. Width grows with physical width against
 * designWidth and is clamped to 480 to 2560. Height keeps the view's inch aspect ratio, and if it
 * leaves 320 to 1600, both sides scale by the same factor. The result goes to the activity's
 * screenWidth and screenHeight and to the shared camera.
 */
package com.obrevan.sweetyblock.game_block;

import android.util.Log;
import android.view.View;

import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

class GalaxyResolutionPolicy extends FillResolutionPolicy 
{
	final GalaxyGameActivity activity;

	GalaxyResolutionPolicy(GalaxyGameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMeasure(final IResolutionPolicy.Callback pCallback, final int pWidthMeasureSpec, final int pHeightMeasureSpec)
	{
		super.onMeasure(pCallback, pWidthMeasureSpec, pHeightMeasureSpec);

		final int measuredWidth = 
				View.MeasureSpec.getSize(pWidthMeasureSpec);
		final int measuredHeight = 
				View.MeasureSpec.getSize(pHeightMeasureSpec);

		Log.v("AndEngine", "Design window width & height (in pixels): " + 
				measuredWidth + ", " + measuredHeight);
		Log.v("AndEngine", "Design window width & height (in inches): " + 
				(measuredWidth / activity.getResources().getDisplayMetrics().xdpi) + ", " + 
				(measuredHeight / activity.getResources().getDisplayMetrics().ydpi));

		activity.widthInches = (measuredWidth / activity.getResources().getDisplayMetrics().xdpi);
		activity.heightInches = (measuredHeight /
				activity.getResources().getDisplayMetrics().ydpi); 

		// Example: 1080 by 1920 px at 480 dpi is 2.25 by 4 inches. 480 * 2.25 / 4.472441 is about
		// 241.5, which is clamped up to 480, so height is 4 / 2.25 * 480, about 853.3, and needs
		// no rescale.
		float constrainedWidth = Math.round(Math.max(Math.min(GalaxyGameActivity.designWidth * 
				(activity.widthInches / GalaxyGameActivity.phoneDiagonalInches), GalaxyGameActivity.maxDesignWidth), GalaxyGameActivity.minDesignWidth));
		float adjustedHeight = activity.heightInches / activity.widthInches * constrainedWidth; // inch height adjusted to constrained width

		if (adjustedHeight > GalaxyGameActivity.maxDesignHeight) {
			float scaleDownFactor = GalaxyGameActivity.maxDesignHeight / adjustedHeight;
			adjustedHeight *= scaleDownFactor;
			constrainedWidth *= scaleDownFactor;
		}
		else if (adjustedHeight < GalaxyGameActivity.minDesignHeight) {
			float scaleUpFactor = GalaxyGameActivity.minDesignHeight / adjustedHeight;
			adjustedHeight *= scaleUpFactor;
			constrainedWidth *= scaleUpFactor;
		}

		activity.screenHeight = adjustedHeight;
		activity.screenWidth = constrainedWidth;
		
		Log.i("width", ""+activity.screenWidth);
		Log.i("height", ""+activity.screenHeight);
		
		GalaxyGameActivity.camera.set(0, 0, activity.screenWidth, activity.screenHeight);
	}
}
