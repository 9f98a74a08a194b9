/*
 * Finds the player's own entry on the server. When the stored "maker" setting is above zero,
 * findMyScore fetches and parses page 1 on the calling thread. For each entry whose mark equals
 * that setting, it copies score, email and name into the static fields. If several entries match,
 * the last one wins; if none match, the statics keep their earlier values.
 */
package com.obrevan.sweetyblock.upsorce;

import android.util.Log;

import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ScoreLoader {
	EndlessListView listView = null;
	ScoreAdapter    adapter  = null;
	NodeList        items    = null;
	private String  url;
	XmlFetcher      parser;
	Document        document;
	ArrayList       scores;
	HashMap         item;
	public static String  myName;
	public static String  myEmail;
	public static int     myScore;
	int             page;
	private boolean found;
	int             totalCount;
	String          response;
	Element         element;

	// Looks up the first score page for the entry whose mark matches the stored "maker" value
	public void findMyScore() {
		if (GalaxyGameActivity.getIntSetting("maker") > 0) {
			totalCount = 0;
			page = 0;
			// Only page 1 is read, so an entry beyond the first page is never matched.
			page = page + 1;
			url = ServerUrls.pageUrl + String.valueOf(page);
			parser = new XmlFetcher();
			scores = new ArrayList();
			response = parser.fetch(url);
			document = parser.parse(response);
			items = document.getElementsByTagName("items");
			Element results = (Element) document.getElementsByTagName("results").item(0);
			totalCount = Integer.parseInt(results.getAttribute("count"));
			Log.e("nl", String.valueOf(items.getLength()));
			for (int i = 0; i < items.getLength(); i++) {
				item = new HashMap();
				element = (Element) items.item(i);
				item.put("id", parser.getValue(element, "id"));
				item.put("name", parser.getValue(element, "name"));
				item.put("score", parser.getValue(element, "score"));
				item.put("email", parser.getValue(element, "email"));
				item.put("mark", parser.getValue(element, "mark"));
				Log.v("mark", (String) item.get("mark"));
				scores.add(item);
				Log.v("mark", (String) item.get("mark"));
				Log.v("mark_referren", String.valueOf(GalaxyGameActivity.getIntSetting("maker")));

				// Mark must parse as an int; a non-numeric mark throws out of findMyScore, since
				// nothing here catches it.
				if (Integer.parseInt((String) item.get("mark")) == GalaxyGameActivity.getIntSetting("maker")) {
					myScore = Integer.parseInt((String) item.get("score"));
					myEmail = (String) item.get("email");
					myName = (String) item.get("name");
					found = false;

				} else if (found) {
					myScore = 0;
				}

			}

		}

	}
}
