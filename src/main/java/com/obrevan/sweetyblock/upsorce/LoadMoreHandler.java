/*
 * Links the list to the activity: while more pages remain, it starts a load and reports true.
 */
package com.obrevan.sweetyblock.upsorce;

class LoadMoreHandler implements LoadMoreListener {
    final HightScore activity;

    LoadMoreHandler(HightScore activity) {
        this.activity = activity;
    }

    @Override
    public boolean canLoadMore() {
        if (activity.hasMore) {
            activity.loadPage();
        }
        return activity.hasMore;
    }
}
