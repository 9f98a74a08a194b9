// Stand-in for AndEngine (GLES2 anchor-center API), written from this project's calls: no GL, no audio.
package org.andengine.audio.sound;

/**
 * A loaded sound effect; play does nothing audible.
 */
public class Sound {
	private float mRate = 1, mVolume = 1;

	public void setRate(float pRate) {
		mRate = pRate;
	}

	public void setVolume(float pVolume) {
		mVolume = pVolume;
	}

	public void play() {
	}
}
