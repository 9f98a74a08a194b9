// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
	void onMeasure(Callback pCallback, int pWidthMeasureSpec, int pHeightMeasureSpec);

	/**
	 * The surface view being measured.
	 */
	interface Callback {
		void onMeasured(int pWidth, int pHeight);
	}
}
