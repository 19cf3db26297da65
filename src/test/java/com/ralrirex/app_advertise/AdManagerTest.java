/*
 * Robolectric tests that run the ad library against a local AdManagerServer, started before each
 * test and stopped after it. Most tests first load the served config through LaunchSplash on an
 * ExitActivity and wait for that activity to finish. They then check what the config produced:
 * stored preferences, the interstitial, native-banner and reward paths. The banner test sets its
 * own flags and list instead of loading. The ad counters in AllDataList are static, so setUp
 * zeroes three of them to keep one test's position from carrying into the next.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.BannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplash;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.RewardVideoAds;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import admanager.AdManagerServer;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    AdManagerServer server;
    ExitActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AdManagerServer.start();
        activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        // Static fields outlive a single test in the same JVM, so without this reset a counter
        // would start where an earlier test left it.
        AllDataList.inter_ad_counter = 0;
        AllDataList.native_banner_ad_counter = 0;
        AllDataList.reward_ad_counter = 0;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about 5 seconds), draining the main looper each time so
     * that posted callbacks run; afterwards it fails unless the condition holds.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    void loadConfig() throws InterruptedException {
        // The test treats the calling activity finishing as the sign that the config request is
        // over; the server-down test shows this also happens on failure.
        LaunchSplash.get_ad_data(new PrefManager_data(activity), activity, ExitActivity.class);
        waitUntil(activity::isFinishing);
    }

    @Test
    public void launchSplashStoresTheServedConfigAndOpensTheNextScreen() throws Exception {
        loadConfig();
        // Values the served config must yield: app id "4", back counter 1, one interstitial list
        // and the first lock entry's view id "1".
        assertEquals("4", new PrefManager_data(activity).getApp_id());
        assertEquals(1, new PrefManager_data(activity).getBack_Counter());
        assertEquals(1, AllDataList.list_intertial_ads.size());
        assertEquals("1", AllDataList.lock_add_list.get(0).getView_id());
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchSplashOpensTheNextScreenWhenTheServerIsDown() throws Exception {
        // With the server stopped before loading, the splash must still move on to the next
        // screen.
        server.stop();
        loadConfig();
        assertEquals(ExitActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCustomInterstitialEntryOpensTheCustomScreenAndReleasesTheCaller() throws Exception {
        loadConfig();
        // Takes the splash's started intent off the queue, so the next read gets the custom
        // screen's intent.
        shadowOf(activity).getNextStartedActivity();
        int[] released = {0};
        // The callback counts its calls; exactly one call shows the caller was released right
        // away.
        IntertialAds.AdShowQue(0, activity, "", () -> released[0]++);
        assertEquals(1, released[0]);
        Intent custom = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomIntertitialAdvertiseActivity.class.getName(), custom.getComponent().getClassName());
        // The extra is compared verbatim; the test then starts the screen with this intent and
        // waits for the served title to appear.
        assertEquals("4,1", custom.getStringExtra(Intent.EXTRA_TEXT));

        CustomIntertitialAdvertiseActivity screen = Robolectric.buildActivity(CustomIntertitialAdvertiseActivity.class, custom).setup().get();
        TextView name = screen.findViewById(R.id.txt_app);
        waitUntil(() -> name.getText().toString().equals("Photo Frames"));
    }

    @Test
    public void aCustomNativeBannerFillsItsContainerFromTheServedView() throws Exception {
        loadConfig();
        // A fresh activity, because the one used for loading is already finishing.
        ExitActivity next = Robolectric.buildActivity(ExitActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(next);
        ImageView placeholder = new ImageView(next);
        new NativeBannerAds(next, placeholder, container);
        waitUntil(() -> container.getChildCount() == 1);
        assertEquals("Photo Frames", ((TextView) container.findViewById(R.id.txt_app)).getText().toString());
        // Once the served view is in the container, the placeholder must be hidden.
        assertEquals(View.GONE, placeholder.getVisibility());
    }

    @Test
    public void aRewardWhoseNetworkFailsShowsTheUnableToLoadDialog() throws Exception {
        loadConfig();
        RewardVideoAds.AdShowQue(activity);
        // The dialog is posted, so the looper is drained before looking for the latest one.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.unable_to_load), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void aBannerWhoseNetworksFailFallsBackToTheCustomBanner() throws Exception {
        PrefManager_data prefs = new PrefManager_data(activity);
        // Turns on the flag of each network, so that BannerAds will try every entry of the list
        // below.
        for (String network : new String[]{"Applovin_banner", "Startup_Banner", "Admb_Banner", "Cust_Banner"}) {
            prefs.setString("App_" + network + "_ads", "true");
        }
        // setUp does not reset this counter, so the test starts it at 0 itself.
        AllDataList.banner_ad_counter = 0;
        // The three network entries carry unit ids that fail under the test, so only the custom
        // entry at the end can fill the container.
        AllDataList.list_Banner_ads = Collections.singletonList(new adver_p(Arrays.asList(
                new type_p(new adv_data(AdvertiseConstant.Applovin_Banner, "unit-1"), null, null, "true"),
                new type_p(new adv_data(AdvertiseConstant.Startup_Banner, "unit-2"), null, null, "true"),
                new type_p(new adv_data(AdvertiseConstant.Admb_Banner, "unit-3"), null, null, "true"),
                new type_p(new adv_data(AdvertiseConstant.Cust_Banner, "NO KEY"), "1", "7", "true"))));
        RelativeLayout container = new RelativeLayout(activity);
        new BannerAds(activity, new ImageView(activity), container);
        waitUntil(() -> container.findViewById(R.id.txt_app) != null);
        assertEquals("Photo Frames", ((TextView) container.findViewById(R.id.txt_app)).getText().toString());
    }
}
