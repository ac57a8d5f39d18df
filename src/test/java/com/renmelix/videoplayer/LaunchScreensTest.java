/*
 * Checks, under Robolectric, how the splash screen routes on the config answer and how the launch
 * and exit screens fill their app strips and handle buttons. Each test writes JSON answer files
 * into a temporary folder handed to AdServiceServer.start. The test then pumps the main looper
 * while sleeping real time, since HTTP answers arrive on a background thread. The last tests drive
 * the response handlers directly, to cover bad answers without any request.
 */
package com.renmelix.videoplayer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.videoplayer.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import adservice.AdServiceServer;
import sax.hdplayer.videoplayer.R;

/** App start, launch screens and exit screens against the stand-in ad service. */
@RunWith(RobolectricTestRunner.class)
public class LaunchScreensTest {
    /**
     * An android.resource URI into the app's own drawables, used as the icon of every entry.
     */
    private static final String ICON = "android.resource://sax.hdplayer.videoplayer/drawable/ads_icon";

    /**
     * A new folder for each test, so answers never carry over between tests. Leaving a file out is
     * how a test makes that request fail.
     */
    @Rule
    public TemporaryFolder answers = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Runs before any activity is built, so every request the app makes goes to this test's
        // server.
        AdServiceServer.pointApp(AdServiceServer.start(answers.getRoot()));
        // The lists and ids are statics, so they outlive each test's application.
        Vido_App.appList.clear();
        TapToStartActivity.appInfoList = new ArrayList<>();
        TapToStartActivity.trendingList.clear();
        Admob_TapToStartActivity.trendingList.clear();
        Splash_Activity.adConfigs.clear();
        AdConfig.admobIdsLoaded = false;
        // Only these two are granted here. configAndTrendingHandlerErrorPaths denies both to reach
        // the waiting path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    @After
    public void tearDown() {
        // Stopped after each test so the next setUp can start it again on a new folder.
        AdServiceServer.stop();
    }

    private void answer(String name, String json) throws Exception {
        // Files.write creates or truncates the file, so a test can change an answer partway
        // through, as the second part of the admob config test does.
        Files.write(new File(answers.getRoot(), name + ".json").toPath(), json.getBytes("UTF-8"));
    }

    /**
     * Builds a one-entry answer with success 1. network fills check_ad, and localAd goes in
     * unquoted as a JSON boolean.
     */
    private static String config(String network, boolean localAd) {
        return "{\"success\":1,\"data\":[{\"check_localad\":" + localAd + ",\"check_ad\":\"" + network
                + "\",\"adtime\":\"5\",\"admob_interid\":\"inter-1\",\"admob_appid\":\"app-1\"}]}";
    }

    /**
     * Entry i carries the name "Promo i", package promo.app<i> and a moreapps link ending in /i,
     * so an assertion can tell which entry a screen used.
     */
    private static String app(int i) {
        return "{\"app_name\":\"Promo " + i + "\",\"package_name\":\"promo.app" + i + "\",\"app_icon\":\"" + ICON
                + "\",\"privacypolicy\":\"https://policy.example/" + i + "\",\"moreapps\":\"https://more.example/" + i
                + "\",\"admob_inter\":\"i\",\"admob_banner\":\"banner-1\",\"admob_native\":\"n\",\"admob_appid\":\"a\"}";
    }

    /**
     * Joins entries 1 to count with commas. A count of 0 gives an empty data array.
     */
    private static String apps(int count) {
        StringBuilder data = new StringBuilder();
        for (int i = 1; i <= count; i++) data.append(i > 1 ? "," : "").append(app(i));
        return "{\"success\":1,\"data\":[" + data + "]}";
    }

    /**
     * A single entry with only a name, a package and an icon.
     */
    private static final String TRENDING = "{\"success\":1,\"data\":[{\"app_name\":\"Trend 1\","
            + "\"package_name\":\"trend.app1\",\"app_icon\":\"" + ICON + "\"}]}";

    /** Runs the main looper (HTTP answers arrive on a background thread) until done, for at most 10 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The sleep gives the background thread real time to deliver, and the idle runs whatever
        // it posted to the main looper. If done never holds, the assert fails the test.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Starts the launch activity and returns the intent it routes to. */
    private Intent route() throws Exception {
        // Built without an intent. The result is whatever the splash started before finishing, and
        // it can be null.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        idleUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Explicit intents compare by class name, and implicit ones, such as store or web links,
        // by data URI.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString();
    }

    private static RecyclerView strip(Activity activity, int id) throws InterruptedException {
        RecyclerView strip = activity.findViewById(id);
        // Waits until at least one row view exists, so callers can read or click child 0.
        idleUntil(() -> strip.getChildCount() > 0);
        return strip;
    }

    private static String firstName(RecyclerView strip) {
        // Reads the appname label of the first row view.
        return ((TextView) strip.getChildAt(0).findViewById(R.id.appname)).getText().toString();
    }

