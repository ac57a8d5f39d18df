/*
 * Drives the splash exit around an AdMob interstitial: the ad is shown as soon as it loads.
 * Whether it fails to load or is closed, the splash is finished and replaced by
 * Admob_TapToStartActivity when local ads are enabled, else by MainActivity. The open, click and
 * impression callbacks do nothing.
 */
package com.renmelix.videoplayer;

import android.content.Intent;

import com.renmelix.videoplayer.view.activity.MainActivity;
import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final Splash_Activity activity;

    InterstitialAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
        // localAdEnabled is the check_localad value of the last config entry, set in
        // AdConfigResponseHandler.
        if (activity.localAdEnabled) {

            Intent mainBtn = new Intent(activity, Admob_TapToStartActivity.class);
            mainBtn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainBtn);
            activity.finish();

        } else {

            Intent mainbut = new Intent(activity, MainActivity.class);
            mainbut.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainbut);
            activity.finish();

        }
    }

    @Override
    public void onAdLoaded() {
        // Showing here makes the ad appear the moment loading ends; onAdClosed then moves on to
        // the next screen.
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClosed() {

        if (activity.localAdEnabled) {

            Intent mainBtn = new Intent(activity, Admob_TapToStartActivity.class);
            mainBtn.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainBtn);
            activity.finish();

        } else {

            Intent mainbut = new Intent(activity, MainActivity.class);
            mainbut.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(mainbut);
            activity.finish();
        }

    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdImpression() {
    }
}
