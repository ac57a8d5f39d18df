// Stand-in for the AdMob SDK's AdListener (com.google.android.gms.ads): the ad events a slot reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}

    public void onAdOpened() {}

    public void onAdLoaded() {}

    public void onAdClicked() {}

    public void onAdImpression() {}
}
