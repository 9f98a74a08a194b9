/*
 * Adapter that turns score maps into list rows. It keeps the list passed in and grows it through
 * addItems, which notifies the view only when something was added. getView inflates a fresh row on
 * each call and fills in name, grouped score, email and rank.
 */
package com.obrevan.sweetyblock.upsorce;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obrevan.sweetyblock.R;
import com.obrevan.sweetyblock.game_block.GalaxyGameActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class ScoreAdapter extends BaseAdapter {
	private Activity     activity;
	private ArrayList    items;
	private LayoutInflater inflater;
	private NumberFormat scoreFormat;

	public ScoreAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Groups digits in the default locale; for example, 1234567 shows as 1,234,567 in English
		// locales.
		scoreFormat = new DecimalFormat("###,###,###");
	}

	/**
	 * Null or empty input is ignored and causes no redraw; a null kept list is replaced by a new
	 * one first.
	 */
	public void addItems(ArrayList items) {
		if (items != null && items.size() > 0) {
			if (this.items == null) {
				this.items = new ArrayList();
			}
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = inflater.inflate(R.layout.hightsorcelistview, null);
		TextView name = vi.findViewById(R.id.playername);
		TextView score = vi.findViewById(R.id.playerscore);
		TextView order = vi.findViewById(R.id.playerOrder);
		TextView playerEmail = vi.findViewById(R.id.playerEmail);
		name.setTypeface(GalaxyGameActivity.typeface);
		score.setTypeface(GalaxyGameActivity.typeface);
		order.setTypeface(GalaxyGameActivity.typeface);
		playerEmail.setTypeface(GalaxyGameActivity.typeface);
		HashMap item = (HashMap) items.get(position);
		name.setText((CharSequence) item.get("name"));
		// The score must be a numeric string within int range, or parseInt throws here.
		int scoreValue = Integer.parseInt((String) item.get("score"));
		score.setText(scoreFormat.format(scoreValue));

		String email = (String) item.get("email");

		// Entries without an @ hide the email field rather than show the raw value.
		if (email.indexOf("@") == -1) {
			playerEmail.setVisibility(TextView.GONE);
		} else {
			playerEmail.setText((CharSequence) item.get("email"));
		}
		order.setText(String.valueOf(position + 1));
		// Ranks 1 to 3 (positions 0 to 2) replace their number with a medal background; position 3
		// keeps the text 4.
		if (order.getText().toString().equals("1") && (position == 0)) {
			order.setText("");
			order.setBackgroundResource(R.drawable.medal1);
		}
		if (order.getText().toString().equals("2") && (position == 1)) {
			order.setText("");
			order.setBackgroundResource(R.drawable.medal2);
		}
		if (order.getText().toString().equals("3") && (position == 2)) {
			order.setText("");
			order.setBackgroundResource(R.drawable.medal3);
		}
		return vi;
	}

}
