/*
 * Handles the result of loading the app-wide app list for Admob_TapToStartActivity: on success it
 * copies the list and builds the screen in the order shown, and on failure it shows only the
 * privacy dialog.
 */
package com.renmelix.videoplayer;

class AppDataCallback implements Vido_App.AdsLoadListener {
    final Admob_TapToStartActivity activity;

    AppDataCallback(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        Admob_TapToStartActivity.appList = Vido_App.appList;
        activity.showTrendingPrivacyDialog();
        activity.showAppsList();
        activity.loadTrendingData();
        activity.loadBannerAds();
    }

    @Override
    public void onFailure() {
        activity.showPrivacyDialog();
    }
}
