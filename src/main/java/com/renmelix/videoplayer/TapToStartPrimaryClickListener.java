/*
 * Opens the store entry for the tapped row, reading name and package from
 * Admob_TapToStartActivity.appList, which AppDataCallback fills from Vido_App.appList on success.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class TapToStartPrimaryClickListener implements ItemClickSupport.OnItemClickListener {
    final Admob_TapToStartActivity activity;

    TapToStartPrimaryClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        activity.openStore(Admob_TapToStartActivity.appList.get(position).getAppName(),
                Admob_TapToStartActivity.appList.get(position).getPackageName());
    }
}
