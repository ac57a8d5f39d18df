/*
 * Sends the user to this app's store page for rating, trying the market scheme first.
 */
package com.renmelix.videoplayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class RateAppListener implements View.OnClickListener {
    final TapToStartActivity activity;

    RateAppListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=sax.hdplayer.videoplayer");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store as its own document task that is not kept in history, so
        // going back leaves it behind.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Reached when no app handles the market scheme; the web page is opened instead,
            // without the flags above.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=sax.hdplayer.videoplayer")));
        }
    }
}
