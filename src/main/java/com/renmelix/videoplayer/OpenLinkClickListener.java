/*
 * Opens the more-apps link stored on entry 11 of Admob_TapToStartActivity.appList in whatever app
 * can view it.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenLinkClickListener implements View.OnClickListener {
    final Admob_TapToStartActivity activity;

    OpenLinkClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Entry 11 must exist and hold a usable link; an out-of-range index, a null list or no
            // app that can view the link all end in the catch, which shows the toast.
            intent.setData(Uri.parse(Admob_TapToStartActivity.appList.get(11).getMoreApps()));
            // Started from the application context, which needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
