/*
 * Runs the start screen of the AdMob variant: tap-to-start, share, more-apps and rate buttons, two
 * banners, a native ad button, and two horizontal strips backed by the static appList and
 * trendingList. onCreate first asks for storage and camera permissions. It then registers
 * CloseReceiver for ACTION_CLOSE, hands Vido_App an AppDataCallback, hides the strips and native
 * ad area, and wires every button. showAppsList, showTrendingList, loadBannerAds and
 * loadTrendingData fill those areas when called. Back opens Admob_AdViewExitActivity, whose yes
 * button broadcasts ACTION_CLOSE so this activity finishes.
 */
package com.renmelix.videoplayer;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import sax.hdplayer.videoplayer.R;

public class Admob_TapToStartActivity extends AppCompatActivity {
    ImageView btnTapToStart,nativeAdButton;
    ImageView btnShareApp;
    ImageView btnMoreApp;
    ImageView btnRate;
    c.c.a.i adManager;
    /**
     * Static, so all instances and other classes share one list; showAppsList, AppsAdapter and
     * showTrendingPrivacyDialog all read it.
     */
    public static ArrayList<Vido_App.AppInfo> appList = new ArrayList<>();
    /**
     * Static list of trending entries; showTrendingList passes this same reference to
     * TrendingAdapter rather than a copy.
     */
    public static ArrayList<TrendingApp> trendingList = new ArrayList();
    Context context;
    RecyclerView appsRecyclerView, trendingRecyclerView;
    TextView trendingText;
    /**
     * One client, reused for every trending request made by loadTrendingData.
     */
    AsyncHttpClient trendingFetcher = new AsyncHttpClient();
    boolean wasShown;
    int success = 0;
    Activity activity;
    String adLink;
    LinearLayout nativeAdLayout;
    RelativeLayout localAdLayout;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private CloseReceiver closeReceiver;

    /**
     * Returns true as soon as either permission is granted. With storage granted and camera denied
     * it returns true and onCreate requests nothing; it returns false only when both are denied.
     * Reads this.context, which onCreate must set first.
     */
    private boolean hasPermissions() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

        for (String perms : permissions) {
            int res = ContextCompat.checkSelfPermission(this.context, perms);
            if (res == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }

        return false;
    }

