/*
 * Picks and shows one interstitial ad per request by walking a shared list of slots, each holding
 * an ordered waterfall of ad entries for AdMob, AppLovin MAX, Audience Network, Appodeal or an
 * in-app custom screen. AdShowQue and BackAdShowQue store the caller's activity, listener and
 * start index in static fields, advance the global slot counter, and hand off to
 * load_next_intertial, which picks the slot and calls load_next_data to try its entries in turn.
 * An entry whose ad is not ready starts a background load and the next entry is tried, so a later
 * request can show what was preloaded. The caller's OnAdsListener is told to continue either
 * before a shown ad appears or when it closes, and the SDK callbacks report their events to
 * AppMetrica.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Intertial.activity.CustomIntertitialAdvertiseActivity;
import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * All state is static, so only one ad request is tracked at a time and every new request
 * overwrites the context, listener and indexes of the previous one.
 */
public class IntertialAds {
    /**
     * Preloaded AdMob ad, set by the load callback in displayAdmobInter and cleared when it fails
     * to show; load_next_data shows it only when it is non-null.
     */
    private static InterstitialAd AmInterstitialAd;
    /**
     * Read from preferences on each request; BackAdShowQue skips the ad entirely when it is 0.
     */
    public static int backCount = 0;
    /**
     * Callback of the latest request; pending dismissal callbacks from the SDKs go to whichever
     * listener was stored last.
     */
    public static OnAdsListener mOnAdsListener;
    //-------------Fb Inter Ads----------
    public static com.facebook.ads.InterstitialAd FbInterstitialAd;
    public static MaxInterstitialAd ApplovinInterstitialAd;
    /**
     * Set true only when a stored AdMob ad is shown, and false on every path that hands control
     * back to the caller.
     */
    public static boolean inter_Show;
    /**
     * Slots chosen by AllDataList.inter_ad_counter; each slot's getType_pList() is the waterfall
     * tried from index request_count upward.
     */
    public static List<adver_p> intertial_list;
    /**
     * Snapshot of the global slot counter taken at request time, used by load_next_intertial to
     * tell a fresh request from a repeated one.
     */
    public static int inter_count;
    /**
     * Index of the next waterfall entry to try inside the current slot; each branch of
     * load_next_data increments it before recursing.
     */
    public static int request_count;
    public static int backTemp = 0, forwardTemp = 0;
    static PrefManager_data prefManager_data;
    static AppCompatActivity mContext;
    /**
     * Shared "Showing Ad..." dialog for the AppLovin and Audience Network paths; it is shown and
     * dismissed from posted runnables, not from the request call itself.
     */
    static ProgressDialog progressDialog;
    /**
     * co toggles the repeated-slot case in load_next_intertial; co1 counts list wrap-arounds in
     * load_next_data so that from the second wrap on is_from_fun is set.
     */
    static int co, co1;
    public static boolean is_from_fun = false, is_from_forawrd;
    /**
     * Compared with "FAIL" in changeActivity1 to decide whether the launching activity is
     * finished; the network show paths reset it to "".
     */
    private static String Fail;
    /**
     * Activity used for the delayed progress dialog; only AdShowQue assigns it.
     */
    public static Activity newContext;

    /**
     * Forward-navigation entry point: each call moves the global counter one slot on, so
     * consecutive requests rotate through the slots, e.g. with 3 slots the counter goes 1, 2, then
     * 3 wraps back to slot 0 inside load_next_intertial.
     */
    public static void AdShowQue(int request_count, AppCompatActivity mContext, String FAIL, OnAdsListener mOnAdsListener) {
        IntertialAds.mContext = mContext;
        newContext=mContext;
        IntertialAds.request_count = request_count;
        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;
        Fail = FAIL;
        // Preferences hold per-network "true"/"false" switches that load_next_intertial and
        // load_next_data read on every attempt.
        prefManager_data = new PrefManager_data(IntertialAds.mContext);
        intertial_list = AllDataList.list_intertial_ads;
        IntertialAds.mOnAdsListener = mOnAdsListener;
        is_from_fun = false;
        backCount = new PrefManager_data(mContext).getBack_Counter();
        // Without a connection no ad is tried and the caller is released at once so its navigation
        // is not blocked.
        if (new CheckNetworkConnection(mContext).isConnectingToInternet()) {
            load_next_intertial();
        } else {
            inter_Show = false;
            IntertialAds.mOnAdsListener.onAddDismissListener();
        }
    }

