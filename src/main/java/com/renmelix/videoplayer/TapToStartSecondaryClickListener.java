/*
 * Opens the store entry for a tapped trending row, passing the TrendingApp title and link;
 * AppListResponseHandler stores the package name as that link, so openStore receives the package.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TapToStartSecondaryClickListener implements ItemClickSupport.OnItemClickListener {
    final Admob_TapToStartActivity activity;

    TapToStartSecondaryClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.openStore(Admob_TapToStartActivity.trendingList.get(position).getTitle(),
                Admob_TapToStartActivity.trendingList.get(position).getLink());
    }
}
