/*
 * A ListView that asks for the next page when it is scrolled to its end. Each constructor runs
 * init, which adds a footer holding a hidden small spinner and installs an EndlessScrollListener.
 * That listener reads and sets the loading flag and shows the spinner here, and finishLoading
 * clears both once a page has been handled.
 */
package com.obrevan.sweetyblock.upsorce;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

public class EndlessListView extends ListView {
	/**
	 * Package-visible so EndlessScrollListener can read and set them; loading stays true from a
	 * load request until finishLoading runs.
	 */
	LoadMoreListener loadMoreListener;
	boolean         loading;
	ProgressBar     progressBar;

	public EndlessListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EndlessListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EndlessListView(Context context) {
		super(context);
		init();
	}

	private void init() {
		loading = false;
		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall);

		LinearLayout.LayoutParams progresLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		progressBar.setLayoutParams(progresLayoutParams);
		progressBar.setPadding(6, 6, 6, 6);
		progressBar.setVisibility(View.GONE);

		// Footer holding the progress bar shown while the next page loads
		LinearLayout layout = new LinearLayout(getContext());
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(layoutParams);
		layout.addView(progressBar);

		this.addFooterView(layout);
		super.setOnScrollListener(new EndlessScrollListener(this));

	}

	/**
	 * Must be called after each page is handled, or the scroll listener will never request another
	 * page.
	 */
	public void finishLoading() {
		loading = false;
		progressBar.setVisibility(View.GONE);
	}

	public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}
}
