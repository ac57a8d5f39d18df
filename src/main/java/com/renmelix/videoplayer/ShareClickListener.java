/*
 * Opens a chooser to share a plain-text message that carries the app's store link, with the app
 * label as the subject.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final Admob_TapToStartActivity activity;

    ShareClickListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // labelRes is the application label's resource id, which getString turns into the subject
        // text below.
        int stringId = activity.getApplicationInfo().labelRes;
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.activity.getString(stringId));
        String sAux = "Install this cool application: ";
        // The prefix already ends in a space, so the message has two spaces between the text and
        // the link.
        sAux = sAux + " ";
        sAux = sAux + "https://play.google.com/store/apps/details?id=sax.hdplayer.videoplayer";
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        activity.startActivity(Intent.createChooser(intent, "Share link:"));
    }
}
