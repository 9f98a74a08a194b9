/*
 * Lets the player toggle music and sound during a paused game and returns to the pause menu on OK.
 * The constructor seeds the check images and the local flags from MenuScene's checked flags. Each
 * setting has two touch targets, a label button and a check-box button ending in 3, and both run
 * identical toggle code. A toggle on ACTION_UP writes straight through to MenuScene: musicEnabled
 * and musicChecked, soundEnabled and soundChecked, and the tickers when gameStarted is set. Music
 * toggles also start or pause the music via MusicManager, so every change takes effect at once and
 * OK has nothing left to save.
 */
package com.obrevan.sweetyblock.scene2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

public class OptionsDialog extends Dialog implements View.OnTouchListener{

	Game_BlockGalaxy game;
	
	ImageButton musicButton;
	ImageButton musicButton3;
	ImageButton soundButton;
	ImageButton soundButton3;
	ImageButton okButton;
	
	RelativeLayout dialogLayout;
	
	/**
	 * These mirror MenuScene.musicChecked and soundChecked. They are set from those fields in the
	 * constructor and flipped on each ACTION_UP.
	 */
	boolean musicEnabled;
	/**
	 * Starts true, but the constructor always overwrites it from MenuScene.soundChecked.
	 */
	boolean soundEnabled = true;
	
