/*
 * Runs the launch screen: it goes fullscreen, starts OneSignal, gets storage or camera permission
 * where needed, then asks the config service which ad path to take. With no network the request is
 * skipped and MainActivity opens at once. Otherwise AdConfigResponseHandler parses the answer,
 * fills the shared adConfigs list and either calls loadInterstitialAd, whose listener leads on, or
 * opens the next screen itself. The permission result re-enters the same startAdFlow, so both
 * paths reach the same start.
 */
package com.renmelix.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.renmelix.videoplayer.view.activity.MainActivity;
import com.onesignal.OneSignal;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import sax.hdplayer.videoplayer.R;

public class Splash_Activity extends Activity {
    String adNetwork;
    /**
     * Boxed; null until the config handler reads check_localad.
     */
    Boolean localAdEnabled;
    InterstitialAd interstitialAd;
    AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Static, so entries live for the whole process and every splash run appends to it; readers
     * use index 0, the earliest entry.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    private Context context;
    private Activity activity;
    int successCode = 0;

    private boolean hasPermissions() {
        int res = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int res2 = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
        // Either permission is enough: with storage granted and camera denied this returns true
        // and no request is made.
        if (res == PackageManager.PERMISSION_GRANTED || res2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    private void fetchAdConfig() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("packagename", context.getPackageName());
        httpClient.post(AdConfig.configUrl, requestParams,
                new AdConfigResponseHandler(this));
    }

    private void requestStoragePermissions() {
        String[] permissions = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // Request code 1 is what onRequestPermissionsResult matches to continue.
        ActivityCompat.requestPermissions(activity, permissions, 1);
    }

    private void startAdFlow() {
        if(isNetworkAvailable()){
            try {
                fetchAdConfig();
            }catch (Exception e){

            }
        }else {
            Intent startapp = new Intent(Splash_Activity.this, MainActivity.class);
            startapp.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(startapp);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        context = this;
        activity = this;

        try {
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        }catch (Exception e){
        }

        // Only API 22 and above check permissions here; API 21 and below go straight to the ad
        // flow.
        if (Build.VERSION.SDK_INT > 21) {
            if (!hasPermissions()) {
                requestStoragePermissions();
            } else {
                startAdFlow();
            }
        } else {
            startAdFlow();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Continue whether or not the permissions were granted.
        if (requestCode == 1) {
            startAdFlow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    final void loadInterstitialAd() {
        try {
            // Initializes AdMob with the first entry's app id and loads an interstitial with its
            // unit id; any exception here is dropped.
            MobileAds.initialize(this, adConfigs.get(0).appId);
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(adConfigs.get(0).interstitialId);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new InterstitialAdListener(this));
        }catch (Exception e){

        }

    }

    public boolean isNetworkAvailable() {
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo, meaning no active network, yields false, as does any exception.
            result = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return result;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return result;
        }
    }

}
