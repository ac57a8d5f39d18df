/*
 * Like PrimaryItemClickListener but reads name and package from TapToStartActivity.trendingList,
 * so click positions must match that list's order in the trending adapter.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class SecondaryItemClickListener implements ItemClickSupport.OnItemClickListener {
    final TapToStartActivity activity;

    SecondaryItemClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int pos, View v) {
        activity.openStoreListing(TapToStartActivity.trendingList.get(pos).getName(), TapToStartActivity.trendingList.get(pos).getPackageName());
    }
}
