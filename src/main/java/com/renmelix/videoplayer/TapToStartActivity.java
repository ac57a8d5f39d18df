/*
 * Runs the start screen. onCreate starts the StartApp SDK and shows its ad, wires the start,
 * share, more-apps and rate buttons to listener objects, asks for storage and camera permission,
 * and registers an ExitReceiver for ACTION_CLOSE. It hands an AppInitCallback to the application,
 * which posts the ad-settings request at once, and loads one StartApp native ad when
 * AdConfig.showAds is set. The static appInfoList and trendingList are shared with the two
 * adapters and with TrendingResponseHandler, which fills trendingList and calls showTrendingList.
 * Back presses open AdViewExitActivity instead of closing this screen.
 */
package com.renmelix.videoplayer;

import android.Manifest;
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
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import sax.hdplayer.videoplayer.R;

public class TapToStartActivity extends AppCompatActivity
{

	ImageView startButton;
    ImageView shareButton;
    ImageView moreAppsButton;
	ImageView rateButton;

	Context context;
	Activity activity;

    ImageView nativeAdButton;
    LinearLayout nativeAdLayout;
    String adLink;
    boolean isReady;
    c.c.a.i adHelper;
    RecyclerView adRecyclerView,trendingRecyclerView;
	/**
	 * Used by loadTrendingApps to post the trending request.
	 */
	AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Written by TrendingResponseHandler with the success value of the trending reply.
     */
    int success = 0;
	TextView trendingTitle;
    RelativeLayout localAdLayout;
	private ExitReceiver exitReceiver;
    /**
     * Static, so showAppList and AdsAdapter read the same list, and AdsAdapter indexes it directly
     * by position. It is a separate list from Vido_App.appList, which AdsResponseHandler fills.
     */
    public static ArrayList<Vido_App.AppInfo> appInfoList = new ArrayList<Vido_App.AppInfo>();
	/**
	 * Static and appended to by TrendingResponseHandler, so each successful trending reply adds
	 * its entries after earlier ones. TrendingAdapter is handed this same list object.
	 */
	public static ArrayList<TrendingAppInfo> trendingList = new ArrayList<TrendingAppInfo>();
    /**
     * Returns true when either storage write or camera is granted, so onCreate asks for both only
     * when both are denied.
     */
    private boolean hasStoragePermissions()
    {
        int writeStoragePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int cameraPermission= ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

        if(writeStoragePermission == PackageManager.PERMISSION_GRANTED || cameraPermission == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    /**
     * Builds the dialog with AdConfig.privacyPolicyUrl as both of its first two arguments and a
     * PolicyCancelListener. It then passes the policy paragraphs, two colours, a title and the
     * terms text in this order before the final b() call. Any exception in the sequence is caught
     * and ignored, so a failure leaves the screen as it was.
     */
    final void showPrivacyPolicy()
    {
        try
        {
            f.a.a.a.d_2 dialog = new f.a.a.a.d_2(this, AdConfig.privacyPolicyUrl, AdConfig.privacyPolicyUrl);
            dialog.a(new PolicyCancelListener(TapToStartActivity.this));
            dialog.a("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            dialog.a("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            dialog.a("1. Your prior permission.");
            dialog.a("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            dialog.a("3. By requests from public and governmental authorities.");
            dialog.a(
                            "2. Ad Networks and Cross Promotion Ads\n" +
                                    "\n" +
                                    "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). " +
                                    "In our apps and games, these advertisements authorized to be displayed. " +
                                    "Advertisers may use cookies and other web-tracking technologies to collect data, " +
                                    "in case that user clicks on any of these advertisements.\n\nWe promote third parties games, " +
                                    "apps and services in different types of ways. That might include cross promoting of third parties games or app while " +
                                    "you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\n" +
                                    "We do not gather or share any of your personal identification information to display ads.");
            dialog.a("Privacy Policy Changes.");
            dialog.a("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. " +
                            "We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            dialog.b(Color.parseColor("#222222"));
            dialog.a(ContextCompat.getColor(this, R.color.colorAccent));
            dialog.c("Terms of Service");
            dialog.b(
                            "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and " +
                                    "implies that you have read our {privacy}Privacy Policy{/privacy}.");
            dialog.b();
        } catch (Exception e){}
    }
    /**
     * Same sequence as showPrivacyPolicy, but the URL comes from the twelfth entry (index 11) of
     * appInfoList and the cancel listener is a PrivacyPolicyCancelListener. With eleven or fewer
     * entries, get throws IndexOutOfBoundsException, which the catch swallows, so nothing is
     * built.
     */
    final void showPrivacyPolicyFromAppList()
    {
        try
        {
            f.a.a.a.d_2 dialog = new f.a.a.a.d_2(this, appInfoList.get(11).getPrivacyPolicy(), appInfoList.get(11).getPrivacyPolicy());
            dialog.a(new PrivacyPolicyCancelListener(TapToStartActivity.this));
            dialog.a("We DO NOT collect or gather any personal information while you visit, download or upgrade any application, your personal information like your first name and last name, physical addresses, telephone numbers, fax numbers and information stored within your device. We will not collect or store your Personal Information and we will not use, transfer or disclose your Personal Information, excepting the personal information that you submit to us when you create a user account, send an error report or participate in online surveys and other activities. In the following circumstances, we may disclose your personal information according to your wish or regulations by law:");
            dialog.a("Protecting your privacy is important to us. We hope the following statement will help you understand how InstaShot deals with the personal identifiable information ('PII') you may occasionally provide to us via Internet (the'Google Play'Platform)");
            dialog.a("1. Your prior permission.");
            dialog.a("2. By the applicable law within or outside your country of residence, legal process, litigation requests.");
            dialog.a("3. By requests from public and governmental authorities.");
            dialog.a(
                            "2. Ad Networks and Cross Promotion Ads\n" +
                                    "\n" +
                                    "We welcome the third parties ad networks for accepting advertisements (banners, interstitials and video ads etc…). " +
                                    "In our apps and games, these advertisements authorized to be displayed. " +
                                    "Advertisers may use cookies and other web-tracking technologies to collect data, " +
                                    "in case that user clicks on any of these advertisements.\n\nWe promote third parties games, " +
                                    "apps and services in different types of ways. That might include cross promoting of third parties games or app while " +
                                    "you are using a different games or apps of ours.\n\nWe display ads to cross promote apps and games of third parties.\n\n" +
                                    "We do not gather or share any of your personal identification information to display ads.");
            dialog.a("Privacy Policy Changes.");
            dialog.a("Our Privacy Policy may change from time to time, we will post any privacy policy changes on this page, so please review it periodically. " +
                            "We may provide you additional forms of notice of modifications or updates as appropriate under the circumstances.");
            dialog.b(Color.parseColor("#222222"));
            dialog.a(ContextCompat.getColor(this, R.color.colorAccent));
            dialog.c("Terms of Service");
            dialog.b(
                            "If you click on {accept}, you acknowledge that it makes the content present and all the content of our {terms}Terms of Service{/terms} and " +
                                    "implies that you have read our {privacy}Privacy Policy{/privacy}.");
            dialog.b();
        } catch (Exception e){}
    }
    private void requestStoragePermissions() {
        // Request code 1 is the case onRequestPermissionsResult matches. Results come back in the
        // order of this array: storage first, camera second.
        ActivityCompat.requestPermissions(activity,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 1);
    }
    final void showAppList()
    {
        // The section is shown before the emptiness check, so with an empty list it appears with
        // no adapter attached.
        localAdLayout.setVisibility(View.VISIBLE);
        if (appInfoList == null || appInfoList.size() <= 0)
        {
        }
        else
        {
            adRecyclerView = findViewById(R.id.ad_recycle_view);
            adRecyclerView.setHasFixedSize(true);
			// setLayoutFrozen(true) suppresses the RecyclerView's layout and scroll calls while it
			// stays frozen.
			adRecyclerView.setLayoutFrozen(true);
            // One span in horizontal orientation puts every item in a single row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            adRecyclerView.setLayoutManager(gridLayoutManager);
            AdsAdapter adapter = new AdsAdapter(context);
            adRecyclerView.setAdapter(adapter);
            // Taps on a row go to a PrimaryItemClickListener, attached to this RecyclerView
            // through ItemClickSupport.
            ItemClickSupport.from(adRecyclerView).setOnItemClickListener(new PrimaryItemClickListener(TapToStartActivity.this));
        }
    }
	final void showTrendingList()
    {
        // TrendingResponseHandler calls this after a successful reply. As in showAppList, the
        // title turns visible even when the list is empty.
        trendingTitle.setVisibility(View.VISIBLE);
        if (trendingList == null || trendingList.size() <= 0)
        {
        }
        else
        {
            trendingRecyclerView = findViewById(R.id.ad_recycle_view_trending);
            trendingRecyclerView.setHasFixedSize(true);
			trendingRecyclerView.setLayoutFrozen(true);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,1);
            gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            trendingRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter gets trendingList itself, so it sees every entry appended before this
            // call.
            TrendingAdapter adapter = new TrendingAdapter(context,trendingList);
            trendingRecyclerView.setAdapter(adapter);
            ItemClickSupport.from(trendingRecyclerView).setOnItemClickListener(new SecondaryItemClickListener(TapToStartActivity.this));
        }
    }
	ImageView freeAppImage = null;
	TextView freeAppText = null;
	/**
	 * Created while the instance is constructed, with the activity as context, before onCreate
	 * runs.
	 */
	StartAppNativeAd nativeAd = new StartAppNativeAd(this);
	NativeAdDetails nativeAdDetails = null;
	private AdEventListener nativeAdListener = new NativeAdListener(this);
	/**
	 * nativeAdDetails starts as null, so taps before it is assigned do nothing.
	 */
	public void freeAppClick(View view)
    {
		if(nativeAdDetails!=null)
			nativeAdDetails.sendClick(this);
    }
    /**
     * Adds two banners with the same AdConfig.admobBannerId, one in adView1 and one in adView2. It
     * does so only once AdsResponseHandler has set AdConfig.admobIdsLoaded from the first entry of
     * the ad-settings reply; called earlier, it adds nothing. Both blocks share one catch, so an
     * exception in the first skips the second.
     */
    public void loadBannerAds(){
        if(AdConfig.showAds) {
            try {
                if(AdConfig.admobIdsLoaded){
                    AdView adView = new AdView(getApplicationContext());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId(AdConfig.admobBannerId);
                    adView.setAdSize(AdSize.BANNER);
                    adView.loadAd(adRequest);
                    LinearLayout linearLayout = findViewById(R.id.adView1);
                    linearLayout.addView(adView);
                }
                if(AdConfig.admobIdsLoaded){
                    AdView adView = new AdView(getApplicationContext());
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.setAdUnitId(AdConfig.admobBannerId);
                    adView.setAdSize(AdSize.BANNER);
                    adView.loadAd(adRequest);
                    LinearLayout linearLayout = findViewById(R.id.adView2);
                    linearLayout.addView(adView);
                }
            }catch (Exception ignored){}
        }
    }
    /**
     * super is not called, so back never finishes this screen. CLEAR_TOP closes any activities
     * above an existing AdViewExitActivity in the task.
     */
    @Override
    public void onBackPressed()
    {
        Intent intent = new Intent(context, AdViewExitActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The SDK is set up before StartAppAd.showAd below uses it.
        StartAppSDK.init(this, AdConfig.startAppId, true);

		setContentView(R.layout.taptostartactivity);
        StartAppAd.showAd(this);
		startButton = findViewById(R.id.btn_taptostart);
		shareButton = findViewById(R.id.btn_shareapp);
		moreAppsButton = findViewById(R.id.btn_moreapp);
		rateButton = findViewById(R.id.rate);
		// Both must be set before the permission check, which reads context, and before
		// requestStoragePermissions, which reads activity.
		context = this;
		activity = this;
        try {
            // SDK_INT above 21 means API level 22 or later.
            if (Build.VERSION.SDK_INT > 21 && !hasStoragePermissions())
            {
                requestStoragePermissions();
            }
        }
        catch (Exception e){}
		try
        {
            IntentFilter intentFilter = new IntentFilter("ACTION_CLOSE");
            exitReceiver = new TapToStartActivity.ExitReceiver();
            registerReceiver(exitReceiver, intentFilter);
            ((Vido_App) getApplication()).setAdListener(new AppInitCallback(TapToStartActivity.this));
			if (AdConfig.showAds)
            {
                freeAppImage = findViewById(R.id.imgFreeApp);
                freeAppText = findViewById(R.id.txtFreeApp);
                if (freeAppText != null)
                {
                    freeAppText.setText("Loading Native Ad...");
                }
                // Asks for one native ad with its bitmaps downloaded automatically, and sends the
                // result to nativeAdListener.
                nativeAd.loadAd(new NativeAdPreferences()
                        .setAdsNumber(1)
                        .setAutoBitmapDownload(true)
                        .setPrimaryImageSize(2), nativeAdListener);
            }
        } catch (Exception e){}
		trendingTitle = findViewById(R.id.txt_tredingapp);
        localAdLayout = findViewById(R.id.ll_localad);
        // Both sections start hidden, and only showTrendingList and showAppList reveal them.
        trendingTitle.setVisibility(View.GONE);
        localAdLayout.setVisibility(View.GONE);
		shareButton.setOnClickListener(new ShareAppListener(TapToStartActivity.this));
		startButton.setOnClickListener(new OpenMainListener(TapToStartActivity.this));
		moreAppsButton.setOnClickListener(new OpenLinkListener(TapToStartActivity.this));
		rateButton.setOnClickListener(new RateAppListener(TapToStartActivity.this));
		nativeAdButton = findViewById(R.id.heli_native);
        nativeAdLayout = findViewById(R.id.nativad_hels);
        nativeAdLayout.setVisibility(View.GONE);
        try
        {
            // The click listener is set last, so if either call before it throws, the button is
            // left without one.
            adHelper = new c.c.a.i(getApplicationContext());
            adHelper.a(new BannerLoadListener(TapToStartActivity.this));
            adHelper.a(this,"sax.hdplayer.videoplayer");
            nativeAdButton.setOnClickListener(new PendingActionClickListener(TapToStartActivity.this));
        } catch (Exception e){}
    }
	@Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(exitReceiver);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[],int[] grantResults)
    {
        switch (requestCode)
        {
            case 1:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    int cameraResult = grantResults[1];
                }
                return;
            }
        }
    }
	@Override
    protected void onResume()
    {
        super.onResume();
    }
	/**
	 * Holds one trending entry. The three fields start as empty strings, so the getters return ""
	 * rather than null until set.
	 */
	public static class TrendingAppInfo
    {
        public String appName = "";
        String packageName = "";
        String icon = "";
        public String getIcon()
        {
            return icon;
        }
        public String getName()
        {
            return appName;
        }
        public String getPackageName()
        {
            return packageName;
        }
        public void setIcon(String icon)
        {
            this.icon = icon;
        }
        public void setName(String name)
        {
            this.appName = name;
        }
        public void setPackageName(String packageName)
        {
            this.packageName = packageName;
        }

    }
    /**
     * Binds trending entries by position from the list passed in, and getItemCount follows that
     * list's size.
     */
    public class TrendingAdapter extends RecyclerView.Adapter<AppViewHolder>
    {
        ArrayList<TrendingAppInfo> trendingItems;
        Context context;
        public TrendingAdapter(Context context,ArrayList<TrendingAppInfo> items)
        {
            this.trendingItems = items;
            this.context = context;
        }
        @Override
        public void onBindViewHolder(AppViewHolder appViewHolder, int position)
        {
            final TrendingAppInfo trendingItem = trendingItems.get(position);
            try
            {
                // Picasso loads the icon URL into the row's image. Any exception while binding is
                // swallowed, leaving that row as it was.
                Picasso.with(TapToStartActivity.this).load(trendingItem.getIcon()).into(appViewHolder.appIcon);
                appViewHolder.appName.setText(trendingItem.getName());
                // A TextView with marquee ellipsizing scrolls its text only while selected.
                appViewHolder.appName.setSelected(true);
            } catch (Exception e){}
        }
        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.trending_adview_listitem, viewGroup, false);
            return new AppViewHolder(view);
        }
        @Override
        public int getItemCount()
        {
            return trendingItems.size();
        }
    }
	/**
	 * Finishes this activity when a broadcast with action ACTION_CLOSE arrives; onCreate registers
	 * it for that action alone.
	 */
	class ExitReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.e("FirstReceiver","FirstReceiver");
            if (intent.getAction().equals("ACTION_CLOSE"))
            {
                finish();
            }
        }
    }
	public void loadTrendingApps()
    {
        // Posts this app's package name as packagename to AdConfig.trendingUrl.
        // TrendingResponseHandler then appends to trendingList and calls showTrendingList, so
        // repeated calls add their entries after earlier ones.
        RequestParams params = new RequestParams();
        params.put("packagename", context.getPackageName());
        httpClient.post(AdConfig.trendingUrl, params, new TrendingResponseHandler(TapToStartActivity.this));
    }
	/**
	 * Unlike TrendingAdapter, it reads the static appInfoList directly rather than a list passed
	 * in.
	 */
	public class AdsAdapter extends RecyclerView.Adapter<AppViewHolder>
    {
        Context context;
        public AdsAdapter(Context context)
        {
            this.context = context;
        }
        @Override
        public void onBindViewHolder(AppViewHolder appViewHolder, int position)
        {
            try
            {
                Picasso.with(TapToStartActivity.this).load(TapToStartActivity.appInfoList.get(position).getIcon()).into(appViewHolder.appIcon);
                appViewHolder.appName.setText(TapToStartActivity.appInfoList.get(position).getAppName());
                // The one-argument setTextSize uses scaled pixels, so this is 11sp.
                appViewHolder.appName.setTextSize(11);
                appViewHolder.appName.setSelected(true);
            } catch (Exception e){}
        }
        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adview_listitem, viewGroup, false);
            return new AppViewHolder(view);
        }
        @Override
        public int getItemCount()
        {
            return appInfoList.size();
        }
    }
    /**
     * Tries the Play Store app with a market: link first. When no activity handles it, the
     * ActivityNotFoundException leads to the same listing on the web.
     */
    void openStoreListing(String appName, String packageName)
    {
        try
        {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
        catch (ActivityNotFoundException anfe)
        {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
