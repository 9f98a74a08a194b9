/*
 * Activity that shows the online high-score list one page at a time. onCreate puts an empty
 * ScoreAdapter on the EndlessListView and attaches LoadMoreHandler only when a network is present,
 * so scrolling to the end calls loadPage. Each LoadScoresTask reads and writes this activity's
 * fields (page, pageUrl, hasMore, totalCount, progressDialog) and appends rows to the adapter. The
 * back key and the close button both finish the screen and switch to the menu scene.
 */
package com.obrevan.sweetyblock.upsorce;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.manager.SceneManager;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HightScore extends Activity {
	EndlessListView  listView      = null;
	ScoreAdapter     adapter       = null;
	NodeList         items         = null;
	String           pageUrl;
	XmlFetcher       xmlParser;
	Document         document;
	ArrayList        scores;
	HashMap          item;
	Element          element;
	int              page;
	int              totalCount;
	boolean          hasMore;
	String           response;
	ProgressDialog   progressDialog;
	private LoadMoreListener loadMoreCallback = new LoadMoreHandler(this);

	public NumberFormat scoreFormat;

	/**
	 * Starts one page fetch. The Void array is passed as the whole varargs array, which is why
	 * LoadScoresTask can cast its params back to Void[].
	 */
	final void loadPage() {
		new LoadScoresTask(this).execute(new Void[]{null});

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hightsorce);
		page = 0;
		totalCount = 0;
		// This value is replaced before any fetch, because LoadScoresTask increments page first;
		// the first request is for page 1.
		pageUrl = ServerUrls.pageUrl + String.valueOf(page);
		xmlParser = new XmlFetcher();
		hasMore = true;
		listView = findViewById(R.id.endlessListView);
		// The adapter keeps this list and grows it; each task's page list is appended to it, not
		// assigned in its place.
		ArrayList scores = new ArrayList();
		adapter = new ScoreAdapter(this, scores);
		listView.setAdapter(adapter);
		scoreFormat = new DecimalFormat("$###,###,###");
		// Without a network the load listener is never set, so no page is fetched; the screen
		// closes and returns to the menu scene.
		if (GalaxyGameActivity.isNetworkConnected(getApplicationContext())) {
			listView.setOnLoadMoreListener(loadMoreCallback);
			closeButton = findViewById(R.id.close_but);
			closeButton.setOnClickListener(new CloseClickListener(this));
		} else {
			Toast.makeText(getApplicationContext(), "Connect, please!", Toast.LENGTH_LONG).show();
			finish();
			SceneManager.getInstance().switchToMenu();
		}
	}

	private Button closeButton;

	@Override
	public boolean onKeyDown(int keycode, KeyEvent e) {
		switch (keycode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			SceneManager.getInstance().switchToMenu();
			break;
		}
		return super.onKeyDown(keycode, e);
	}

}
