// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine.options.resolutionpolicy;

import android.view.View;

/**
 * The surface fills all the space it is given.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
	@Override
	public void onMeasure(Callback pCallback, int pWidthMeasureSpec, int pHeightMeasureSpec) {
		// The measure spec modes are ignored here, unlike AndEngine, whose fill policy throws
		// unless both specs are EXACTLY.
		pCallback.onMeasured(View.MeasureSpec.getSize(pWidthMeasureSpec), View.MeasureSpec.getSize(pHeightMeasureSpec));
	}
}
