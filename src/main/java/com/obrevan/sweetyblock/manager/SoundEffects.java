/*
 * Loads one click sound from the Sounds folder and plays it at the given rate and volume unless
 * muted is set. The sound loads in the constructor, which runs when the class is first used, so
 * ResourceManager.init must already have set the activity.
 */
package com.obrevan.sweetyblock.manager;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.util.debug.Debug;

public class SoundEffects {
	private static final SoundEffects	instance	= new SoundEffects();
	private static Sound				clickSound;

	public boolean						muted;

	public SoundEffects() {
		SoundFactory.setAssetBasePath("Sounds/");
		try {
			SoundEffects.clickSound = SoundFactory.createSoundFromAsset(
					ResourceManager.getActivity().getSoundManager(),
					ResourceManager.getActivity(), "click.mp3");
		} catch(final IOException e) {
			Debug.e(e);
		}
	}

	public static SoundEffects getInstance() {
		return instance;
	}

	public static void playClick(float rate, float volume) {
		playSound(SoundEffects.clickSound, rate, volume);
	}

	private static void playSound(Sound sound, float rate, float volume) {
		// muted starts false, so sounds play until it is set.
		if(!isMuted()) {
			sound.setRate(rate);
			sound.setVolume(volume);
			sound.play();
		}
	}

	public static boolean isMuted() {
		return getInstance().muted;
	}
}
