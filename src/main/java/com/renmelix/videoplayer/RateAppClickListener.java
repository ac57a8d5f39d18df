/*
 * Opens this app's store page so the user can rate it, first through the market: scheme and, if no
 * activity handles that, through the web address.
 */
package com.renmelix.videoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {
    final Admob_TapToStartActivity activity;

    RateAppClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Uri uri = Uri.parse("market://details?id=sax.hdplayer.videoplayer");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // These flags keep the store page out of the back stack and launch it as a separate
        // document task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // This fallback has no catch, so if nothing handles the web address either, the
            // exception leaves onClick.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + "sax.hdplayer.videoplayer")));
        }
    }
}
