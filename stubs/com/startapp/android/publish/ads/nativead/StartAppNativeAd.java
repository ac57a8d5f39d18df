// Stand-in for the StartApp ad SDK's StartAppNativeAd (com.startapp.android.publish.ads.nativead): a
// load answers, on the main thread, with one plain ad built from the request: a title, a solid image
// when the request asks for bitmaps, and a link naming the app.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final Context context;
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
        this.context = context;
    }

    public void loadAd(final NativeAdPreferences preferences, final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bitmap image = null;
                if (preferences.autoBitmapDownload) {
                    image = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
                    image.eraseColor(Color.rgb(0x33, 0x99, 0x66));
                }
                nativeAds.clear();
                nativeAds.add(new NativeAdDetails("Free app of the day", image,
                        "https://ads-service.example/native?app=" + context.getPackageName()));
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
