package com.renmelix.videoplayer;

import android.content.Intent;

import com.renmelix.videoplayer.view.activity.MainActivity;

class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final Splash_Activity activity;

    InterstitialAdListener(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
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
    public void d() {
        activity.interstitialAd.b();
    }

    @Override
    public void a() {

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
    public void c() {
    }

    @Override
    public void J() {
    }

    @Override
    public void e() {
    }
}
