/*
 * Shows the pause menu with four actions: resume, retry, options and back to menu. Each action has
 * two touch targets, a plain button and one ending in 3, and both run the same code. Resume sets
 * game.running, restores the pause button and restarts music if enabled. Retry launches a new
 * Game_BlockGalaxy and finishes the current one. Options and menu replace this dialog with
 * OptionsDialog or GoToMenuDialog. Those dialogs come back by constructing a new PauseDialog, so a
 * pause menu is never reused after it is dismissed.
 */
package com.obrevan.sweetyblock.scene2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

public class PauseDialog extends Dialog implements View.OnTouchListener {
	
	Game_BlockGalaxy game;
	
	ImageButton resumeButton;
	ImageButton retryButton;
	ImageButton optionsButton;
	ImageButton menuButton;

    ImageButton resumeButton3;
    ImageButton retryButton3;
    ImageButton optionsButton3;
    ImageButton menuButton3;
	
	RelativeLayout dialogLayout;

	// constructor
	public PauseDialog(Context context) {
		super(context);
		// The Context must be the Game_BlockGalaxy activity, because the handlers read its
		// pauseButton and change its running flag.
		this.game = (Game_BlockGalaxy) context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setContentView(R.layout.dialog_pause);
		
		dialogLayout = findViewById(R.id.dialog_pause);
		resumeButton = findViewById(R.id.button_resume);
		resumeButton.setOnTouchListener(this);
        resumeButton3 = findViewById(R.id.button_resume3);
        resumeButton3.setOnTouchListener(this);

		retryButton = findViewById(R.id.button_retry);
		retryButton.setOnTouchListener(this);
        retryButton3 = findViewById(R.id.button_retry3);
        retryButton3.setOnTouchListener(this);

		optionsButton = findViewById(R.id.button_options);
		optionsButton.setOnTouchListener(this);
        optionsButton3 = findViewById(R.id.button_options3);
        optionsButton3.setOnTouchListener(this);

		menuButton = findViewById(R.id.button_menu);
		menuButton.setOnTouchListener(this);
        menuButton3 = findViewById(R.id.button_menu3);
        menuButton3.setOnTouchListener(this);

		// Replaces the calling thread's StrictMode policy with one that permits every operation;
		// the setting outlives the dialog.
		if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		setCanceledOnTouchOutside(false);
        setCancelable(false);
          
        getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        LayoutScaler.scaleToScreen(dialogLayout, game); 
	
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int id = view.getId();
		switch (id) {
		case(R.id.button_resume):{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:{
				resumeButton.setBackgroundResource(R.drawable.resume1_down);
				break;
			}
			case MotionEvent.ACTION_UP:				
				resumeButton.setBackgroundResource(R.drawable.resume1);
                // game.running is set and the pause button image restored before the dialog
                // closes. Music restarts only if MenuScene.musicEnabled is set, so a muted player
                // stays muted.
                game.running = true;
                // The game's pause button is reset to its btn_pause image as play resumes.
                game.pauseButton.setBackgroundResource(R.drawable.btn_pause);

                if (MenuScene.getInstance().musicEnabled) {
                    MusicManager.getInstance().playMusic();
                }


                dismiss();
                break;
			}
			break;
		}
		case(R.id.button_resume3):{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:{
				// The button ending in 3 shows its press feedback on resumeButton, not on itself;
				// the retry, options and menu pairs do the same.
				resumeButton.setBackgroundResource(R.drawable.resume1_down);
				break;
			}
			case MotionEvent.ACTION_UP:				
				resumeButton.setBackgroundResource(R.drawable.resume1);
                game.running = true;
                game.pauseButton.setBackgroundResource(R.drawable.btn_pause);

                if (MenuScene.getInstance().musicEnabled) {
                    MusicManager.getInstance().playMusic();
                }


                dismiss();
				break;
			}
			break;
		}
		case (R.id.button_retry):{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				retryButton.setBackgroundResource(R.drawable.retry1_down);
				break;
			case MotionEvent.ACTION_UP:
				retryButton.setBackgroundResource(R.drawable.retry1);
				dismiss();
                // The intent is built from ResourceManager's activity and started from its
                // context, not from game. FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even
                // if that context is not an Activity.
                Intent intent = new Intent(ResourceManager.getActivity(), Game_BlockGalaxy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ResourceManager.getContext().startActivity(intent);
                // The current activity finishes only after the new one is started, so the fresh
                // game is what remains.
                game.finish();
				break;
			}
			break;
		}
		case (R.id.button_retry3):{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				retryButton.setBackgroundResource(R.drawable.retry1_down);
				break;
			case MotionEvent.ACTION_UP:
				retryButton.setBackgroundResource(R.drawable.retry1);
				// Same retry path as button_retry, with the image feedback on retryButton.
				dismiss();                                                                              
                Intent intent = new Intent(ResourceManager.getActivity(), Game_BlockGalaxy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ResourceManager.getContext().startActivity(intent);
                game.finish();
                break;
			}
			break;
		}
		case (R.id.button_options):{
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					optionsButton.setBackgroundResource(R.drawable.options1_down);
					break;
				case MotionEvent.ACTION_UP:
                    optionsButton.setBackgroundResource(R.drawable.options1);

                    dismiss();
                    // cancel() follows dismiss(). setCancelable(false) blocks only the back key,
                    // not this programmatic call.
                    cancel();
                    // OptionsDialog receives this activity as its Context, which its constructor
                    // casts to Game_BlockGalaxy.
                    new OptionsDialog(game).show();
                    break;
			}
			break;
		}
		case (R.id.button_options3):{
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					optionsButton.setBackgroundResource(R.drawable.options1_down);
					break;
				case MotionEvent.ACTION_UP:
					optionsButton.setBackgroundResource(R.drawable.options1);                           
                    dismiss();
                    cancel();					
                    new OptionsDialog(game).show();					
					break;
				}
				break;
		}
		case (R.id.button_menu):{
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menuButton.setBackgroundResource(R.drawable.menu1_down);
				break;
			case MotionEvent.ACTION_UP:
				menuButton.setBackgroundResource(R.drawable.menu1);
					dismiss();
					// Leaving for the menu goes through a confirmation. Its cancel path builds a
					// new PauseDialog rather than reshowing this one.
					new GoToMenuDialog(game).show();
					break;
				}
				break;
		}
		case (R.id.button_menu3):{
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					menuButton.setBackgroundResource(R.drawable.menu1_down);
					break;
				case MotionEvent.ACTION_UP:
					menuButton.setBackgroundResource(R.drawable.menu1);						
                    dismiss();					
                    new GoToMenuDialog(game).show();		
					break;				
				}
				break;
		}
		}
		// Returning false leaves the event unconsumed, so the pressed button's own touch handling
		// still runs.
		return false;
	}
}
