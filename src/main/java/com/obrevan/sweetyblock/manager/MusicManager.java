/*
 * Wraps four Android MediaPlayer instances built from raw resources: two looping background tracks
 * gated by musicEnabled and two one-shot effects gated by soundEnabled. loadPlayers must run
 * before any play or pause method, because those methods use the players directly. Each pause
 * method checks isPlaying first, so it does nothing when that player is idle.
 */
package com.obrevan.sweetyblock.manager;

import android.media.MediaPlayer;
import android.util.Log;

import com.obrevan.sweetyblock.R;

public class MusicManager {
	private static final MusicManager	instance		= new MusicManager();
	private MediaPlayer					clearPlayer;
	private MediaPlayer					musicPlayer;
	private MediaPlayer					rotatePlayer;
	private MediaPlayer					altMusicPlayer;
	public boolean						soundEnabled	= true;
	public boolean						musicEnabled	= true;

	public static MusicManager getInstance() {
		return instance;
	}

	/**
	 * Reads the context stored by ResourceManager.init, so init must come first. Each call
	 * releases and replaces all four players.
	 */
	public void loadPlayers() {
		// Only clearPlayer is tested because all four players are assigned together below, so
		// either all are set or none are.
		if (clearPlayer != null) {
			clearPlayer.release();
			rotatePlayer.release();
			musicPlayer.release();
			altMusicPlayer.release();
		}
		clearPlayer = MediaPlayer.create(ResourceManager.getContext(),
				R.raw.no);
		rotatePlayer = MediaPlayer.create(
				ResourceManager.getContext(), R.raw.xoay);
		musicPlayer = MediaPlayer.create(ResourceManager.getContext(),
				R.raw.nhacnen);
		altMusicPlayer = MediaPlayer.create(ResourceManager.getContext(),
				R.raw.nhacnen1);
	}

	public void playMusic() {
		Log.e("Play nhac nen", "Gia tri isSound: " + soundEnabled);
		if(musicEnabled) {
			// Looping makes the track repeat after it reaches its end, and start after pauseMusic
			// resumes from the paused position.
			musicPlayer.setLooping(true);
			musicPlayer.start();
		}
	}

	public void playAltMusic() {
		Log.e("Play nhac nen", "Gia tri isSound: " + soundEnabled);
		if(musicEnabled) {
			altMusicPlayer.setLooping(true);
			altMusicPlayer.start();
		}
	}

	public void pauseMusic() {
		if(musicPlayer.isPlaying()) {
			musicPlayer.pause();
		}
	}

	public void pauseAltMusic() {
		if(altMusicPlayer.isPlaying()) {
			altMusicPlayer.pause();
		}
	}

	public void playClearEffect() {
		Log.e("Play nhac nen", "Gia tri isSound: " + soundEnabled);
		// Effects depend on soundEnabled, independent of musicEnabled. This is MusicManager's own
		// flag; the toggles set MenuScene's flags instead.
		if(soundEnabled) {
			clearPlayer.start();
		}
	}

	public void pauseClearEffect() {
		if(clearPlayer.isPlaying()) {
			clearPlayer.pause();
		}
	}

	public void playRotateEffect() {
		Log.e("Play nhac nen", "Gia tri isSound: " + soundEnabled);
		if(soundEnabled) {
			// Gated by soundEnabled alone, the same as the clear effect.
			rotatePlayer.start();
		}
	}

	public void pauseRotateEffect() {
		if(rotatePlayer.isPlaying()) {
			rotatePlayer.pause();
		}
	}
}
