/*
 * Fills TapToStartActivity's free-app image and title from the StartApp native ads once they
 * arrive, or puts an error text in place when loading fails.
 */
package com.renmelix.videoplayer;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

class NativeAdListener implements AdEventListener {
    final TapToStartActivity activity;

    NativeAdListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (activity.freeAppText != null) {
            activity.freeAppText.setText("Error while loading Native Ad");
        }
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ArrayList<NativeAdDetails> ads = activity.nativeAd.getNativeAds();

        if (ads.size() > 0) {
            // With an empty list nativeAdDetails keeps whatever it held before, so the code below
            // may run with an older entry, or skip when it is null.
            activity.nativeAdDetails = ads.get(0);
        }

        if (activity.nativeAdDetails != null) {
            activity.nativeAdDetails.sendImpression(activity);
            // The impression is sent even when the views are null; only the UI update is skipped.
            if (activity.freeAppImage != null && activity.freeAppText != null) {
                activity.freeAppImage.setEnabled(true);
                activity.freeAppText.setEnabled(true);
                activity.freeAppImage.setImageBitmap(activity.nativeAdDetails.getImageBitmap());
                activity.freeAppText.setText(activity.nativeAdDetails.getTitle());
            }
        }
    }
}
