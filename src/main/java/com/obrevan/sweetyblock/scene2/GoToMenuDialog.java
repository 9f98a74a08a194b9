/*
 * Asks the player to confirm leaving the game for the menu. OK ends the session like a game over:
 * it stops the game loop flag, pauses the game audio, finishes the activity and possibly starts
 * the alt music. Cancel closes this dialog and opens a new PauseDialog, so the player lands back
 * on the pause menu. The layout is scaled to screen width by LayoutScaler, as in the other
 * dialogs.
 */
package com.obrevan.sweetyblock.scene2;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

public class GoToMenuDialog extends Dialog implements View.OnTouchListener {

	Game_BlockGalaxy game;
	
	ImageButton okButton;
	ImageButton cancelButton;
	RelativeLayout dialogLayout;
	
	// constructor
	public GoToMenuDialog(Context context) {
		super(context);
		// The Context must be the Game_BlockGalaxy activity, since the handlers read and change
		// its running flag and finish it.
		this.game = (Game_BlockGalaxy) context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setContentView(R.layout.dialog_gotomenu);
		
		dialogLayout = findViewById(R.id.dialog_gotomenu);
		
		okButton = findViewById(R.id.button_ok);
		okButton.setOnTouchListener(this);
		
		cancelButton = findViewById(R.id.button_cancel);
		cancelButton.setOnTouchListener(this);
		
		
		
		// Replaces the calling thread's StrictMode policy with one that permits every operation,
		// and this lasts beyond the dialog's lifetime.
		if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		// Neither the back key nor an outside tap can close the dialog, so it is left only by
		// releasing one of its two buttons.
		setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        LayoutScaler.scaleToScreen(dialogLayout, game); 
	
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int id = view.getId();
		switch (id){
		case(R.id.button_ok):{
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				okButton.setBackgroundResource(R.drawable.btn_isok_down);
				break;
			case MotionEvent.ACTION_UP:
				okButton.setBackgroundResource(R.drawable.btn_isok);
	            // dismiss() runs first, so the dialog is closed before its owning activity
	            // finishes a few steps later.
	            dismiss();
                game.running = false;
                // Game audio is paused before the activity finishes. The alt music then starts
                // only if MenuScene.musicEnabled is set.
                MusicManager.getInstance().pauseMusic();
                MusicManager.getInstance().pauseClearEffect();
                MusicManager.getInstance().pauseRotateEffect();
                game.finish();
                if (MenuScene.getInstance().musicEnabled) {
                    MusicManager.getInstance().playAltMusic();
                }
                break;
			}
			break;
		}
		case(R.id.button_cancel):{
			switch(event.getAction()){
			case MotionEvent.ACTION_DOWN:
				cancelButton.setBackgroundResource(R.drawable.btn_cancel_down);
				break;
			case MotionEvent.ACTION_UP:
				cancelButton.setBackgroundResource(R.drawable.btn_cancel);
				dismiss();
				// A fresh PauseDialog is built and shown, and game.running is left untouched, so
				// the game stays paused.
				new PauseDialog(game).show();
				break;
			}
			break;
		}
		}
		
		return false;
	}

}
