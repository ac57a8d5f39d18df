// Stand-in for the AdMob SDK's banner AdView (com.google.android.gms.ads): a load shows one plain
// banner built from the request (the ad unit id as its text); a click opens the ad's link.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private String adUnitId = "";
    private AdSize adSize = AdSize.BANNER;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        final String link = "https://ads-service.example/banner?unit=" + Uri.encode(adUnitId);
        TextView ad = new TextView(getContext());
        ad.setText("Ad " + adUnitId);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.LTGRAY);
        ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
        removeAllViews();
        addView(ad, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
    }
}
