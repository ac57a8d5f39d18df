// Stand-in for the StartApp ad SDK's NativeAdPreferences (com.startapp.android.publish.ads.nativead):
// what a native ad request asks for.
package com.startapp.android.publish.ads.nativead;

public class NativeAdPreferences {
    boolean autoBitmapDownload;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        this.autoBitmapDownload = autoBitmapDownload;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }
}
