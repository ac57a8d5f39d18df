/*
 * Fills Admob_TapToStartActivity's banner slot from the first item of a non-empty ad list: it
 * marks the ad as shown, makes the layout visible, loads the item's image with Picasso and stores
 * the item's link.
 */
package com.renmelix.videoplayer;

import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class BannerAdListener implements c.c.a.i.a_2 {
    final Admob_TapToStartActivity activity;

    BannerAdListener(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(ArrayList<c.c.a.j> ads) {
        if (!ads.isEmpty()) {
            // AdClickListener checks this flag before it acts on a tap, so taps do nothing until
            // this point.
            activity.wasShown = true;
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity.context)
                    .load(ads.get(0).b())
                    .into(activity.nativeAdButton);
            activity.adLink = ads.get(0).c();
        }
    }

    @Override
    public void a(String errMsg) {
    }

    @Override
    public void b(String trackUrl) {
    }
}
