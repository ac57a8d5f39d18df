/*
 * Offers a chooser for sharing a plain-text install message for this app, with the app's label as
 * the subject.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.view.View;

class ShareAppListener implements View.OnClickListener {
    final TapToStartActivity activity;

    ShareAppListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // labelRes is the resource id of the application label, resolved below through the
        // activity's activity field.
        int product_header_string = activity.getApplicationInfo().labelRes;

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, activity.activity.getString(product_header_string));
        // The two pieces leave two spaces before the store link appended next.
        String msg = "Install this cool application: " + " ";
        msg += "https://play.google.com/store/apps/details?id=sax.hdplayer.videoplayer";
        sharingIntent.putExtra(Intent.EXTRA_TEXT, msg);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share link:"));
    }
}
