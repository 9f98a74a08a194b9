/*
 * Shows the round score with OK and Cancel, fills in a player name and email, and on OK posts the
 * stored high score to a score server. The constructor inflates the layout, takes the name and
 * email from saved settings, the Google account or random defaults, and turns off cancelling so
 * only the two buttons close the dialog. onTouch swaps the button images on press and release. On
 * release, both buttons dismiss the dialog, end the activity and change the music, and OK also
 * starts uploadScore on a new thread. The first upload with no saved maker id creates one and
 * saves it.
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
import android.widget.Toast;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;
import com.obrevan.sweetyblock.manager.MusicManager;
import com.obrevan.sweetyblock.manager.ResourceManager;
import com.obrevan.sweetyblock.menu.MenuScene;
import com.obrevan.sweetyblock.play_game.Game_BlockGalaxy;
import com.obrevan.sweetyblock.upsorce.GoogleAccountHelper;
import com.obrevan.sweetyblock.upsorce.ScoreLoader;
import com.obrevan.sweetyblock.upsorce.ServerUrls;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class ScoreDialog extends Dialog implements View.OnTouchListener {
	private Random random = new Random();
	public int playerNumber;
	RelativeLayout dialogLayout;
	ImageButton okButton;
	ImageButton cancelButton;
	TextView scoreView;
	Game_BlockGalaxy activity;
	/**
	 * Static, so it holds the name view of the most recently built dialog; uploadScore reads the
	 * name from it.
	 */
	static TextView nameView;
	public String email = "";
	/**
	 * Random id made in uploadScore when no maker setting exists, then saved under that key.
	 */
	public static int makerId;
	/**
	 * Holds the response of the last upload, and stays null until an upload returns.
	 */
	public HttpResponse uploadResponse;

	public ScoreDialog(Context context) {
		super(context);
		// The context must be a Game_BlockGalaxy, or the cast throws; its score fills scoreView.
		activity = (Game_BlockGalaxy) context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setBackgroundDrawableResource(R.drawable.bg_null);
		setContentView(R.layout.dialog_sorce);

		dialogLayout = findViewById(R.id.dialog_gameover);
		okButton = findViewById(R.id.button_ok);
		okButton.setOnTouchListener(this);
		cancelButton = findViewById(R.id.button_cancel);
		cancelButton.setOnTouchListener(this);
		scoreView = findViewById(R.id.textDiem);
		nameView = findViewById(R.id.textName);

		scoreView.setText(Integer.toString(activity.score));
		// Extra top padding is added only when the display is exactly 800 pixels wide.
		if (Game_BlockGalaxy.display.getWidth() == 800) {
			scoreView.setPadding(0, 40, 0, 0);
			okButton.setPadding(0, 20, 0, 0);
		}

		// A value from 0 to 9999, used in default names such as Player42 and in the default email.
		playerNumber = random.nextInt(10000);
		if (Build.VERSION.SDK_INT > 9) {
			// permitAll lifts the thread checks for this thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		// A positive maker setting selects the name and email held by ScoreLoader.
		if (GalaxyGameActivity.getIntSetting("maker") > 0) {
			nameView.setText(ScoreLoader.myName);
			email = ScoreLoader.myEmail;
		} else {
			// When a Google account exists, its name becomes the email and the player name is
			// Player plus the random number.
			if (GoogleAccountHelper.getGoogleAccountName(ResourceManager
					.getContext()) != null) {
				nameView.setText("Player" + playerNumber);
				email = GoogleAccountHelper
						.getGoogleAccountName(ResourceManager.getContext());
			} else {
				// email is still empty at this point. So if the layout gave no name text, both
				// defaults are set; otherwise only whichever value is empty gets a default.
				if (nameView.getText().toString().equals("")
						&& email.equals("")) {
					nameView.setText("Player" + playerNumber);
					email = "user" + playerNumber + "@gmail.com";
				} else {
					if (nameView.getText().toString().equals("")) {
						nameView.setText("Player" + playerNumber);
					}
					if (email.equals("")) {
						email = "user" + playerNumber + "@gmail.com";
					}
				}
			}
		}

		// Back presses and touches outside the dialog do not close it; only the two buttons do.
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);

		getWindow().getAttributes().windowAnimations = R.style.Animations_SmileWindow;
		LayoutScaler.scaleToScreen(dialogLayout, activity);
	}

	/**
	 * Sends the stored high score, not the round score shown in scoreView. The request blocks the
	 * calling thread until a response arrives or an IOException is thrown, so OK runs it on a thread
	 * of its own. A response with an error status counts as a failure: a toast is shown on the UI
	 * thread and the dialog is dismissed. The client's connections are closed either way.
	 */
	public void uploadScore() {
		HttpClient client = new DefaultHttpClient();
		HttpPost post = new HttpPost(ServerUrls.scoreUrl);
		// Stays 0 if an exception is thrown before the setting is read.
		int sc = 0;
		try {

			List<NameValuePair> data = new ArrayList<NameValuePair>(2);
			data.add(new BasicNameValuePair("partner_id", ServerUrls.version));
			data.add(new BasicNameValuePair("game_id", ServerUrls.gameId));
			// The value read from the level.highscore. setting is what gets sent, not
			// activity.score.
			sc = GalaxyGameActivity.getIntSetting("level.highscore.");
			data.add(new BasicNameValuePair("score", String.valueOf(sc)));
			data.add(new BasicNameValuePair("name", nameView.getText()
					.toString()));
			// An existing maker id is sent again. Otherwise a new one from 0 to 999,999,999 is
			// sent and saved, so later uploads carry the same mark.
			if (GalaxyGameActivity.getIntSetting("maker") > 0) {
				data.add(new BasicNameValuePair("mark", String
						.valueOf(GalaxyGameActivity.getIntSetting("maker"))));
			} else {
				makerId = random.nextInt(1000000000);
				data.add(new BasicNameValuePair("mark", String.valueOf(makerId)));
				GalaxyGameActivity.putIntSetting("maker", makerId);
			}
			data.add(new BasicNameValuePair("email", email));
			// Form-encodes the pairs as the POST body. The UnsupportedEncodingException this can
			// throw is an IOException, so it also lands in the catch.
			post.setEntity(new UrlEncodedFormEntity(data));
			uploadResponse = client.execute(post);
			int status = uploadResponse.getStatusLine().getStatusCode();
			// Any status of 300 or more is thrown as HttpResponseException, which is an
			// IOException. So a 404, for example, takes the failure path with its toast.
			if (status >= 300) {
				throw new HttpResponseException(status, "score upload refused");
			}
			// The toast goes through runOnUiThread because this method runs on the upload thread.
			activity.runOnUiThread(() -> Toast.makeText(ResourceManager.getContext(),
					"Upload Sorce Successfully", Toast.LENGTH_SHORT).show());
		} catch (IOException e) {
			activity.runOnUiThread(() -> Toast.makeText(ResourceManager.getContext(),
					"Upload fail ,Please connection internet",
					Toast.LENGTH_SHORT).show());
			dismiss();
			e.printStackTrace();
		} finally {
			// Runs on success and on failure, so the client's connections are always closed.
			client.getConnectionManager().shutdown();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only DOWN and UP are handled; any other action leaves the button image as it is.
		switch (view.getId()) {
		case R.id.button_ok:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				okButton.setBackgroundResource(R.drawable.btn_isok_down);
				break;
			case MotionEvent.ACTION_UP:
				okButton.setBackgroundResource(R.drawable.btn_isok);
				// OK dismisses and starts the upload on a thread of its own, so the music changes
				// and the activity ends without waiting for the server.
				dismiss();
				new Thread(this::uploadScore).start();
				MusicManager.getInstance().pauseMusic();
				MusicManager.getInstance().pauseClearEffect();
				MusicManager.getInstance().pauseRotateEffect();
				// Alt music resumes only when musicEnabled is set in the menu package's MenuScene.
				if (MenuScene.getInstance().musicEnabled)
					MusicManager.getInstance().playAltMusic();
				activity.finish();
				break;
			}
			break;
		case R.id.button_cancel:
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				cancelButton.setBackgroundResource(R.drawable.btn_cancel_down);
				break;
			case MotionEvent.ACTION_UP:
				cancelButton.setBackgroundResource(R.drawable.btn_cancel);
				// Cancel ends the activity before changing the music, and nothing is uploaded.
				dismiss();
				activity.finish();
				MusicManager.getInstance().pauseMusic();
				MusicManager.getInstance().pauseClearEffect();
				MusicManager.getInstance().pauseRotateEffect();
				if (MenuScene.getInstance().musicEnabled)
					MusicManager.getInstance().playAltMusic();
				break;
			}
			break;
		}
		// Returning false leaves the event to the button's own touch handling.
		return false;
	}
}
