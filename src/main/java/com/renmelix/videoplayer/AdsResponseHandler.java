/*
 * Parses the reply to the ad-settings POST that Vido_App.loadAds sends. Each entry of its data
 * array becomes a Vido_App.AppInfo appended to the static Vido_App.appList, and the AdMob ids of
 * the first entry are copied into AdConfig. The reply's success value is stored on the
 * application. The application's adListener hears onSuccess once a success-1 reply is fully
 * parsed, and onFailure on a parse error or an HTTP failure. A reply whose success is anything
 * other than 1 reaches neither callback.
 */
package com.renmelix.videoplayer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdsResponseHandler extends JsonHttpResponseHandler
{
    final Vido_App app;

    AdsResponseHandler(Vido_App app)
    {
        super();
        this.app = app;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        Log.e("Response : ", response.toString());
        try
        {
            // The reply is parsed again from its string form, so jsonObj carries the same keys as
            // response.
            JSONObject jsonObj = new JSONObject(String.valueOf(response));

            // A missing or non-integer success key throws JSONException, which the catch below
            // turns into onFailure.
            app.success = jsonObj.getInt("success");

            if(app.success == 1)
            {
                JSONArray data    = jsonObj.getJSONArray("data");

                for (int i = 0; i < data.length(); i++)
                {
                    JSONObject c = data.getJSONObject(i);


                    // Every entry must hold all of these keys. One missing key ends the loop
                    // through the catch, leaving the entries already added in appList, and
                    // AdConfig already filled if the fault came after the first entry.
                    String app_name = c.getString("app_name");
                    String package_name = c.getString("package_name");
                    String app_icon = c.getString("app_icon");

                    String privacypolicy = c.getString("privacypolicy");
                    String moreapps = c.getString("moreapps");

                    String admob_inter = c.getString("admob_inter");
                    String admob_banner = c.getString("admob_banner");
                    String admob_native = c.getString("admob_native");
                    String admob_appid = c.getString("admob_appid");


                    Vido_App.AppInfo app_item = new Vido_App.AppInfo();
                    app_item.setAppName(app_name);
                    app_item.setPackageName(package_name);
                    app_item.setIcon(app_icon);
                    app_item.setPrivacyPolicy(privacypolicy);
                    app_item.setMoreApps(moreapps);

                    // The first entry supplies the AdMob ids
                    if (i == 0) {

                        AdConfig.admobInterstitialId = admob_inter;
                        AdConfig.admobBannerId = admob_banner;
                        AdConfig.admobNativeId = admob_native;

                        AdConfig.admobAppId = admob_appid;

                        AdConfig.admobIdsLoaded = true;
                    }

                    // The list is appended to and never reset here, so a second successful reply
                    // adds its entries after those of the first.
                    Vido_App.appList.add(app_item);

                }

                if (app.adListener != null) {
                    app.adListener.onSuccess();
                }

            }
        }
        catch (final JSONException e)
        {
            e.printStackTrace();
            if (app.adListener != null)
            {
                app.adListener.onFailure();
            }
        }
    }

    /**
     * A retry is no outcome yet: the request's own success or failure reports it.
     */
    @Override
    public void onRetry(int retryNumber)
    {
        super.onRetry(retryNumber);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable)
    {
        Log.e("Response : ", errorResponse);
        if (app.adListener != null) {
            app.adListener.onFailure();
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse)
    {
        // The parent handler runs first, then the listener hears the failure, as in the string
        // variant above.
        super.onFailure(statusCode, headers, throwable, errorResponse);
        if (app.adListener != null) {
            app.adListener.onFailure();
        }
    }

}
