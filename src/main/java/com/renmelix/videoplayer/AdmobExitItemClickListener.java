/*
 * Opens the store entry for a tapped row on Admob_AdViewExitActivity's app list.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class AdmobExitItemClickListener implements ItemClickSupport.OnItemClickListener {
    final Admob_AdViewExitActivity activity;

    AdmobExitItemClickListener(Admob_AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        // The row position indexes the static Vido_App.appList directly, so that list must hold
        // the adapter's rows in the same order.
        activity.openStore(Vido_App.appList.get(position).getAppName(),
                Vido_App.appList.get(position).getPackageName());
    }
}
