package com.renmelix.videoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.renmelix.videoplayer.view.activity.MainActivity;
import com.onesignal.ma;

import java.util.ArrayList;

import sax.hdplayer.videoplayer.R;

public class Splash_Activity extends Activity {
    String adNetwork;
    Boolean localAdEnabled;
    com.google.android.gms.ads.h interstitialAd;
    c.g.a.a.d_2 httpClient = new c.g.a.a.d_2();
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();
    private Context context;
    private Activity activity;
    int successCode = 0;

    private boolean hasPermissions() {
        int res = androidx.core.content.a_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int res2 = androidx.core.content.a_2.a(context, "android.permission.CAMERA");
        if (res == 0 || res2 == 0) {
            return true;
        }
        return false;
    }

    private void fetchAdConfig() {
        c.g.a.a.B requestParams = new c.g.a.a.B();
        requestParams.a("packagename", context.getPackageName());
        httpClient.a("http://adservice.example/random_adservice/get_config.php", requestParams,
                new AdConfigResponseHandler(this));
    }

    private void requestStoragePermissions() {
        String[] permissions = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        androidx.core.app.b_2.a(activity, permissions, 1);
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
            ma.a_2 builder = ma.g(this);
            builder.a(ma.l.Notification);
            builder.a(true);
            builder.a();
        }catch (Exception e){
        }

        if (Build.VERSION.SDK_INT > 21) {
            if (!hasPermissions()) {
                requestStoragePermissions();
            } else {
                startAdFlow();
            }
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
            com.google.android.gms.ads.i.a(this, adConfigs.get(0).appId);
            interstitialAd = new com.google.android.gms.ads.h(this);
            interstitialAd.a(adConfigs.get(0).interstitialId);
            interstitialAd.a(new com.google.android.gms.ads.c_2.a_2().a());
            interstitialAd.a(new InterstitialAdListener(this));
        }catch (Exception e){

        }

    }

    public boolean isNetworkAvailable() {
        boolean result = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            result = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
            return result;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return result;
        }
    }

}
