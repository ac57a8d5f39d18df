/*
 * Parses the trending-apps JSON reply for Admob_TapToStartActivity. The success flag is stored on
 * the activity and, when it is 1, each data entry becomes a TrendingApp appended to the static
 * trendingList before the list is shown. HTTP failures are only logged.
 */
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
            // Builds a second JSONObject with the same content by parsing the response's string
            // form.
            JSONObject root = new JSONObject("" + response);
            // Only a success value of 1 makes the data array be read.
            activity.success = root.getInt("success");
            if (activity.success == 1) {
                JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    String name = item.getString("app_name");
                    String pkg = item.getString("package_name");
                    String img = item.getString("app_icon");
                    Admob_TapToStartActivity.TrendingApp app = new Admob_TapToStartActivity.TrendingApp();
                    app.setTitle(name);
                    app.setLink(pkg);
                    app.setIconUrl(img);
                    // trendingList is never cleared here, so each successful reply appends to what
                    // earlier replies added.
                    Admob_TapToStartActivity.trendingList.add(app);
                }
                activity.showTrendingList();
            }
        } catch (JSONException e) {
            // A missing key in any entry ends the loop here: earlier entries stay in trendingList,
            // but showTrendingList is not called.
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        Log.e("Response : ", responseString);
    }
}
