// Stand-in for the StartApp ad SDK's StartAppSDK (com.startapp.android.publish.adsCommon): SDK start,
// nothing to set up here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static void init(Context context, String appId, boolean returnAds) {
    }
}
