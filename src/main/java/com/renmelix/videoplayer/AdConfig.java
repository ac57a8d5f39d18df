package com.renmelix.videoplayer;

public class AdConfig {

    public String interstitialId = "";
    public String adTime = "";
    public String adNetwork = "";
    public String appId = "";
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
