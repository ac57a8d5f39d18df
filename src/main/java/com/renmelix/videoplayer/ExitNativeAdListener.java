/*
 * Fills AdViewExitActivity's free-app image and text from the first native ad the StartApp SDK
 * returns, and sends an impression for it. A failed load writes an error message into the text
 * view instead.
 */
package com.renmelix.videoplayer;

import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

class ExitNativeAdListener implements AdEventListener {
    final AdViewExitActivity activity;

    ExitNativeAdListener(AdViewExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveAd(Ad ad) {
        ArrayList<NativeAdDetails> ads = activity.startAppNativeAd.getNativeAds();
        if (ads.size() > 0) {
            // When the new list is empty, nativeAdDetails keeps any earlier value, so the null
            // check below can still find an older ad.
            activity.nativeAdDetails = ads.get(0);
        }
        if (activity.nativeAdDetails != null) {
            activity.nativeAdDetails.sendImpression(activity);
            // Both views must exist; otherwise the impression is still sent but nothing is
            // displayed.
            if (activity.freeAppImage != null && activity.freeAppText != null) {
                activity.freeAppImage.setEnabled(true);
                activity.freeAppText.setEnabled(true);
                activity.freeAppImage.setImageBitmap(activity.nativeAdDetails.getImageBitmap());
                activity.freeAppText.setText(activity.nativeAdDetails.getTitle());
            }
        }
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        if (activity.freeAppText != null) {
            activity.freeAppText.setText("Error while loading Native Ad");
        }
    }
}
