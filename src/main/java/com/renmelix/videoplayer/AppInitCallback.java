/*
 * Reacts to the app-level ads load: on success it publishes Vido_App.appList as
 * TapToStartActivity.appInfoList before filling the screen's lists and ads, since item clicks and
 * the more-apps link index into that list; on failure it only shows the privacy policy.
 */
package com.renmelix.videoplayer;

class AppInitCallback implements Vido_App.AdsLoadListener {
    final TapToStartActivity activity;

    AppInitCallback(TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        TapToStartActivity.appInfoList = Vido_App.appList;
        activity.showPrivacyPolicyFromAppList();
        activity.showAppList();
        activity.loadTrendingApps();
        activity.loadBannerAds();
    }

    @Override
    public void onFailure() {
        activity.showPrivacyPolicy();
    }
}
