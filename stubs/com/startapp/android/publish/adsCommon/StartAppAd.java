// Stand-in for the StartApp ad SDK's interstitial StartAppAd (com.startapp.android.publish.adsCommon):
// showAd has no listener to answer, so it shows nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }
}
