/*
 * Turns a scroll to the list's last row into a load request; the view's loading flag blocks repeat
 * requests.
 */
package com.obrevan.sweetyblock.upsorce;

import android.view.View;
import android.widget.AbsListView;

class EndlessScrollListener implements AbsListView.OnScrollListener {

    final EndlessListView listView;

    EndlessScrollListener(EndlessListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True once the last row is on screen: for example, first row 20 plus 10 visible reaches a
        // total of 30. An empty total never counts.
        boolean updated = (totalItemCount != 0) && ((firstVisibleItem + visibleItemCount) >= totalItemCount);

        if (!listView.loading && updated && (listView.loadMoreListener != null) && listView.loadMoreListener.canLoadMore()) {
            listView.loading = true;
            listView.progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
