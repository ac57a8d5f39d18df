/*
 * Acts only when the list callback delivers a non-empty item list: it shows the ad layout, loads
 * the first item's b() value with Picasso into nativeAdButton and keeps its c() value as adLink;
 * the two string callbacks do nothing.
 */
package com.renmelix.videoplayer;

import android.view.View;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

class BannerLoadListener implements c.c.a.i.a_2 {
    final TapToStartActivity activity;

    BannerLoadListener(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(String errMsg) {

    }

    @Override
    public void b(String trackUrl) {

    }

    @Override
    public void a(ArrayList<c.c.a.j> items) {
        if (!items.isEmpty()) {
            // isReady turns true together with adLink, and PendingActionClickListener checks it
            // before using adLink.
            activity.isReady = true;
            activity.nativeAdLayout.setVisibility(View.VISIBLE);
            Picasso.with(activity.context).load(items.get(0).b()).into(activity.nativeAdButton);
            activity.adLink = items.get(0).c();
        }

    }
}
