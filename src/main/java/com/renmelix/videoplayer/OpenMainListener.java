/*
 * Opens MainActivity on click; CLEAR_TOP brings a running MainActivity forward by closing the
 * activities above it, and this activity is not finished here.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.view.View;

import com.renmelix.videoplayer.view.activity.MainActivity;

class OpenMainListener implements View.OnClickListener {
    final TapToStartActivity activity;

    OpenMainListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent mainBtn = new Intent(activity, MainActivity.class);
        mainBtn.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(mainBtn);
    }
}
