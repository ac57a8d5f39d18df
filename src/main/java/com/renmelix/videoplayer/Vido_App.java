/*
 * Application class that, in onCreate, records itself as the shared instance, registers for
 * activity lifecycle callbacks and starts OneSignal push setup. The lifecycle callbacks keep a map
 * from activity class name to the latest created activity of that class, read back through
 * getActivity. Screen metrics are computed on first request and cached behind -1 sentinels.
 * setAdListener stores a listener and posts the ad-settings request; AdsResponseHandler then
 * writes success, fills the static appList and calls that listener back.
 */
package com.renmelix.videoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.renmelix.texturevideoview.utils.SystemBarUtils;
import com.onesignal.OneSignal;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import ui.menu.DisplayUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.WeakHashMap;

public class Vido_App extends Application implements Application.ActivityLifecycleCallbacks
{
    static{
        // Runs once when the class loads, so the compat vector setting is on before any activity
        // inflates a layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    /**
     * One ad-settings entry. privacypolicy and moreapps have no default, so their getters return
     * null until set, while the other three start as empty strings.
     */
    public static class AppInfo
    {
        String appName = "";
        String packageName = "";
        String icon = "";

        String privacypolicy;
        String moreapps;

        public String getIcon()
        {
            return icon;
        }

        public String getAppName()
        {
            return appName;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPrivacyPolicy() { return privacypolicy; }

        public String getMoreApps() { return moreapps; }

        public void setIcon(String icon)
        {
            this.icon = icon;
        }

        public void setAppName(String name)
        {
            this.appName = name;
        }

        public void setPackageName(String name) { this.packageName = name; }

        public void setPrivacyPolicy(String privacy_policy) { this.privacypolicy = privacy_policy; }

        public void setMoreApps(String more_apps) { this.moreapps = more_apps; }
    }
    /**
     * Static and only appended to, by AdsResponseHandler, so entries from every request stay for
     * the life of the process.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

	/**
	 * Assigned in onCreate, so getInstance returns null before the application has been created.
	 */
	private static Vido_App instance;
	public static Vido_App getInstance() { return instance; }

    int success = 0;
	AsyncHttpClient httpClient = new AsyncHttpClient();

	static private String             videoDirectory;
    /**
     * Keyed by class name, so a newly created activity replaces an earlier instance of the same
     * class. The initial capacity is 3.
     */
    static private final WeakHashMap<String, Activity> activityCache;

	private String authority;
	/**
	 * -1 marks a value not yet computed. Each getter fills its field on the first call and never
	 * refreshes it, so a later rotation does not change the cached sizes.
	 */
	private int screenWidth    = -1;
	private int screenHeight   = -1;
	private int statusBarHeight = -1;
	private int cachedDensity   = -1;
	private int cachedLayoutSize= -1;
	private int scaledHeight    = -1;
	/**
	 * Set by setAdListener and read by AdsResponseHandler, which checks it for null before each
	 * callback.
	 */
	AdsLoadListener adListener;

	static {
        activityCache = new WeakHashMap<>(3);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run this early, before classes from secondary dex files are
		// loaded.
		MultiDex.install(this);
	}

	public String getAuthority() {
		if (authority == null) {
			// For a package name a.b this gives a.b.provider; it is computed once and then cached.
			authority = getPackageName() + ".provider";
		}

		return authority;
	}

	public int getScreenWidth() {
		if (screenWidth == -1) {
			int width = DisplayUtils.getDisplayWidth(this);
			// Outside portrait keep the shorter of the two sizes
			if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
				int height = DisplayUtils.getDisplayHeight(this);
				if (width > height) {
					// XOR swap without a temporary: width 1920 and height 1080 end as width 1080
					// and height 1920.
					width ^= height;
					height ^= width;
					width ^= height;
				}
			}

			screenWidth = width;
		}

		return screenWidth;
	}

	public int getScreenHeight()
    {
        if (screenHeight == -1)
        {
            int width = DisplayUtils.getScreenHeight(this);
            // Outside portrait keep the shorter of the two sizes
            if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT)
            {
                int height = DisplayUtils.getScreenWidth(this);
                if (width > height) {
                    width ^= height;
                    height ^= width;
                    width ^= height;
                }
            }
            screenHeight = width;
        }
        return screenHeight;
    }

	public int getStatusBarHeight() {
		if (statusBarHeight == -1) {
			statusBarHeight = SystemBarUtils.getStatusBarHeight(this);
		}

		return statusBarHeight;
	}


	public int getScaledHeight()
    {
        if (scaledHeight == -1) {
            // Rounds 0.2778 times the screen height to the nearest integer. A height of 1080 gives
            // 300.02, plus 0.5 is 300.52, cast down to 300.
            scaledHeight = (int) (getScreenHeight() * 0.2778f + 0.5f);
        }

        return scaledHeight;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // put replaces any earlier entry for the same class name.
        activityCache.put(activity.getClass().getName(), activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the class's entry only while it holds this instance, so a newer one stays.
        if (activityCache.get(activity.getClass().getName()) == activity) {
            activityCache.remove(activity.getClass().getName());
        }
    }

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Registered here, so activities created from now on are recorded in activityCache.
		registerActivityLifecycleCallbacks(this);
		// Exceptions from OneSignal setup are swallowed, so a failure there does not stop the
		// application from starting.
		try
        {
            OneSignal.Builder builder = OneSignal.startInit(this);
            builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
            builder.unsubscribeWhenNotificationsAreDisabled(true);
            builder.init();
        }
        catch (Exception e){}
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	public static String getVideoDirectory() {
		if (videoDirectory == null) {
			// The path is under the external storage root, built once and cached. The directory
			// itself is not created here.
			videoDirectory = Environment.getExternalStorageDirectory() + File.separator + "videos_lzl";
		}

		return videoDirectory;
	}

    public static <A extends Activity> A getActivity(String name) {
        // Unchecked cast to whatever type the caller expects. An unknown name gives null, and a
        // wrong type surfaces as ClassCastException where the result is assigned.
        return (A)activityCache.get(name);
    }

    /**
     * AdsResponseHandler calls onSuccess after parsing a reply whose success is 1, and onFailure
     * on a parse error or HTTP failure.
     */
    public interface AdsLoadListener{
	    void onSuccess();
	    void onFailure();
    }

    public void loadAds()
    {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        // Each call posts a new request, and its reply appends to appList instead of replacing it.
        httpClient.post(AdConfig.adsUrl, params, new AdsResponseHandler(Vido_App.this));
    }

    public void setAdListener(AdsLoadListener listener){
	    // The listener is stored before the request goes out, so the reply's handler finds it;
	    // each call starts another request.
	    this.adListener = listener;
	    loadAds();
    }
}
