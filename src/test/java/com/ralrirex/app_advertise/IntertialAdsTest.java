/*
 * Checks that the two ad queues, AdShowQue and BackAdShowQue, each call the passed callback once,
 * counted in released. This holds whether no interstitial network is enabled or the one enabled
 * network cannot load its unit.
 */
package com.ralrirex.app_advertise;

import static org.junit.Assert.assertEquals;

import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IntertialAdsTest {
    ExitActivity activity;
    int released;

    @Before
    public void setUp() {
        // The built activity is passed to the queues as their host; the static ad list and counter
        // are reset so entries from an earlier test do not carry over.
        activity = Robolectric.buildActivity(ExitActivity.class).setup().get();
        AllDataList.list_intertial_ads = new ArrayList<>();
        AllDataList.inter_ad_counter = 0;
        released = 0;
    }

    @Test
    public void bothQueuesReleaseTheCallerWhenNoNetworkIsEnabled() {
        IntertialAds.AdShowQue(0, activity, "", () -> released++);
        IntertialAds.BackAdShowQue(0, activity, "", () -> released++);
        assertEquals(2, released);
    }

    @Test
    public void bothQueuesReleaseTheCallerWhenTheEnabledNetworkFailsToLoad() {
        PrefManager_data prefs = new PrefManager_data(activity);
        // Enables the App_Admb_Inter_ads preference, sets Back_Counter to 1 and lists one entry of
        // that type whose unit id fails to load here.
        prefs.setString("App_Admb_Inter_ads", "true");
        prefs.setInt("Back_Counter", 1);
        AllDataList.list_intertial_ads.add(new adver_p(Collections.singletonList(
                new type_p(new adv_data(AdvertiseConstant.Admb_Inter, "unit-1"), null, null, "true"))));

        IntertialAds.AdShowQue(0, activity, "", () -> released++);
        IntertialAds.BackAdShowQue(0, activity, "", () -> released++);
        // Callbacks from the failed load arrive through the main looper, so it is drained before
        // the count is checked; the first test needs no idling because its callbacks run during
        // the calls.
        ShadowLooper.idleMainLooper();
        assertEquals(2, released);
    }
}
