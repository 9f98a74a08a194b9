// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

/**
 * Loads sounds from the assets, relative to the base path; a missing asset throws.
 */
public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager pSoundManager, Context pContext, String pAssetPath) throws IOException {
		// Opens the asset only to check that it exists; AndEngine loads it into a sound pool
		// instead.
		pContext.getAssets().open(sAssetBasePath + pAssetPath).close();
		return new Sound();
	}
}
