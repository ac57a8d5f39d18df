// Stand-in for the AdMob SDK's MobileAds (com.google.android.gms.ads): SDK start, nothing to set up here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationCode) {
    }
}
