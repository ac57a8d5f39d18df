package com.renmelix.videoplayer;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppListResponseHandler extends JsonHttpResponseHandler {
    final Admob_TapToStartActivity activity;

    AppListResponseHandler(Admob_TapToStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        Log.e("Response : ", response.toString());
        try {
            JSONObject jSONObject = new JSONObject("" + response);
            // counter keeps the success flag; only a value of 1 makes the data array be read.
            activity.counter = jSONObject.getInt("success");
            if (activity.counter == 1) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                // Entries are appended to the static trendingList without clearing it, so a
                // repeated response adds duplicates.
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    String name = jSONObject2.getString("app_name");
                    String pkg = jSONObject2.getString("package_name");
                    String img = jSONObject2.getString("app_icon");
                    Admob_TapToStartActivity.TrendingApp app = new Admob_TapToStartActivity.TrendingApp();
                    app.setTitle(name);
                    app.setLink(pkg);
                    app.setIconUrl(img);
                    Admob_TapToStartActivity.trendingList.add(app);
                }
                activity.showTrendingList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("Response : ", responseString);
    }
}
