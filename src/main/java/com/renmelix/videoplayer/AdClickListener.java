package com.renmelix.videoplayer;

import android.view.View;

class AdClickListener implements View.OnClickListener {
    final Admob_TapToStartActivity activity;

    AdClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ignores clicks until BannerAdListener has shown an ad and stored its link.
        if (activity.wasShown) {
            Admob_TapToStartActivity parent = activity;
            parent.adManager.a(parent.adLink);
        }
    }
}
