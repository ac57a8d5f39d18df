/*
 * Holds the app's ad settings in two forms: static fields, shared process-wide, carry service
 * URLs, the privacy page and network ids, while each instance stores one entry of the config
 * service's data array. AdConfigResponseHandler fills instances through the setters and appends
 * them to Splash_Activity.adConfigs, where loadInterstitialAd reads appId and interstitialId from
 * the first one.
 */
package com.renmelix.videoplayer;

public class AdConfig {

    // The ads, config and trending services; the start and the tests may point them elsewhere.
    public static String adsUrl = "https://ads-service.example/prank_adservice/getalladsnew.php";
    public static String configUrl = "http://adservice.example/random_adservice/get_config.php";
    public static String trendingUrl = "https://trending-apps.example/trending_data/service/trending_square_app.php";
    public static String admobTrendingUrl = "http://trending.example/trending_data/service/trending_square_app.php";

    public static String privacyPolicyUrl = "https://ads-service.example/privacy_policy.html";
    public static boolean showAds = true;
    // Set by AdsResponseHandler from the first ad entry.
    public static boolean admobIdsLoaded = false;
    public static String admobBannerId = "";
    public static String admobInterstitialId = "";
    public static String admobNativeId = "";
    public static String admobAppId = "";
    public static String startAppId = "";

    /**
     * Instance fields start as empty strings, so an entry built without the setters reads as blank
     * rather than null.
     */
    public String interstitialId = "";
    public String adTime = "";
    public String adNetwork = "";
    public String appId = "";
    /**
     * Boxed, so it stays null until setLocalAd runs; the fallback entry in AdConfigResponseHandler
     * sets it to true.
     */
    public Boolean localAd;

    public void setLocalAd(Boolean localAd) {
        this.localAd = localAd;
    }

    public void setInterstitialId(String interstitialId) {
        this.interstitialId = interstitialId;
    }

    public void setAdTime(String adTime) {
        this.adTime = adTime;
    }

    public void setAdNetwork(String adNetwork) {
        this.adNetwork = adNetwork;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
