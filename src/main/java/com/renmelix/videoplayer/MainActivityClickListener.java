/*
 * Opens MainActivity from Admob_TapToStartActivity; with FLAG_ACTIVITY_CLEAR_TOP, if MainActivity
 * is already in the task, the activities above it are closed first.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.view.View;

import com.renmelix.videoplayer.view.activity.MainActivity;

class MainActivityClickListener implements View.OnClickListener {
    final Admob_TapToStartActivity activity;

    MainActivityClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, MainActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(i);
    }
}
