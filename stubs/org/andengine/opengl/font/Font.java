// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.opengl.font;

import android.graphics.Typeface;

/**
 * A typeface at a size; nothing is drawn here, so load only marks it ready.
 */
public class Font {
	private final Typeface mTypeface;
	private final float mSize;
	private boolean mLoaded;

	Font(Typeface pTypeface, float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public void load() {
		mLoaded = true;
	}
}
