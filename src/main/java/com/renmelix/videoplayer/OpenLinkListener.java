/*
 * Opens the more-apps link of entry 11 in TapToStartActivity.appInfoList in whatever app handles
 * the view intent.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenLinkListener implements View.OnClickListener {
    final TapToStartActivity activity;

    OpenLinkListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(TapToStartActivity.appInfoList.get(11).getMoreApps()));
            // Started from the application context, which needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.getApplicationContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(activity.getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