    private TapToStartActivity launchScreen() throws Exception {
        // Opens the launch screen directly, skipping the splash and its config request.
        return Robolectric.buildActivity(TapToStartActivity.class).setup().get();
    }

    @Test
    public void startappConfigOpensLaunchScreenWithBothStrips() throws Exception {
        answer("config", config("startapp", true));
        answer("ads", apps(2));
        answer("trending", TRENDING);
        Intent next = route();
        assertEquals(TapToStartActivity.class.getName(), target(next));

        // Built from the intent the splash made, so the screen receives any extras the splash
        // added.
        TapToStartActivity screen = Robolectric.buildActivity(TapToStartActivity.class, next).setup().get();
        RecyclerView promo = strip(screen, R.id.ad_recycle_view);
        assertEquals("Promo 1", firstName(promo));
        assertEquals(2, promo.getAdapter().getItemCount());
        assertEquals("Trend 1", firstName(strip(screen, R.id.ad_recycle_view_trending)));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_tredingapp).getVisibility());
        // The first ad entry's banner id fills both banner slots.
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(R.id.adView2)).getChildCount());

        promo.getChildAt(0).performClick();
        // A promo row opens the store listing for its own package.
        assertEquals("market://details?id=promo.app1", target(shadowOf(screen).getNextStartedActivity()));
        strip(screen, R.id.ad_recycle_view_trending).getChildAt(0).performClick();
        assertEquals("market://details?id=trend.app1", target(shadowOf(screen).getNextStartedActivity()));
    }

    @Test
    public void admobConfigPassesInterstitialToLocalAdScreenOrMainScreen() throws Exception {
        answer("config", config("admob", true));
        // Twelve entries, so the more-apps link can be seen to come from the last entry (/12) and
        // not the first.
        answer("ads", apps(12));
        answer("admob_trending", TRENDING);
        Intent next = route();
        assertEquals(Admob_TapToStartActivity.class.getName(), target(next));
        Admob_TapToStartActivity screen = Robolectric.buildActivity(Admob_TapToStartActivity.class, next).setup().get();
        assertEquals("Promo 1", firstName(strip(screen, R.id.ad_recycle_view)));
        assertEquals("Trend 1", firstName(strip(screen, R.id.ad_recycle_view_trending)));
        screen.findViewById(R.id.btn_moreapp).performClick();
        // The link is started through the application, so it is read from the application's shadow
        // and not the screen's.
        assertEquals("https://more.example/12",
                target(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        // Its Back opens its own exit screen: the grid opens store listings, Yes closes both.
        screen.onBackPressed();
        Intent exit = shadowOf(screen).getNextStartedActivity();
        assertEquals(Admob_AdViewExitActivity.class.getName(), target(exit));
        Admob_AdViewExitActivity exitScreen = Robolectric.buildActivity(Admob_AdViewExitActivity.class, exit).setup().get();
        strip(exitScreen, R.id.ad_inter_recycle_view).getChildAt(0).performClick();
        assertEquals("market://details?id=promo.app1", target(shadowOf(exitScreen).getNextStartedActivity()));
        exitScreen.findViewById(R.id.btn_yes).performClick();
        // Runs whatever the Yes click queued on the main looper before checking the launch screen.
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());

        // The config is cleared and rewritten so that the second route sees local ads turned off.
        Splash_Activity.adConfigs.clear();
        answer("config", config("admob", false));
        assertEquals(MainActivity.class.getName(), target(route()));
    }

    @Test
    public void failedConfigRequestOrNoNetworkOpensMainScreen() throws Exception {
        // With no answer files the config request fails, yet one config is still recorded, with an
        // empty network.
        assertEquals(MainActivity.class.getName(), target(route()));
        assertEquals("", Splash_Activity.adConfigs.get(0).adNetwork);

        Splash_Activity.adConfigs.clear();
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        assertEquals(MainActivity.class.getName(), target(route()));
        assertTrue(Splash_Activity.adConfigs.isEmpty());

        // Below API 22 it asks for no permissions and goes on at once.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        try {
            assertEquals(MainActivity.class.getName(), target(route()));
        } finally {
            // Restored in finally, because SDK_INT is a static that later tests in the same JVM
            // share.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void launchScreenButtons() throws Exception {
        answer("ads", apps(12));
        TapToStartActivity screen = launchScreen();
        // The buttons read the loaded list, so the test waits for all 12 entries first.
        idleUntil(() -> Vido_App.appList.size() == 12);

        screen.findViewById(R.id.btn_shareapp).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's own store details path.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=sax.hdplayer.videoplayer"));

        screen.findViewById(R.id.btn_moreapp).performClick();
        assertEquals("https://more.example/12",
                target(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()));

        screen.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=sax.hdplayer.videoplayer", target(shadowOf(screen).getNextStartedActivity()));

        screen.findViewById(R.id.btn_taptostart).performClick();
        assertEquals(MainActivity.class.getName(), target(shadowOf(screen).getNextStartedActivity()));

        // An empty list stands for no loaded answer, and more-apps then only shows a toast.
        TapToStartActivity.appInfoList = new ArrayList<>();
        screen.findViewById(R.id.btn_moreapp).performClick();
        assertEquals("please connect internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consentDialogShowsAndDecliningClosesTheScreen() throws Exception {
        // No ads answer: the ads request fails and the screen asks for consent.
        TapToStartActivity screen = launchScreen();
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The negative button is the decline choice.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backOpensExitScreen() throws Exception {
        answer("ads", apps(2));
        TapToStartActivity screen = launchScreen();
        // Waits for the ads answer before Back is pressed.
        strip(screen, R.id.ad_recycle_view);
        screen.onBackPressed();
        Intent exit = shadowOf(screen).getNextStartedActivity();
        assertEquals(AdViewExitActivity.class.getName(), target(exit));

        // Two exit screens are built from the same intent to test both buttons. Clicking the
        // second row shows that the grid keeps the answer's order.
        AdViewExitActivity no = Robolectric.buildActivity(AdViewExitActivity.class, exit).setup().get();
        RecyclerView grid = strip(no, R.id.ad_inter_recycle_view);
        grid.getChildAt(1).performClick();
        assertEquals("market://details?id=promo.app2", target(shadowOf(no).getNextStartedActivity()));
        no.findViewById(R.id.btn_no).performClick();
        // No closes only the exit screen and leaves the launch screen running.
        assertTrue(no.isFinishing());
        assertFalse(screen.isFinishing());

        AdViewExitActivity yes = Robolectric.buildActivity(AdViewExitActivity.class, exit).setup().get();
        yes.findViewById(R.id.btn_yes).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(yes.isFinishing());
        assertTrue(screen.isFinishing());
    }

    /** Records what the ads handler reports. */
    static class Outcome implements Vido_App.AdsLoadListener {
        int successes, failures;

        @Override
        public void onSuccess() {
            successes++;
        }

        @Override
        public void onFailure() {
            failures++;
        }
    }

    @Test
    public void adsHandlerErrorPaths() throws Exception {
        Vido_App app = (Vido_App) RuntimeEnvironment.getApplication();
        Outcome outcome = new Outcome();
        // The listener goes on the same application that the handler is given.
        app.adListener = outcome;
        AdsResponseHandler handler = new AdsResponseHandler(app);

        // With success 0 nothing is stored and neither callback fires.
        handler.onSuccess(200, null, new JSONObject("{\"success\":0,\"data\":[" + app(1) + "]}"));
        assertEquals(0, outcome.successes + outcome.failures);
        assertTrue(Vido_App.appList.isEmpty());

        // The second entry misses "moreapps": the first stays, and the failure is reported.
        handler.onSuccess(200, null, new JSONObject("{\"success\":1,\"data\":[" + app(1) + ","
                + app(2).replace("\"moreapps\"", "\"other\"") + "]}"));
        assertEquals(1, Vido_App.appList.size());
        // The flag is set even though a later entry failed.
        assertTrue(AdConfig.admobIdsLoaded);
        assertEquals(1, outcome.failures);

        // A retry reports nothing; the request's own outcome does.
        handler.onRetry(1);
        // The 404 is the second failure counted.
        handler.onFailure(404, null, "not found", new Exception());
        assertEquals(2, outcome.failures);
        assertEquals(0, outcome.successes);
    }

    @Test
    public void configAndTrendingHandlerErrorPaths() throws Exception {
        // Without the permissions the launch screen waits for them and requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // Only create() runs, with the permissions denied, so the splash itself starts no request
        // and the handler is driven by hand.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).create().get();
        AdConfigResponseHandler config = new AdConfigResponseHandler(splash);
        // An answer it can't use (success other than 1, an unknown network, a missing key) opens the main screen.
        for (String answer : new String[] {config("startapp", true).replace("\"success\":1", "\"success\":2"),
                config("other", true), config("startapp", true).replace("check_ad", "other")}) {
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // intent its own answer caused.
            config.onSuccess(200, null, new JSONObject(answer));
            assertEquals(MainActivity.class.getName(), target(shadowOf(splash).getNextStartedActivity()));
        }

        TapToStartActivity screen = launchScreen();
        TrendingResponseHandler trending = new TrendingResponseHandler(screen);
        // Three bad results: success 0, an entry without app_icon, and an HTTP 500. None of them
        // may fill the list or show the heading.
        trending.onSuccess(200, null, new JSONObject(TRENDING.replace("\"success\":1", "\"success\":0")));
        trending.onSuccess(200, null, new JSONObject(TRENDING.replace("app_icon", "icon")));
        trending.onFailure(500, null, "error", new Exception());
        assertEquals(View.GONE, screen.findViewById(R.id.txt_tredingapp).getVisibility());
        assertTrue(TapToStartActivity.trendingList.isEmpty());
    }
}
