/*
 * Passes adLink to adHelper.a only after BannerLoadListener has set isReady, so clicks before a
 * non-empty result do nothing.
 */
package com.renmelix.videoplayer;

import android.view.View;

class PendingActionClickListener implements View.OnClickListener {

    final TapToStartActivity activity;

    PendingActionClickListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.isReady) {
            activity.adHelper.a(activity.adLink);
        }
    }
}
