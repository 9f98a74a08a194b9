/*
 * Fetches and shows one score page. onPreExecute runs on the UI thread, shows a non-cancelable
 * dialog, increments page and rebuilds pageUrl. doInBackground downloads and parses the XML into
 * maps keyed id, name, score and email. onPostExecute dismisses the dialog, appends the rows,
 * clears the list's loading flag and recomputes hasMore.
 */
package com.obrevan.sweetyblock.upsorce;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.obrevan.sweetyblock.manager.SceneManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;

class LoadScoresTask extends AsyncTask {
	final HightScore activity;

	LoadScoresTask(HightScore activity) {
		this.activity = activity;
	}

	protected ArrayList fetchScores(Void... arg0) {
		activity.scores = new ArrayList();
		try {
			Log.e("url", activity.pageUrl);
			activity.response = activity.xmlParser.fetch(activity.pageUrl);
			activity.document = activity.xmlParser.parse(activity.response);
			activity.items = activity.document.getElementsByTagName("items");
			Element results = (Element) activity.document.getElementsByTagName("results").item(0);
			// The page count depends on this total. A missing results element or a non-numeric
			// count ends up in the catch.
			activity.totalCount = Integer.parseInt(results.getAttribute("count"));
			Log.e("nl", String.valueOf(activity.items.getLength()));
			for (int i = 0; i < activity.items.getLength(); i++) {
				activity.item = new HashMap();
				activity.element = (Element) activity.items.item(i);
				activity.item.put("id", activity.xmlParser.getValue(activity.element, "id"));
				activity.item.put("name", activity.xmlParser.getValue(activity.element, "name"));
				activity.item.put("score", activity.xmlParser.getValue(activity.element, "score"));
				activity.item.put("email", activity.xmlParser.getValue(activity.element, "email"));
				activity.scores.add(activity.item);
			}

		} catch (Exception e) {
			// Any failure closes the screen and returns to the menu; rows parsed before the error
			// are still returned and shown.
			activity.finish();
			SceneManager.getInstance().switchToMenu();
		}
		return activity.scores;
	}

	/**
	 * Worked case: a count of 65 gives 65 / 30 + 1 = 3 pages, so hasMore stays true after pages 1
	 * and 2 and turns false after page 3. A count of 60 gives exactly 2 pages.
	 */
	protected void showScores(ArrayList pageScores) {
		activity.progressDialog.dismiss();
		activity.adapter.addItems(pageScores);
		activity.listView.finishLoading();
		// More pages remain while the current page is below the page count (30 entries per page)
		activity.hasMore = activity.page < (activity.totalCount % 30 == 0 ? activity.totalCount / 30 : activity.totalCount / 30 + 1);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return fetchScores((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showScores((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("waiting...");
		activity.progressDialog.setIndeterminate(true);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
		activity.page++;
		Log.e("current page:", "" + activity.page);
		activity.pageUrl = ServerUrls.pageUrl + String.valueOf(activity.page);
	}
}
