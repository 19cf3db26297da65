/*
 * Loads and shows an AdMob app-open ad each time the whole app returns to the foreground. The
 * constructor subscribes to the process lifecycle, so onStart calls showAdIfAvailable. That method
 * either shows the cached ad on the tracked current activity or calls fetchAd, whose asynchronous
 * callback stores the ad with a timestamp. A cached ad counts as usable for four hours. After the
 * ad is dismissed or fails to show, the reference is cleared and a new load starts, and each step
 * reports an event to AppMetrica.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.ralrirex.app_advertise.AddUtils_1.MyApplication;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.BuildConfig;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final MyApplication myApplication;
    /**
     * Set whenever an activity starts or resumes, and cleared when any activity is destroyed.
     */
    private Activity currentActivity;
    Context context;
    PrefManager_data prefManagerData;
    /**
     * Static, so every instance shares it. It is set only once the SDK reports the ad on screen
     * and cleared on dismissal, which blocks a second show in between.
     */
    private static boolean isShowingAd = false;

    public AppOpenManager(Context context) {
        this.context = context;
        this.myApplication = new MyApplication();
        this.prefManagerData = new PrefManager_data(this.context);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private AppOpenAd appOpenAd = null;
    /**
     * Epoch milliseconds of the last successful load, written in onAdLoaded and read by the
     * freshness check.
     */
    private long loadTime = 0;

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.

        if (!isShowingAd && isAdAvailable()) {

            // Without these resets a shown ad would still count as available and could be shown
            // again on the next start.
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_FailedToShowFullScreenContent -");
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            isShowingAd = false;
                            // Preloads right after dismissal so the next foreground entry has an
                            // ad ready.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_Fail" + " -> " + adError.getMessage());
                            // The failed ad is dropped and a fresh one loaded.
                            appOpenAd = null;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_ShowedFullScreenContent");
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);

            // The Show event is reported before the inter_Show check, so it is logged even when
            // the show below is skipped.
            YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_Show");

            // While IntertialAds.inter_Show is true the ad is not shown but stays cached, so a
            // later start within the four-hour window can still show it.
            if (!IntertialAds.inter_Show) {
                appOpenAd.show(currentActivity);

            }

        } else {
            // Reached when an ad is on screen or none is usable. A showing ad is still non-null
            // and fresh, so fetchAd returns early and does not load a second one.
            fetchAd();
        }
    }


    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ON_START of the process lifecycle fires when the app comes back from the background, not
        // on each activity switch. On the first start nothing is cached, so this only starts a
        // load.
        showAdIfAvailable();
    }

    public void fetchAd() {

        // Loads only when the stored setting is "true" (any case) and an ad unit id is present;
        // otherwise nothing happens. The result arrives later in loadCallback, so an ad is never
        // showable right after this call.
        if (prefManagerData.getIs_app_Admb_App_Open_ads().equalsIgnoreCase("true")) {

            // Have unused ad, no need to fetch another.
            if (isAdAvailable()) {
                return;

            }

            if (prefManagerData.getApp_Admb_App_Open_ads().length() > 0) {
                loadCallback =
                        new AppOpenAd.AppOpenAdLoadCallback() {
                            @Override
                            public void onAdLoaded(AppOpenAd ad) {
                                super.onAdLoaded(ad);

                                YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_Loaded");
                                appOpenAd = ad;
                                // Timestamp taken at load, not at show, so the four-hour limit
                                // counts from arrival.
                                loadTime = (new Date()).getTime();

                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);

                                // appOpenAd stays null and no retry is made here; the next
                                // showAdIfAvailable call tries again.
                                YandexMetrica.getReporter(context, BuildConfig.APPMITRICA).reportEvent(context.getClass().getSimpleName() + " -> Admob_AppOpenAd_Fail" + " -> " + loadAdError.getMessage());

                            }
                        };

                AdRequest request = getAdRequest();
                AppOpenAd.load(
                        context,
                        prefManagerData.getApp_Admb_App_Open_ads(),
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback);

            }

        }

    }


    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // With numHours 4 the limit is 3,600,000 × 4 = 14,400,000 ms. An ad loaded 3 h 59 min ago
        // passes, while one exactly 4 h old fails because the comparison is strict.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {

        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference whichever activity was destroyed, so it is null until another
        // activity starts or resumes.
        currentActivity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }


}