	// constructor
	public OptionsDialog(Context context) {
		super(context);
		// The Context must be the Game_BlockGalaxy activity; OK passes it on to a new PauseDialog,
		// whose constructor makes the same cast.
		this.game = (Game_BlockGalaxy) context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setContentView(R.layout.dialog_options);
		
		dialogLayout = findViewById(R.id.dialog_options);
		musicButton = findViewById(R.id.button_music);
		musicButton.setOnTouchListener(this);
		
		musicButton3 = findViewById(R.id.button_music3);
		musicButton3.setOnTouchListener(this);
		
		soundButton = findViewById(R.id.button_sound);
		soundButton.setOnTouchListener(this);
		
		soundButton3 = findViewById(R.id.button_sound3);
		soundButton3.setOnTouchListener(this);
		
		okButton = findViewById(R.id.button_ok);
		okButton.setOnTouchListener(this);
		
		// The local flags are seeded from MenuScene's checked flags, not from its enabled flags,
		// so the dialog opens showing the stored check state.
		if (MenuScene.getInstance().musicChecked){
			musicButton3.setBackgroundResource(R.drawable.check);
			musicEnabled = true;
		}		
		else{
			musicButton3.setBackgroundResource(R.drawable.uncheck);
			musicEnabled = false;
		}
		
		if(MenuScene.getInstance().soundChecked){
			soundButton3.setBackgroundResource(R.drawable.check);
			soundEnabled = true;
		}
		else{
			soundButton3.setBackgroundResource(R.drawable.uncheck);
			soundEnabled = false;
		}
		
		// Replaces the calling thread's StrictMode policy with one that permits every operation,
		// for the whole thread and not just this dialog.
		if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		// Back key and outside taps are ignored, so OK is the only way out of the dialog.
		setCanceledOnTouchOutside(false);
        setCancelable(false);
          
        getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        LayoutScaler.scaleToScreen(dialogLayout, game); 
	
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Dispatch is by view id. ACTION_DOWN cases only give visual feedback, and every state
		// change happens on ACTION_UP.
		int id = view.getId();
		switch (id) {
		case (R.id.button_ok): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				okButton.setBackgroundResource(R.drawable.btn_isok_down);
				break;
			}
			case MotionEvent.ACTION_UP: {
				okButton.setBackgroundResource(R.drawable.btn_isok);
				dismiss();
				// OK returns to the pause menu with a new PauseDialog. Settings were already
				// applied on each toggle, so nothing is written here.
				new PauseDialog(game).show();
				break;
			}
			}
			break;
		}
		case (R.id.button_music): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				// The animation is loaded on every press and always plays on the check image
				// musicButton3, whichever music button was pressed.
				Animation scaleButtonUp = AnimationUtils.loadAnimation(game,
						R.anim.scale_button_up);
				musicButton3.startAnimation(scaleButtonUp);
				break;
			}
			case MotionEvent.ACTION_UP: {
				// Turning music off also clears MenuScene.musicEnabled. PauseDialog and
				// GameOverDialog check that flag before starting music, so this toggle governs
				// them too.
				if (musicEnabled) {
					musicButton3.setBackgroundResource(R.drawable.uncheck);
					musicEnabled = false;

                    MenuScene.getInstance().musicEnabled = false;

                    // musicTicker is touched only while gameStarted. musicChecked gets the same
                    // value in both branches.
                    if (MenuScene.getInstance().gameStarted){
                        // setOn receives the inverse of the new music state: true here while
                        // muting, false in the unmute branch.
                        MenuScene.getInstance().musicTicker.setOn(true);
                        MenuScene.getInstance().musicChecked = false;

                    }else {
                        MenuScene.getInstance().musicChecked = false;
                    }

                    // Only the music track is paused here; the clear and rotate effects that the
                    // end-of-game dialogs pause are left alone.
                    MusicManager.getInstance().pauseMusic();


				} else {
					musicButton3.setBackgroundResource(R.drawable.check);
					musicEnabled = true;
					// Music starts before MenuScene.musicEnabled is set true. From then on,
					// PauseDialog's resume also restarts the music.
					MusicManager.getInstance().playMusic();

                    MenuScene.getInstance().musicEnabled = true;

					if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().musicTicker.setOn(false);
                        MenuScene.getInstance().musicChecked = true;
                    }else {
                        MenuScene.getInstance().musicChecked = true;
                    }

				}

				break;
			}
			}
			break;
		}
		// Repeats the button_music handling step for step, so tapping the check box or its label
		// toggles the same state.
		case (R.id.button_music3): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Animation scaleButtonUp = AnimationUtils.loadAnimation(game,
						R.anim.scale_button_up);
				musicButton3.startAnimation(scaleButtonUp);
				break;
			}
			case MotionEvent.ACTION_UP: {
				// The branch depends only on the local musicEnabled flag, so each release flips
				// the setting once; two quick taps restore it.
				if (musicEnabled) {
					musicButton3.setBackgroundResource(R.drawable.uncheck);
					musicEnabled = false;

                    MenuScene.getInstance().musicEnabled = false;

                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().musicTicker.setOn(true);
                        MenuScene.getInstance().musicChecked = false;
                    }else {
                        MenuScene.getInstance().musicChecked = false;
                    }

                    MusicManager.getInstance().pauseMusic();


				} else {
					musicButton3.setBackgroundResource(R.drawable.check);
					musicEnabled = true;

					MusicManager.getInstance().playMusic();

                    MenuScene.getInstance().musicEnabled = true;

                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().musicTicker.setOn(false);
                        MenuScene.getInstance().musicChecked = true;
                    }else {
                        MenuScene.getInstance().musicChecked = true;
                    }

				}

				break;
			}
			}
			break;
		}
		// Sound toggles call nothing in MusicManager. The change acts only through MenuScene's
		// sound flags and, during a started game, soundTicker.
		case (R.id.button_sound): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Animation scaleButtonUp = AnimationUtils.loadAnimation(game,
						R.anim.scale_button_up);
				soundButton3.startAnimation(scaleButtonUp);
				break;
			}
			case MotionEvent.ACTION_UP: {
				// Mutes or unmutes soundTicker only while gameStarted. soundChecked and
				// soundEnabled always take the new value.
				if (soundEnabled) {
					soundButton3.setBackgroundResource(R.drawable.uncheck);
					soundEnabled = false;
                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().soundTicker.setOn(true);
                        MenuScene.getInstance().soundChecked = false;
                    }else {
                        MenuScene.getInstance().soundChecked = false;
                    }
                    MenuScene.getInstance().soundEnabled = false;
				} else {
					soundButton3.setBackgroundResource(R.drawable.check);
					soundEnabled = true;
                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().soundTicker.setOn(false);
                        MenuScene.getInstance().soundChecked = true;
                    }else {
                        MenuScene.getInstance().soundChecked = true;
                    }
                    MenuScene.getInstance().soundEnabled = true;
				}
				break;
			}
			}
			break;
		}
		// Mirrors button_sound so the check box and its label behave alike.
		case (R.id.button_sound3): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Animation scaleButtonUp = AnimationUtils.loadAnimation(game,
						R.anim.scale_button_up);
				soundButton3.startAnimation(scaleButtonUp);
				break;
			}
			case MotionEvent.ACTION_UP: {
				if (soundEnabled) {
					soundButton3.setBackgroundResource(R.drawable.uncheck);
					soundEnabled = false;
                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().soundTicker.setOn(true);
                        MenuScene.getInstance().soundChecked = false;
                    }else {
                        MenuScene.getInstance().soundChecked = false;
                    }
                    MenuScene.getInstance().soundEnabled = false;
				} else {
					soundButton3.setBackgroundResource(R.drawable.check);
					soundEnabled = true;
                    if (MenuScene.getInstance().gameStarted){
                        MenuScene.getInstance().soundTicker.setOn(false);
                        MenuScene.getInstance().soundChecked = true;
                    }else {
                        MenuScene.getInstance().soundChecked = true;
                    }
                    MenuScene.getInstance().soundEnabled = true;
				}
				break;
			}
			}
			break;
		}

		}
		// Returning false leaves each event unconsumed, so the buttons' own touch handling also
		// runs.
		return false;
	}

}