    /**
     * Same setup as AdShowQue for back navigation, but it does not assign newContext, and a back
     * counter of 0 in preferences means no ad is shown for back presses.
     */
    public static void BackAdShowQue(int request_count, AppCompatActivity mContext, String FAIL, OnAdsListener mOnAdsListener) {
        IntertialAds.mContext = mContext;
        IntertialAds.request_count = request_count;
        AllDataList.inter_ad_counter++;
        inter_count = AllDataList.inter_ad_counter;
        Fail = FAIL;
        IntertialAds.mOnAdsListener = mOnAdsListener;
        prefManager_data = new PrefManager_data(IntertialAds.mContext);
        intertial_list = AllDataList.list_intertial_ads;
        is_from_fun = false;
        backCount = new PrefManager_data(mContext).getBack_Counter();
        if (new CheckNetworkConnection(mContext).isConnectingToInternet()) {
            // A zero back counter releases the caller immediately, still after the slot counter
            // has been advanced above.
            if (backCount == 0) {
                inter_Show = false;
                IntertialAds.mOnAdsListener.onAddDismissListener();

            } else {
                load_next_intertial();
            }


        } else {
            inter_Show = false;
            IntertialAds.mOnAdsListener.onAddDismissListener();
        }
    }


    /**
     * Chooses the slot to use and delegates to load_next_data; every branch either recurses, calls
     * load_next_data, or calls the listener, except the repeated-slot branch where co is 1, which
     * only resets co and is_from_fun.
     */
    public static void load_next_intertial() {
        // The custom-ad switch is not part of this check, so when all four network switches are
        // "false" no slot is tried even if custom ads are enabled.
        if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("false")
                && prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("false")) {
            inter_Show = false;
            mOnAdsListener.onAddDismissListener();
        } else {
            // An empty list has nothing to show, so the caller continues straight away.
            if (intertial_list.size() != 0) {
                if (AllDataList.inter_ad_counter < intertial_list.size()) {
                    if (AllDataList.inter_ad_counter != 0) {
                        // On a fresh request the counter equals inter_count, so this is the usual
                        // path; only when the counter is exactly one past the snapshot does the co
                        // toggle decide between loading and stopping.
                        if (AllDataList.inter_ad_counter != inter_count + 1) {
                            load_next_data();
                        } else {
                            // Alternates on each repeated-slot visit: the first visit loads and
                            // sets co to 1, the next one stops and resets co to 0.
                            if (co == 1) {
                                is_from_fun = false;
                                co = 0;
                            } else {
                                ++co;
                                load_next_data();
                            }
                        }
                    } else {
                        // is_from_fun is set by load_next_data after the list has wrapped more
                        // than once; then a non-zero snapshot is reset to 0 and slot 0 is tried
                        // once more, while a zero snapshot ends the request so the wrap cannot
                        // loop forever.
                        if (is_from_fun) {
                            if (inter_count != 0) {
                                inter_count = 0;
                                load_next_data();
                            } else {
                                inter_Show = false;
                                mOnAdsListener.onAddDismissListener();
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    AllDataList.inter_ad_counter = 0;
                    inter_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_intertial();
                }
            } else {
                inter_Show = false;
                mOnAdsListener.onAddDismissListener();
            }
        }
    }

    /**
     * Tries the waterfall entry at request_count in the current slot; ready ads are shown, unready
     * ones start a load and recursion moves to the next entry, and running off the end releases
     * the caller.
     */
    public static void load_next_data() {

        if (AllDataList.inter_ad_counter < intertial_list.size()) {
            // request_count past the slot's last entry means the waterfall is exhausted; that case
            // is handled at the bottom and ends the request.
            if (request_count < intertial_list.get(AllDataList.inter_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = (intertial_list.get(AllDataList.inter_ad_counter)).getType_pList().get(request_count)
                        .getAdvertise_ob();

                // Defaults used for non-custom entries; only custom entries carry a view id and
                // target app id.
                String image_id = "0";
                String apps = "0";
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)) {
                    image_id = (intertial_list.get(AllDataList.inter_ad_counter)).getType_pList().get(request_count).getView_id();
                    apps = (intertial_list.get(AllDataList.inter_ad_counter)).getType_pList().get(request_count).getApps();
                }

                // Each network branch increments request_count first, so any recursive
                // load_next_data call inside it tries the following entry rather than this one.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Inter)) {

                    ++request_count;
                    if (prefManager_data.getApp_Admb_Inter_ads().equalsIgnoreCase("true")) {
                        // "NO KEY" marks an entry without an ad unit id; it is skipped instead of
                        // loaded.
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            if (AmInterstitialAd != null) {

                                // The listener is not called here; for this network the caller is
                                // released from onAdDismissedFullScreenContent in
                                // displayAdmobInter.
                                SpecialsBridge.interstitialAdShow(AmInterstitialAd, mContext);
                                inter_Show = true;
                                Fail = "";
                            } else {
                                // Starts an asynchronous load so a later request finds
                                // AmInterstitialAd set, and meanwhile moves on to the next entry
                                // in the waterfall.
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Inter)) {
                    ++request_count;
                    if (prefManager_data.getApp_Applovin_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            if (ApplovinInterstitialAd != null) {
                                // When the ad is ready the caller is released first, then after
                                // 500 ms a progress dialog appears on newContext and after another
                                // 500 ms the dialog is dismissed and the ad shown, so the ad opens
                                // about one second after the listener returns.
                                if (ApplovinInterstitialAd.isReady()) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Skips the dialog when the activity is already
                                            // finishing, but the inner runnable is still posted
                                            // and shows the ad.
                                            if (!newContext.isFinishing()) {
                                                progressDialog = new ProgressDialog(newContext);
                                                progressDialog.setMessage("Showing Ad...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                            }
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    ApplovinInterstitialAd.showAd();
                                                }
                                            }, 500);
                                            Fail = "";
                                        }
                                    }, 500);
                                } else {
                                    // Not ready yet: a fresh ad object replaces the current one
                                    // and begins loading, and the next entry is tried.
                                    loadApplovinInterstitialAd(mContext, advertise_ob.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadApplovinInterstitialAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Inter)) {
                    ++request_count;
                    if (prefManager_data.getApp_Fb_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            if (FbInterstitialAd != null) {
                                // Same release-then-show sequence as the AppLovin branch, with the
                                // same two 500 ms delays before show() is called.
                                if (FbInterstitialAd.isAdLoaded()) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                    Fail = "";
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!newContext.isFinishing()) {
                                                progressDialog = new ProgressDialog(newContext);
                                                progressDialog.setMessage("Showing Ad...");
                                                progressDialog.setCancelable(false);
                                                progressDialog.show();
                                            }
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (progressDialog != null && progressDialog.isShowing()) {
                                                        progressDialog.dismiss();
                                                    }
                                                    FbInterstitialAd.show();
                                                }
                                            }, 500);
                                            Fail = "";
                                        }
                                    }, 500);
                                } else {
                                    // A missing or unloaded ad is replaced by a new load; the
                                    // Audience Network ad also reloads itself after each
                                    // dismissal.
                                    loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadFbInterstitialAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Inter)) {
                    ++request_count;
                    // Custom entries open CustomIntertitialAdvertiseActivity instead of an SDK ad,
                    // after releasing the caller.
                    if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {

                        if (image_id != null && apps != null) {
                            // A view id of "1" launches the custom screen directly, without the
                            // self-promotion and web checks below.
                            if (image_id.equals("1")) {
                                inter_Show = false;
                                mOnAdsListener.onAddDismissListener();
                                YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                        .reportEvent(mContext.getClass().getSimpleName()+" -> Custom_InterstitialAd_Loaded");
                                changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, image_id);
                            } else {
                                PrefManager_data manager_data = new PrefManager_data(mContext);
                                String appid=manager_data.getApp_id();
                                // request_count was already incremented, so request_count - 1
                                // reads back the current entry's target app id.
                                String my_id=(intertial_list.get(AllDataList.inter_ad_counter)).getType_pList().get(request_count-1).getApps();
                                // An entry that advertises this same app is skipped so the app
                                // never promotes itself.
                                if (my_id.equals(appid)) {
                                    load_next_data();
                                } else {
                                    // With the web switch on, the custom screen is launched only
                                    // while online; offline the next entry is tried.
                                    if (prefManager_data.getApp_web_inter().equalsIgnoreCase("true")) {
                                        if (new CheckNetworkConnection(mContext).isConnectingToInternet()) {
                                            inter_Show = false;
                                            mOnAdsListener.onAddDismissListener();
                                            changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, image_id);
                                        } else {
                                            load_next_data();
                                        }
                                    } else {
                                        // The custom switch was already required as "true" above,
                                        // so this branch launches the custom screen as well.
                                        if (prefManager_data.getApp_Cust_Inter_ads().equalsIgnoreCase("true")) {
                                            inter_Show = false;
                                            mOnAdsListener.onAddDismissListener();
                                            YandexMetrica.getReporter(mContext, "YOUR_APPMETRICA_API_KEY")
                                                    .reportEvent(mContext.getClass().getSimpleName()+" -> Custom_InterstitialAd_Loaded");
                                            changeActivity1(mContext, CustomIntertitialAdvertiseActivity.class, image_id);
                                        } else {
                                            load_next_data();
                                        }
                                    }

                                }
                            }
                        } else {
                            load_next_data();
                        }

                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Inter)) {
                    ++request_count;
                    // Appodeal entries show a cached interstitial if one is loaded; the caller is
                    // released later from onInterstitialClosed in loadAppodeal_ads.
                    if (prefManager_data.getApp_Startup_Inter_ads().equalsIgnoreCase("true")) {
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            String Startup_key = advertise_ob.getAd_key();
                            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                                Appodeal.show(mContext, Appodeal.INTERSTITIAL);
                            } else {
                                // Initializes Appodeal with this entry's key and caches an ad for
                                // the next request, then continues down the waterfall.
                                loadAppodeal_ads(mContext, Startup_key);
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                } else {
                    // Unknown network names are skipped by advancing to the next entry.
                    ++request_count;
                    load_next_data();
                }
            } else {
                // Waterfall exhausted without showing anything: request_count is reset for the
                // next request and the caller continues.
                request_count = 0;
                inter_Show = false;
                mOnAdsListener.onAddDismissListener();
            }
        } else {
            // Reached only when the counter is past the list, since load_next_intertial checks the
            // bound first; it restarts at slot 0, and co1 makes every wrap after the first set
            // is_from_fun so load_next_intertial can stop a repeat.
            AllDataList.inter_ad_counter = 0;
            request_count = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            ++co1;
            load_next_intertial();
        }
    }

    /**
     * Creates a new Audience Network interstitial for the given placement id and starts loading
     * it; load_next_data checks isAdLoaded() on the stored object when a later request arrives.
     */
    public static void loadFbInterstitialAd(AppCompatActivity context, String ad_id) {
        mContext = context;
        FbInterstitialAd = new com.facebook.ads.InterstitialAd(mContext, ad_id);
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb onInterstitialDismissed");

                // Reloading after each dismissal keeps a ready ad in FbInterstitialAd for the next
                // request.
                loadFbInterstitialAd(mContext, ad_id);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb Inter onError"+ adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb Inter onAdLoaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb Inter onAdClicked");

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" ->Fb Inter onLoggingImpression");

            }
        };
        FbInterstitialAd.loadAd(FbInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Launches the custom ad activity with an ACTION_SEND text extra of the form "<own app
     * id>,<id>", e.g. app id 12 and view id 1 give "12,1"; an empty id launches nothing.
     */
    private static void changeActivity1(Activity context, Class to, String id) {
        if (id.length() > 0) {
            PrefManager_data prefManager_data = new PrefManager_data(mContext);
            Intent sendIntent = new Intent(context, to);
            String shareBody = prefManager_data.getApp_id() + "," + id;
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            sendIntent.setType("text/plain");
            // The activity is started from the stored mContext, not from the passed context.
            safedk_AppCompatActivity_startActivity(mContext, sendIntent);
            // When the request was made with "FAIL", the launching activity is finished after the
            // custom screen starts.
            if (Fail.equalsIgnoreCase("FAIL")) {
                ((AppCompatActivity) context).finish();
            }

        }
    }

    /**
     * Builds a new AppLovin MAX interstitial for the ad unit id, replacing any previous one, and
     * starts loading; readiness is checked later through isReady() in load_next_data.
     */
    public static void loadApplovinInterstitialAd(AppCompatActivity context, String ad_id) {
        mContext = context;
        // Audience Network is initialized here before the MAX ad is created.
        AudienceNetworkAds.initialize(context);
        ApplovinInterstitialAd = new MaxInterstitialAd(ad_id, context);
        ApplovinInterstitialAd.loadAd();
        ApplovinInterstitialAd.setListener(new MaxAdListener() {

            @Override
            public void onAdLoaded(MaxAd ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" -> Applovin_InterstitialAd_Loaded");


            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" -> Applovin_InterstitialAd_Displayed");


            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloads after the ad is hidden so the next request finds a ready ad; the caller
                // was already released before the ad was shown.
                loadApplovinInterstitialAd(mContext, ad_id);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" -> Applovin_InterstitialAd_AdClicked -> ");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" -> Applovin_InterstitialAd_LoadFail -> "+error.getMessage());

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                        .reportEvent(context.getClass().getSimpleName()+" -> Applovin_InterstitialAd_DisplayFailed -> "+error.getMessage());

            }


        });
    }


    /**
     * Callback the caller supplies to learn when it may continue, either right before an ad is
     * shown, after the ad closes, or when no ad could be shown.
     */
    public interface OnAdsListener {
        public void onAddDismissListener();
    }

    /**
     * Loads an AdMob interstitial asynchronously; the result is only stored in AmInterstitialAd,
     * so it is shown by a later load_next_data call, not by this one.
     */
    public static void displayAdmobInter(AppCompatActivity context, String Ad_id) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,
                Ad_id,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(context.getClass().getSimpleName()+" -> Admob_InterstitialAd_Loaded");
                        // Storing the ad here is what makes the next request take the show path
                        // instead of loading again.
                        AmInterstitialAd = interstitialAd;
                        AmInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                super.onAdFailedToShowFullScreenContent(adError);
                                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName()+" -> Admob_InterstitialAd_FailedToShowFullScreenContent");
                                // Clearing the reference makes the next request load a new ad
                                // instead of retrying this one.
                                AmInterstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                super.onAdShowedFullScreenContent();
                                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName()+" -> Admob_InterstitialAd_ShowedFullScreenContent");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                super.onAdDismissedFullScreenContent();
                                YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                                        .reportEvent(context.getClass().getSimpleName()+" -> Admob_InterstitialAd_DismissedFullScreenContent");

                                // This is where the caller of an AdMob request is released, since
                                // the show path in load_next_data does not call the listener.
                                if (mOnAdsListener != null) {
                                    inter_Show = false;
                                    mOnAdsListener.onAddDismissListener();
                                }
                                // Starts loading the next ad with the same context and unit id;
                                // AmInterstitialAd keeps the shown ad until that load succeeds.
                                displayAdmobInter(context, Ad_id);
                            }

                        });

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // A failed load only reports the error; AmInterstitialAd keeps whatever
                        // value it had.
                        YandexMetrica.getReporter(context, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(context.getClass().getSimpleName()+" -> Admob_InterstitialAd_Fail -> "+loadAdError.getMessage());

                    }

                });
    }

    /**
     * Initializes Appodeal for interstitials with the given key, then caches one ad manually since
     * auto-caching is turned off; the passed context must be an AppCompatActivity because of the
     * casts.
     */
    public static void loadAppodeal_ads(Context activity, String key) {
        Appodeal.initialize((AppCompatActivity) activity, key, Appodeal.INTERSTITIAL, new ApdInitializationCallback() {
            @Override
            public void onInitializationFinished(List<ApdInitializationError> list) {
                // With auto-caching off, only the explicit cache call below loads an ad, and
                // closing an ad triggers the next load through re-initialization.
                Appodeal.setAutoCache(Appodeal.INTERSTITIAL, false);
                Appodeal.cache(((Activity) activity), Appodeal.INTERSTITIAL);
                Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                    @Override
                    public void onInterstitialLoaded(boolean isPrecache) {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName()+" -> Appodeal_InterstitialAd_Loaded");

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName()+" -> Appodeal_InterstitialAd_InterstitialFailedToLoad");

                    }

                    @Override
                    public void onInterstitialShown() {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName()+" -> Appodeal_InterstitialAd_InterstitialShown");

                    }

                    @Override
                    public void onInterstitialShowFailed() {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName()+" -> Appodeal_InterstitialAd_InterstitialShowFailed");

                    }

                    @Override
                    public void onInterstitialClicked() {

                    }

                    @Override
                    public void onInterstitialClosed() {
                        YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY")
                                .reportEvent(activity.getClass().getSimpleName()+" -> Appodeal_InterstitialAd_InterstitialClosed");

                        // Releases the caller of an Appodeal request once the shown ad is closed.
                        if (mOnAdsListener != null) {
                            inter_Show = false;
                            mOnAdsListener.onAddDismissListener();
                        }
                        // Re-runs initialization with the same key, which caches a fresh ad for
                        // the next request.
                        loadAppodeal_ads(activity, key);
                    }

                    @Override
                    public void onInterstitialExpired() {

                    }
                });
            }
        });
    }

    /**
     * Logs the call through the SafeDK logger, then starts the activity; a null intent is ignored.
     */
    public static void safedk_AppCompatActivity_startActivity(AppCompatActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/appcompat/app/AppCompatActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
