/*
 * Shows a modal game-over panel with the current score and a single OK button that ends the play
 * session. The constructor inflates the layout, reads the score once, and scales the panel to the
 * screen width through LayoutScaler. onTouch swaps the button image on press. On release it closes
 * the dialog, clears game.running, finishes the activity and hands audio over from the game tracks
 * to the alt music.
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
import android.widget.TextView;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;

import java.util.Random;

public class GameOverDialog extends Dialog implements View.OnTouchListener {

	Game_BlockGalaxy game;
    private Random random = new Random();

	ImageButton okButton;
	RelativeLayout dialogLayout;
	TextView scoreText;
    public String message = "";
	
	// constructor
	public GameOverDialog(Context context) {
		super(context);
		// The cast requires the Context to be the Game_BlockGalaxy activity; any other Context
		// throws ClassCastException here.
		this.game = (Game_BlockGalaxy) context;
		// requestWindowFeature must run before setContentView, or Android rejects the title
		// removal.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setContentView(R.layout.dialog_gameover);
		
		dialogLayout = findViewById(R.id.dialog_gameover);
		okButton = findViewById(R.id.button_ok);
		okButton.setOnTouchListener(this);
		scoreText = findViewById(R.id.textDiem);
		
		// The score is copied once at construction, so later changes to game.score do not refresh
		// the text.
		scoreText.setText(Integer.toString(game.score));
		        
        if (Build.VERSION.SDK_INT > 9) {
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		setCanceledOnTouchOutside(false);
        setCancelable(false);
        
        getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
        
        // The panel width becomes screen width / 480 × layout width, and the height follows the
        // same ratio; e.g. a 400-pixel layout on a 960-pixel screen becomes 800 wide.
        LayoutScaler.scaleToScreen(dialogLayout, game); 
		
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int id = view.getId();
		switch (id) {
		case (R.id.button_ok): {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				okButton.setBackgroundResource(R.drawable.btn_isok_down);
				break;
			case MotionEvent.ACTION_UP:
				okButton.setBackgroundResource(R.drawable.btn_isok);
                dismiss();
                game.running = false;

                game.finish();

                MusicManager.getInstance().pauseMusic();
                MusicManager.getInstance().pauseClearEffect();
                MusicManager.getInstance().pauseRotateEffect();

                // All game audio is paused first. The alt music starts only while
                // MenuScene.musicEnabled is set, so a muted player stays muted.
                if (MenuScene.getInstance().musicEnabled) {
                    MusicManager.getInstance().playAltMusic();
                }

				break;
			}
			break;
		}

		}
		// Returning false leaves the event unconsumed, so the button's own touch handling still
		// runs after this listener.
		return false;
	}

}
