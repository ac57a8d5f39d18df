// Stand-in for the StartApp ad SDK's NativeAdDetails (com.startapp.android.publish.ads.nativead): one
// native ad (title, image); a click opens its link.
package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class NativeAdDetails {
    private final String title;
    private final Bitmap imageBitmap;
    private final String link;

    NativeAdDetails(String title, Bitmap imageBitmap, String link) {
        this.title = title;
        this.imageBitmap = imageBitmap;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void sendImpression(Context context) {
    }

    public void sendClick(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
