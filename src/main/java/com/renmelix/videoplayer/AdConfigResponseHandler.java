/*
 * Handles the config service's answer during splash and decides where the app goes next. onSuccess
 * turns each entry of the data array into an AdConfig appended to the static
 * Splash_Activity.adConfigs list, and mirrors the network flags onto the activity. An admob
 * network then loads an interstitial, startapp opens TapToStartActivity, and anything else,
 * including a success code other than 1 or a parse error, ends in onFailure. onFailure stores one
 * blank entry and opens MainActivity, finishing the splash.
 */
package com.renmelix.videoplayer;

import android.content.Intent;
import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import com.renmelix.videoplayer.view.activity.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdConfigResponseHandler extends JsonHttpResponseHandler {
    final Splash_Activity activity;

    AdConfigResponseHandler(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());

        JSONObject root;
        try {
            // Rebuilds a JSONObject from the response's string form before reading it; getInt and
            // the later getters throw JSONException on a missing or mistyped key, which lands in
            // the catch below.
            root = new JSONObject(String.valueOf(response));

            activity.successCode = root.getInt("success");

            if (activity.successCode == 1) {
                JSONArray data;
                JSONObject item;
                int index;
                data = root.getJSONArray("data");
                // Every pass overwrites activity.localAdEnabled and activity.adNetwork, so after
                // the loop they hold the last entry's values; with entries admob then startapp,
                // adNetwork ends as startapp.
                for (index = 0; index < data.length(); ++index) {
                    item = data.getJSONObject(index);
                    Log.i("ARRAY : ", "" + item);
                    activity.localAdEnabled = item.getBoolean("check_localad");
                    activity.adNetwork = item.getString("check_ad");
                    String adTime = item.getString("adtime");
                    String interstitialId = item.getString("admob_interid");
                    String appId = item.getString("admob_appid");
                    AdConfig config = new AdConfig();
                    config.setLocalAd(activity.localAdEnabled);
                    config.setAdNetwork(activity.adNetwork);
                    config.setAdTime(adTime);
                    config.setInterstitialId(interstitialId);
                    config.setAppId(appId);
                    Splash_Activity.adConfigs.add(config);
                }
                // The admob test reads the last entry's network through the activity, while the
                // startapp test reads the first entry stored in the shared list.
                if (activity.adNetwork.equals("admob")) {

                    activity.loadInterstitialAd();

                } else if(Splash_Activity.adConfigs.get(0).adNetwork.equals("startapp")) {

                    Intent startapp = new Intent(activity, TapToStartActivity.class);
                    startapp.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    activity.startActivity(startapp);
                    activity.finish();
                } else {
                    onFailure(statusCode, headers, response.toString(), null);
                }
            } else {
                onFailure(statusCode, headers, response.toString(), null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            onFailure(statusCode, headers, response.toString(), e);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        // Fall back to an empty config and go straight to the main screen. onSuccess does the same
        // for an answer it can't use.
        AdConfig config = new AdConfig();
        config.setLocalAd(true);
        config.setAdNetwork("");
        config.setAdTime("");
        config.setInterstitialId("");
        config.setAppId("");
        Splash_Activity.adConfigs.add(config);


        Intent mainbut = new Intent(activity, MainActivity.class);
        mainbut.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(mainbut);
        activity.finish();
    }
}
