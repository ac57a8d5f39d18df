/*
 * Shows the AdMob-only exit confirmation screen with a four-column grid of promoted apps from
 * Vido_App.appList, a banner in the adView1 container, and yes/no image buttons. onCreate builds
 * the grid and banner, creates adManager and adController with their listeners when ads are
 * enabled, and then wires the buttons. Yes clears TapToStartActivity.trendingList and broadcasts
 * ACTION_CLOSE, which Admob_TapToStartActivity's CloseReceiver answers by finishing; no closes
 * only this screen. Back is swallowed, so the buttons are the only exit.
 */
package com.renmelix.videoplayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import sax.hdplayer.videoplayer.R;

public class Admob_AdViewExitActivity extends Activity implements View.OnClickListener {

    c.c.a.i adManager;
    c.c.a.e_2 adController;
    ImageView btnYes;
    ImageView btnNo;
    RecyclerView adRecyclerView;
    private Context context;

    @Override
    public void onBackPressed() {
        // Back is ignored; the user has to pick yes or no
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The broadcast goes out before finish so that the start screen behind this one is
            // told to close as well.
            case R.id.btn_yes:
                TapToStartActivity.trendingList.clear();
                sendBroadcast(new Intent("ACTION_CLOSE"));
                finish();
                break;

            case R.id.btn_no:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.admob_adview_layout_exit);
        context = this;

        // One try covers both steps, so an exception in the grid setup also skips the banner, and
        // errors are dropped without notice.
        try {
            // A null or empty app list leaves the grid unbuilt.
            if (Vido_App.appList != null && Vido_App.appList.size() > 0)
                setupAdRecyclerView();

            // Needs ads enabled and AdMob ids loaded; the banner uses the application context and
            // is appended to adView1.
            if (AdConfig.showAds && AdConfig.admobIdsLoaded) {
                AdView mAdView;
                //banner code
                mAdView = new AdView(getApplicationContext());
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.setAdUnitId(AdConfig.admobBannerId);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.loadAd(adRequest);
                LinearLayout layout = findViewById(R.id.adView1);
                layout.addView(mAdView);
            }
        }
        catch (Exception ex)
        {

        }

        // Kept in a separate try so failures here still reach the button wiring below. adManager
        // stays null when ads are off or its construction throws.
        if (AdConfig.showAds) {

            try {
                adManager = new c.c.a.i(getApplicationContext());
                adController = new c.c.a.e_2(this);
                if (AdConfig.showAds) {
                    adManager.a(new AdmobExitDataListener(this));
                    adController.a(new AdmobExitErrorListener(this));
                }
            }
            catch (Exception ex)
            {

            }
        }
        btnYes = findViewById(R.id.btn_yes);
        btnNo = findViewById(R.id.btn_no);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped when onCreate left adManager null.
        if (adManager != null) {
            adManager.a(getApplicationContext(), "sax.hdplayer.videoplayer");
        }
    }




    /**
     * Four columns in vertical orientation make items wrap row by row; for example, nine apps give
     * rows of 4, 4 and 1. Taps go to AdmobExitItemClickListener through ItemClickSupport.
     */
    @SuppressLint("WrongConstant")
    private void setupAdRecyclerView() {

        adRecyclerView = findViewById(R.id.ad_inter_recycle_view);
        adRecyclerView.setHasFixedSize(true);
        adRecyclerView.setLayoutFrozen(true);

        LinearLayoutManager verticalLayoutManager = new GridLayoutManager(this, 4);
        verticalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adRecyclerView.setLayoutManager(verticalLayoutManager);
        ExitAdAdapter exitAdAdapter = new ExitAdAdapter(context);
        adRecyclerView.setAdapter(exitAdAdapter);
        ItemClickSupport.from(adRecyclerView).setOnItemClickListener(new AdmobExitItemClickListener(this));

    }

    /**
     * Opens the package's store page through the market URI scheme, falling back to the web store
     * page when no app handles that scheme.
     */
    final void openStore(String appName, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Reads Vido_App.appList directly on every bind and count, so the grid reflects that static
     * list's current contents.
     */
    public class ExitAdAdapter extends RecyclerView.Adapter<AppViewHolder> {

        Context context;

        ExitAdAdapter(Context context){
            this.context = context;
        }

        @Override
        public void onBindViewHolder(AppViewHolder holder, int position) {
            // A failed icon load is ignored; the label below is still set because it sits outside
            // this try.
            try {
                Picasso.with(Admob_AdViewExitActivity.this).load(Vido_App.appList.get(position).getIcon()).into(holder.appIcon);
            }
            catch (Exception ex)
            {

            }
            holder.appName.setText(Vido_App.appList.get(position).getAppName());
            holder.appName.setTextSize(11);
            holder.appName.setSelected(true);
        }

        @Override
        public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adview_listitem_exit, parent, false);
            return new AppViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return Vido_App.appList.size();
        }
    }
}
