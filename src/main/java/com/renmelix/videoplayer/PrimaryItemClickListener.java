/*
 * Turns a click at a list position into openStoreListing for the same position in
 * TapToStartActivity.appInfoList, so the adapter must show that list in the same order.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class PrimaryItemClickListener implements ItemClickSupport.OnItemClickListener {
    final TapToStartActivity activity;

    PrimaryItemClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int pos, View v) {
        activity.openStoreListing(TapToStartActivity.appInfoList.get(pos).getAppName(), TapToStartActivity.appInfoList.get(pos).getPackageName());
    }
}