    /**
     * Passes AdConfig.privacyPolicyUrl twice to the d_2 constructor and attaches
     * PolicyDialogListener. It then hands over the fixed texts, colors and title in order and ends
     * with b(). Any exception along the way is swallowed, leaving the remaining calls undone.
     */
    final void showPrivacyDialog() {
        try {
            f.a.a.a.d_2 alertDialog = new f.a.a.a.d_2(this, AdConfig.privacyPolicyUrl, AdConfig.privacyPolicyUrl);
            alertDialog.a(new PolicyDialogListener(this));
            alertDialog.a("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            alertDialog.a("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            alertDialog.a("1. Your prior permission.");
            alertDialog.a("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            alertDialog.a("3. By requests from public and governmental authorities.");
            alertDialog.a("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
            alertDialog.a("Privacy Policy Changes.");
            alertDialog.a("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            alertDialog.b(Color.parseColor("#222222"));
            alertDialog.a(ContextCompat.getColor(this, R.color.colorAccent));
            alertDialog.c("Terms of Service");
            String text = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}.";
            alertDialog.b(text);
            alertDialog.b();
        } catch (Exception e) {
        }

    }

    /**
     * Same sequence as showPrivacyDialog, but the policy URL comes from the entry at index 11 of
     * appList and PolicyDialogFallbackListener is attached. With fewer than twelve entries the get
     * throws, the catch swallows it, and no call on the dialog is made.
     */
    final void showTrendingPrivacyDialog() {
        try {
            f.a.a.a.d_2 alertDialog = new f.a.a.a.d_2(this, Admob_TapToStartActivity.appList.get(11).getPrivacyPolicy(), Admob_TapToStartActivity.appList.get(11).getPrivacyPolicy());
            alertDialog.a(new PolicyDialogFallbackListener(this));
            alertDialog.a("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            alertDialog.a("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            alertDialog.a("1. Your prior permission.");
            alertDialog.a("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            alertDialog.a("3. By requests from public and governmental authorities.");
            alertDialog.a("2. Ad Networks and Cross Promotion Ads\n\nWe welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc\u2026). In our apps and games, these advertisements authorized to be displayed. Advertisers may use cookies and other web-tracking technologies to collect data, in case that user clicks on any of these advertisements.\n\nWe promote third parties games, apps and services in different types of ways. That might include cross promoting of third parties games or app while you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\nWe do not gather or share any of your personal identification information to display ads.");
            alertDialog.a("Privacy Policy Changes.");
            alertDialog.a("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            alertDialog.b(Color.parseColor("#222222"));
            alertDialog.a(ContextCompat.getColor(this, R.color.colorAccent));
            alertDialog.c("Terms of Service");
            String text = "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and implies that you have read our {privacy}Privacy Policy{/privacy}.";
            alertDialog.b(text);
            alertDialog.b();
        } catch (Exception e) {
        }

    }

    /**
     * Request code 1 is the one onRequestPermissionsResult matches. This uses this.activity, so
     * onCreate must set that field before calling it.
     */
    private void requestPermissions() {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        ActivityCompat.requestPermissions(this.activity, permissions, 1);
    }

    /**
     * Makes the local ad area visible even when appList is empty. The strip itself is built only
     * when the list has entries, and its taps go to TapToStartPrimaryClickListener.
     */
    final void showAppsList() {
        this.localAdLayout.setVisibility(View.VISIBLE);
        if (Admob_TapToStartActivity.appList != null && Admob_TapToStartActivity.appList.size() > 0) {
            this.appsRecyclerView = this.findViewById(R.id.ad_recycle_view);
            this.appsRecyclerView.setHasFixedSize(true);
            this.appsRecyclerView.setLayoutFrozen(true);
            Admob_TapToStartActivity.AppsAdapter mainAdAdapter = new Admob_TapToStartActivity.AppsAdapter(this.context);
            // A one-span grid in horizontal orientation lays the apps out as a single row, one
            // column per app.
            LinearLayoutManager horizontalLayoutManager = new GridLayoutManager(this, 1);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.appsRecyclerView.setLayoutManager(horizontalLayoutManager);
            this.appsRecyclerView.setAdapter(mainAdAdapter);
            ItemClickSupport.from(this.appsRecyclerView).setOnItemClickListener(new TapToStartPrimaryClickListener(this));
        }

    }

    /**
     * Reveals the trending heading regardless of content and builds the horizontal strip only for
     * a non-empty trendingList. The shared list itself is handed to TrendingAdapter, and taps go
     * to TapToStartSecondaryClickListener.
     */
    final void showTrendingList() {
        this.trendingText.setVisibility(View.VISIBLE);
        if (Admob_TapToStartActivity.trendingList != null && Admob_TapToStartActivity.trendingList.size() > 0) {
            this.trendingRecyclerView = this.findViewById(R.id.ad_recycle_view_trending);
            this.trendingRecyclerView.setHasFixedSize(true);
            this.trendingRecyclerView.setLayoutFrozen(true);
            Admob_TapToStartActivity.TrendingAdapter trendingAdAdapter = new Admob_TapToStartActivity.TrendingAdapter(this.context, Admob_TapToStartActivity.trendingList);
            LinearLayoutManager horizontalLayoutManager = new GridLayoutManager(this, 1);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            this.trendingRecyclerView.setLayoutManager(horizontalLayoutManager);
            this.trendingRecyclerView.setAdapter(trendingAdAdapter);
            ItemClickSupport.from(this.trendingRecyclerView).setOnItemClickListener(new TapToStartSecondaryClickListener(this));
        }

    }

    /**
     * Posts this app's package name as the packagename form field to AdConfig.admobTrendingUrl.
     * AppListResponseHandler receives the reply asynchronously, so this method returns before any
     * data arrives.
     */
    public void loadTrendingData() {
        RequestParams params = new RequestParams();
        params.put("packagename", this.context.getPackageName());
        this.trendingFetcher.post(AdConfig.admobTrendingUrl, params, new AppListResponseHandler(this));
    }

    /**
     * Adds two standard banners, one to adView1 and one to adView2, each only when ads are enabled
     * and AdMob ids are loaded. Both share one try, so if the first throws, the second is never
     * added.
     */
    public void loadBannerAds() {
        if (AdConfig.showAds) {
            try {
                if (AdConfig.admobIdsLoaded) {
                    AdView mAdView1 = new AdView(this.getApplicationContext());
                    AdRequest adRequest1 = (new AdRequest.Builder()).build();
                    mAdView1.setAdUnitId(AdConfig.admobBannerId);
                    mAdView1.setAdSize(AdSize.BANNER);
                    mAdView1.loadAd(adRequest1);
                    LinearLayout layout1 = this.findViewById(R.id.adView1);
                    layout1.addView(mAdView1);
                }

                if (AdConfig.admobIdsLoaded) {
                    AdView mAdView2 = new AdView(this.getApplicationContext());
                    AdRequest adRequest2 = (new AdRequest.Builder()).build();
                    mAdView2.setAdUnitId(AdConfig.admobBannerId);
                    mAdView2.setAdSize(AdSize.BANNER);
                    mAdView2.loadAd(adRequest2);
                    LinearLayout layout2 = this.findViewById(R.id.adView2);
                    layout2.addView(mAdView2);
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Opens the exit confirmation instead of closing. CLEAR_TOP means that if that activity is
     * already in this task, the activities above it are cleared rather than a second copy being
     * stacked.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this.context, Admob_AdViewExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.admob_taptostartactivity);
        this.btnTapToStart = this.findViewById(R.id.btn_taptostart);
        this.btnShareApp = this.findViewById(R.id.btn_shareapp);
        this.btnMoreApp = this.findViewById(R.id.btn_moreapp);
        this.btnRate = this.findViewById(R.id.rate);
        // These are set before the permission check because hasPermissions reads context and
        // requestPermissions reads activity.
        this.context = this;
        this.activity = this;

        /*Need to ask permission*/
        try {
            // Requests only on API levels above 21, and only when neither permission is granted,
            // since hasPermissions returns true if either one is.
            if (Build.VERSION.SDK_INT > 21 && !hasPermissions()) {
                requestPermissions();
            }
        } catch (Exception e) {
        }

        try {
            // The receiver lets the exit screen's yes button finish this activity through an
            // ACTION_CLOSE broadcast.
            IntentFilter filter = new IntentFilter("ACTION_CLOSE");
            this.closeReceiver = new CloseReceiver();
            this.registerReceiver(this.closeReceiver, filter);
            ((Vido_App)this.getApplication()).setAdListener(new AppDataCallback(this));
        } catch (Exception e) {
        }

        // The trending heading, local ad area and native ad area start hidden; showTrendingList
        // and showAppsList reveal the first two.
        this.trendingText = this.findViewById(R.id.txt_tredingapp);
        this.localAdLayout = this.findViewById(R.id.ll_localad);
        this.trendingText.setVisibility(View.GONE);
        this.localAdLayout.setVisibility(View.GONE);
        this.btnShareApp.setOnClickListener(new ShareClickListener(this));
        this.btnTapToStart.setOnClickListener(new MainActivityClickListener(this));
        this.btnMoreApp.setOnClickListener(new OpenLinkClickListener(this));
        this.btnRate.setOnClickListener(new RateAppClickListener(this));
        nativeAdButton = findViewById(R.id.heli_native);
        nativeAdLayout = findViewById(R.id.nativad_hels);
        nativeAdLayout.setVisibility(View.GONE);
        // adManager gets BannerAdListener and is then called with this activity before the native
        // button gets its listener. A throw at any step leaves the later steps undone, including
        // the button listener.
        try {
            adManager = new c.c.a.i(getApplicationContext());
            adManager.a(new BannerAdListener(this));
            adManager.a(this, "sax.hdplayer.videoplayer");
            nativeAdButton.setOnClickListener(new AdClickListener(this));
        } catch (Exception e) {
        }
    }

    /**
     * Unregisters the receiver from onCreate so it does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(this.closeReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request code sent by requestPermissions.
        switch(requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    int camera = grantResults[1];
                    break;
                }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Same store fallback as the exit screens: the market URI for the package first, then the web
     * store page if no activity handles it.
     */
    void openStore(String appName, String packageName) {
        try {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    /**
     * Binds items from the static appList and reads its current size on every count.
     */
    public class AppsAdapter extends RecyclerView.Adapter<AppViewHolder> {
        Context context;

        public AppsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // Icon and label share one try, so an exception while loading the icon also leaves
            // that cell's name unset.
            try {
                Picasso.with(Admob_TapToStartActivity.this).load(Admob_TapToStartActivity.appList.get(position).getIcon()).into(holder.appIcon);
                holder.appName.setText(Admob_TapToStartActivity.appList.get(position).getAppName());
                holder.appName.setTextSize(11.0F);
                holder.appName.setSelected(true);
            } catch (Exception e) {
            }

        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return Admob_TapToStartActivity.appList.size();
        }
    }

    /**
     * Holds whatever list it is given; showTrendingList gives it the shared static trendingList.
     */
    public class TrendingAdapter extends RecyclerView.Adapter<AppViewHolder> {
        ArrayList<Admob_TapToStartActivity.TrendingApp> trendingList;
        Context context;

        public TrendingAdapter(Context context, ArrayList<Admob_TapToStartActivity.TrendingApp> trendingList) {
            this.trendingList = trendingList;
            this.context = context;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // The lookup sits outside the try, so the position must be within trendingList.
            Admob_TapToStartActivity.TrendingApp info = this.trendingList.get(position);

            try {
                Picasso.with(Admob_TapToStartActivity.this).load(info.getIconUrl()).into(holder.appIcon);
                holder.appName.setText(info.getTitle());
                // Selecting the label lets marquee ellipsizing scroll long titles; unlike
                // AppsAdapter, no text size is set here.
                holder.appName.setSelected(true);
            } catch (Exception e) {
            }

        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trending_adview_listitem, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return this.trendingList.size();
        }
    }

    /**
     * Plain holder for one trending entry. Fields start as empty strings, so getters return null
     * only if a setter was given null.
     */
    public static class TrendingApp {
        String iconUrl = "";
        String link = "";
        public String title = "";

        public String getIconUrl() {
            return this.iconUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public String getLink() {
            return this.link;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    /**
     * Finishes the enclosing activity when an ACTION_CLOSE broadcast arrives, as sent by the exit
     * screens' yes buttons.
     */
    class CloseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("FirstReceiver", "FirstReceiver");
            if (intent.getAction().equals("ACTION_CLOSE")) {
                Admob_TapToStartActivity.this.finish();
            }

        }
    }
}
