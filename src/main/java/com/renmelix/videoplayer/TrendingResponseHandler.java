/*
 * Parses the reply to TapToStartActivity.loadTrendingApps and appends one TrendingAppInfo per
 * entry of the data array to the static TapToStartActivity.trendingList. It then has the activity
 * show that list. The reply's success value is stored on the activity, and only a value of 1 leads
 * to parsing and display. Parse errors and HTTP failures are only logged.
 */
package com.renmelix.videoplayer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrendingResponseHandler extends JsonHttpResponseHandler
{
    final TapToStartActivity activity;
    TrendingResponseHandler(TapToStartActivity activity)
    {
        super();
        this.activity = activity;
    }
    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response)
    {
        Log.e("Response : ", response.toString());
        try
        {
            JSONObject jsonObj = new JSONObject(String.valueOf(response));

            activity.success = jsonObj.getInt("success");

            if(activity.success == 1)
            {
                JSONArray data    = jsonObj.getJSONArray("data");

                for (int i = 0; i < data.length(); i++)
                {
                    // Each entry must hold app_name, package_name and app_icon. A missing key
                    // jumps to the catch, keeping the entries already added and skipping
                    // showTrendingList.
                    JSONObject c = data.getJSONObject(i);

                    String app_name = c.getString("app_name");
                    String package_name = c.getString("package_name");
                    String app_icon = c.getString("app_icon");

                    TapToStartActivity.TrendingAppInfo trending_item = new TapToStartActivity.TrendingAppInfo();
                    trending_item.setName(app_name);
                    trending_item.setPackageName(package_name);
                    trending_item.setIcon(app_icon);

                    TapToStartActivity.trendingList.add(trending_item);
                }
                activity.showTrendingList();
            }
        }
        catch (final JSONException e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onFailure(int statusCode, Header[] headers, String errorResponse, Throwable throwable)
    {
        Log.e("Response : ", errorResponse);
    }
}
