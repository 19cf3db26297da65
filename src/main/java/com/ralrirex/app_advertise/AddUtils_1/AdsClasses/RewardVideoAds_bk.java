/*
 * Shows one rewarded video ad per request by walking a shared, ordered list of ad entries, each
 * holding a list of network candidates (AdMob, AppLovin MAX, Facebook Audience Network, Appodeal).
 * AdShowQue advances a global counter and starts the walk; load_next_intertial decides whether to
 * walk, restart or give up, and load_next_data visits candidates one by one, recursing to the next
 * one whenever a candidate is disabled, keyless or not yet loaded. A candidate that is not ready
 * starts an asynchronous load whose result is cached in a static field, so a later walk can show
 * it. All state is static and shared by every caller, including the current activity, the cached
 * ads and the progress dialog. Rewards are reported through OnCloseListener and failures through
 * OnAdsListener, so both must be registered before a walk starts.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.S2SRewardedInterstitialAdListener;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.R;
import com.safedk.android.internal.special.SpecialsBridge;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

/**
 * Every field and method is static, so any instance or caller shares one walk position, one set of
 * cached ads and one dialog.
 */
public class RewardVideoAds_bk {
    /**
     * Reporter key passed to every Yandex Metrica event logged by the ad callbacks below.
     */
    private static final String YMetricsKey = "YOUR_YANDEX_METRICA_API_KEY";

    /**
     * Network checker, rebuilt on each AdShowQue call for the activity passed in.
     */
    public static CheckNetworkConnection cd;
    /**
     * Activity used for loads, shows and dialogs; AdShowQue, the constructor and
     * loadApplovinRewardAd each overwrite it.
     */
    static AppCompatActivity mContext;
    /**
     * Receives onAdsEarnedRewardClick from the reward callbacks; they call it without a null
     * check.
     */
    public static OnCloseListener mOnPositiveListener;
    /**
     * Receives onAddErrorListener when a walk gives up or a load fails; it is called without a
     * null check.
     */
    public static OnAdsListener mOnAdsListener;
    public static Activity newContext;
    /**
     * Ordered reward video entries, taken from AllDataList.list_reward_video_ads;
     * AllDataList.reward_ad_counter indexes it.
     */
    public static List<adver_p> intertial_list;
    /**
     * Snapshot of AllDataList.reward_ad_counter taken when AdShowQue starts; load_next_intertial
     * compares the live counter against it.
     */
    public static int reward_video_count;
    /**
     * Index of the next candidate inside the current entry's getType_pList(); it is reset to 0
     * whenever the walk moves to another entry.
     */
    public static int request_count;
    /**
     * Set by load_next_data after repeated wraps past the end of the list; load_next_intertial
     * reads it to decide on one more pass or failure.
     */
    public static boolean is_from_fun = false;
    static PrefManager_data prefManager_data;
    /**
     * One dialog shared by the Appodeal, AppLovin and AdMob paths; whichever path ran last owns
     * it, and other callbacks dismiss that instance.
     */
    static ProgressDialog progressDialog;
    /**
     * AdMob ad cached by displayAdmobInter's load callback; load_next_data shows it on a later
     * walk when it is non-null.
     */
    private static RewardedAd rewardedAd;
    /**
     * Facebook ad created by load_fb; load_next_data shows it only once isAdLoaded() is true.
     */
    private static RewardedInterstitialAd rewardedInterstitialAd;
    public static MaxRewardedAd maxRewardedAd;
    /**
     * Set only by the listener in displayApplovinInter when a MAX ad loads, and cleared on reward,
     * completion or failure; a non-null value makes load_next_data show maxRewardedAd.
     */
    private static MaxAd maxAd;



    /**
     * Since mContext is static, constructing an instance only replaces the activity that every
     * static method uses.
     */
    public RewardVideoAds_bk(AppCompatActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * Entry point for one rewarded ad request; it takes the next slot in the shared rotation, then
     * walks the candidates or shows an offline dialog.
     */
    public static void AdShowQue(AppCompatActivity pActivity) {
        mContext = pActivity;
        // Each request starts at the first candidate of its entry.
        request_count = 0;
        // The counter is advanced before use, so a counter of 0 makes this request start at entry
        // 1, and a counter of 2 with three entries reaches 3, which load_next_intertial wraps back
        // to entry 0.
        AllDataList.reward_ad_counter = AllDataList.reward_ad_counter + 1;
        reward_video_count = AllDataList.reward_ad_counter;

        // Preferences and the list are loaded here and again in the connected branch below, so
        // they are set before any other method reads them.
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_reward_video_ads;
        is_from_fun = false;
        cd = new CheckNetworkConnection(pActivity);
        // Without a connection no load is tried and no listener is told; the user only sees a
        // dialog that dismisses itself on OK.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(pActivity);
            intertial_list = AllDataList.list_reward_video_ads;
            load_next_intertial();
        } else {
            //NO Internet
            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(pActivity);
            String msg = pActivity.getResources().getString(R.string.fail_reward);
            alertDialogBuilder.setTitle(pActivity.getResources().getString(R.string.unable_to_load));
            alertDialogBuilder.setMessage(msg);
            alertDialogBuilder.setPositiveButton(pActivity.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Decides whether the walk from the current entry should run, restart from the first entry, or
     * end with a failure report.
     */
    public static void load_next_intertial() {
        // If all four network preference flags read "false", no candidate could ever be shown, so
        // the request fails at once.
        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            changeActivity(mContext);

        } else {

            // An empty list also ends in failure, since there is nothing to index.
            if (intertial_list.size() != 0) {

                // A counter past the end is handled in the else branch below, which resets all
                // walk state to 0 and calls this method again from entry 0.
                if (AllDataList.reward_ad_counter < intertial_list.size()) {
                    if (AllDataList.reward_ad_counter != 0) {
                        // When the live counter is exactly one past the snapshot, the static co
                        // counter alternates: one call bumps co to 1 and walks, and the next
                        // resets co to 0 and returns without loading anything or calling a
                        // listener.
                        if (AllDataList.reward_ad_counter == reward_video_count + 1) {
                            if (co == 1) {
                                is_from_fun = false;
                                co = 0;
                            } else {
                                co = co + 1;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        // Counter 0 with is_from_fun set means load_next_data has wrapped past the
                        // end again. If reward_video_count is still non-zero, it is zeroed and one
                        // more pass runs; if it is already 0, the request fails. Either way the
                        // flag is cleared.
                        if (is_from_fun) {
                            if (reward_video_count != 0) {
                                reward_video_count = 0;
                                load_next_data();
                            } else {
                                changeActivity(mContext);
                            }
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // Resetting the counters to 0 here means the recursive call lands in the
                    // counter-0 branch with is_from_fun false, so a walk from entry 0 follows.
                    AllDataList.reward_ad_counter = 0;
                    reward_video_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_intertial();
                }
            } else {
                changeActivity(mContext);
            }
        }
    }


    // Counters that limit how often the ad list is cycled through
    static int co, co1;


    /**
     * Visits the candidate at (reward_ad_counter, request_count). Each branch bumps request_count
     * before recursing, so every candidate is tried once per pass. The walk stops when an ad is
     * shown or Appodeal is started. Otherwise it continues until the list wraps.
     */
    public static void load_next_data() {
        if (AllDataList.reward_ad_counter < intertial_list.size()) {
            // Once this entry's candidates are used up, the else branch moves to the next entry
            // with request_count back at 0.
            if (request_count < intertial_list.get(AllDataList.reward_ad_counter).getType_pList().size()) {
                // The candidate's adv_name is matched against the AdvertiseConstant network names,
                // and a key equal to "NO KEY" skips the candidate.
                adv_data advertise_ob = ((type_p) intertial_list.get(AllDataList.reward_ad_counter).getType_pList().get(request_count)).getAdvertise_ob();

                //Admob
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    // The index moves past this candidate before any recursion, so the next call
                    // looks at the following candidate.
                    request_count += 1;
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        //Display Admob
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // A cached ad from an earlier displayAdmobInter load is shown here,
                            // and the walk stops; nothing recurses after the show.
                            if (rewardedAd != null) {
                                // The full-screen callback is attached inside the earned-reward
                                // listener, so only an ad that granted a reward gets the dismiss
                                // handling that calls onAdsEarnedRewardClick and clears
                                // rewardedAd.
                                SpecialsBridge.rewardedAdShow(rewardedAd, mContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {
                                        YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_UserEarnedReward");
                                        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_ShowedFullScreenContent");
                                                // Called when ad is shown.
                                                // Set the ad reference to null so you don't show the ad a second time.
                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_FailedToShowFullScreenContent -");
                                                // Called when ad fails to show.
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_DismissedFullScreenContent");

                                                // Called when fullscreen content is dismissed.
                                                mOnPositiveListener.onAdsEarnedRewardClick();

                                                rewardedAd = null;
                                            }
                                        };
                                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);

                                    }
                                });


                            } else {
                                // Nothing is cached yet, so a load starts in the background, and
                                // the walk goes on to the next candidate right away; a later walk
                                // can show the result.
                                displayAdmobInter(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }

                }

                //Applovin
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        //Display Applovin
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // maxAd is non-null only after displayApplovinInter's listener saw a
                            // load, which is also when that method's dialog exists to dismiss.
                            if (maxAd != null) {
                                progressDialog.dismiss();
                                // If the MAX ad is not ready, nothing is shown and the walk does
                                // not continue.
                                if (maxRewardedAd.isReady()) {
                                    maxRewardedAd.showAd();
                                }
                            } else {
                                // loadApplovinRewardAd's listener does not assign maxAd, so this
                                // branch alone never makes the show branch above reachable.
                                loadApplovinRewardAd(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }


                //Fb
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Reward_Video)) {
                    request_count += 1;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        //Display Fb Ads
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {
                            // Audience Network is initialized on each visit, before any Facebook
                            // ad object is made.
                            AudienceNetworkAds.initialize(mContext);

                            // An ad still loading, or one that failed, is dropped and loaded again
                            // from scratch; the walk then moves on.
                            if (rewardedInterstitialAd != null && rewardedInterstitialAd.isAdLoaded()) {
                                rewardedInterstitialAd.show();
                            } else {
                                rewardedInterstitialAd = null;

                                load_fb(mContext, advertise_ob.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                }

                //Appodeal
                else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Appodeal_Reward_Video)) {
                    request_count += 1;
                    // Appodeal is gated by the getApp_Startup_Reward_Video_ads preference, the
                    // flag this branch reads.
                    if (prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("true")) {
                        //Display Appodeal
                        if (!advertise_ob.getAd_key().equals("NO KEY")) {

                            // With a key, the walk ends here and waits for Appodeal callbacks; the
                            // dialog is not cancelable and is dismissed only when the video loads.
                            progressDialog = new ProgressDialog(mContext);
                            progressDialog.setMessage("Showing Ad2...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();

                            // Initialization with REWARDED_VIDEO starts loading;
                            // onRewardedVideoLoaded then shows the ad at once.
                            Appodeal.initialize(mContext, advertise_ob.getAd_key(), Appodeal.REWARDED_VIDEO, true);
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean b) {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoLoaded");
                                    progressDialog.dismiss();
                                    Appodeal.show(mContext, Appodeal.REWARDED_VIDEO);
                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFailedToLoad");
                                    // A failed load reports failure to the caller instead of
                                    // trying the next candidate, and the dialog shown above stays
                                    // open.
                                    mOnAdsListener.onAddErrorListener();
                                }

                                @Override
                                public void onRewardedVideoShown() {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShown");
                                }

                                @Override
                                public void onRewardedVideoShowFailed() {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShowFailed");
                                }

                                @Override
                                public void onRewardedVideoFinished(double v, String s) {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFinished");
                                    // The reward is granted when the video finishes, not when it
                                    // closes.
                                    mOnPositiveListener.onAdsEarnedRewardClick();
                                }

                                @Override
                                public void onRewardedVideoClosed(boolean b) {
                                    YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoClosed");
                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });
                        }
                    } else {
                        load_next_data();
                    }
                }

                else {
                    // Candidates whose network name matches none of the four constants are
                    // skipped.
                    request_count += 1;
                    load_next_data();
                }
            } else {
                // Example: with request_count 2 and an entry holding two candidates, the walk
                // moves to entry counter+1 and starts at its first candidate.
                request_count = 0;
                AllDataList.reward_ad_counter = AllDataList.reward_ad_counter + 1;
                load_next_data();
            }
        } else {
            // Past the last entry, the walk wraps to entry 0.
            AllDataList.reward_ad_counter = 0;
            request_count = 0;
            // co1 starts at 0, so the first wrap only sets it to 1. Each later wrap finds co1 at
            // 1, sets is_from_fun, and leaves co1 at 1 again. load_next_intertial then allows one
            // more pass before failing.
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1 = co1 + 1;
            load_next_intertial();
        }

    }

    /**
     * Builds and starts a server-to-server rewarded interstitial load for the given placement key.
     * The loaded ad is shown later, by load_next_data, once isAdLoaded() is true.
     */
    private static void load_fb(AppCompatActivity mContext, String ad_key) {
        rewardedInterstitialAd = new RewardedInterstitialAd(mContext, ad_key);
        // Create a RewardedInterstitialLoadAdConfig with the AdListener
        RewardedInterstitialAd.RewardedInterstitialLoadAdConfig loadAdConfig =
                rewardedInterstitialAd
                        .buildLoadAdConfig()
                        .withAdListener(
                                new S2SRewardedInterstitialAdListener() {
                                    @Override
                                    public void onRewardedInterstitialCompleted() {

                                    }

                                    @Override
                                    public void onRewardedInterstitialClosed() {
                                        // Closing the Facebook ad is treated as earning the
                                        // reward; onRewardedInterstitialCompleted does nothing.
                                        mOnPositiveListener.onAdsEarnedRewardClick();
                                    }

                                    @Override
                                    public void onError(Ad ad, com.facebook.ads.AdError adError) {
                                        YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Fb_RewardAd_Fail -> " + adError.getErrorMessage());
                                        // Clearing the field makes the next visit build a fresh ad
                                        // instead of reusing a failed one.
                                        rewardedInterstitialAd = null;
                                        mOnAdsListener.onAddErrorListener();
                                    }

                                    @Override
                                    public void onAdLoaded(Ad ad) {
                                        YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Fb_Reward_Loaded");
                                    }

                                    @Override
                                    public void onAdClicked(Ad ad) {
                                        YandexMetrica.getReporter(mContext, YMetricsKey).reportEvent(mContext.getClass().getSimpleName() + " -> Fb_Reward_AdClicked -> ");

                                    }

                                    @Override
                                    public void onLoggingImpression(Ad ad) {
                                        // Ad impression logged callback
                                    }

                                    @Override
                                    public void onRewardServerSuccess() {
                                        // Server-to-server reward callback
                                    }

                                    @Override
                                    public void onRewardServerFailed() {
                                        // Reward verified by server failed callback
                                    }
                                })
                        .withFailOnCacheFailureEnabled(true)
                        .withRewardData(
                                new RewardData("YOUR_USER_ID", // User ID associated with this user
                                        "YOUR_REWARD", // Reward identifier
                                        10)) // Reward amount
                        .build();

        // With fail-on-cache-failure enabled, a caching problem is reported through onError
        // instead of a later show.
        rewardedInterstitialAd.loadAd(loadAdConfig);
    }


    /**
     * Ends a walk by reporting failure to the registered OnAdsListener; the activity argument is
     * not touched.
     */
    private static void changeActivity(AppCompatActivity mContext) {
        mOnAdsListener.onAddErrorListener();

    }

    /**
     * Callback for ad results; the reward paths in this class call onAdsEarnedRewardClick.
     */
    public interface OnCloseListener {
        public abstract void onAdsCloseClick();

        public abstract void onAdsEarnedRewardClick();
    }

    /**
     * Callback for walk results; failures arrive through onAddErrorListener.
     */
    public interface OnAdsListener {
        public abstract void onAddErrorListener();

        public abstract void onAddLoadedListener();
    }

    /**
     * Must be called before an ad can finish, because the reward callbacks call this listener
     * without a null check.
     */
    public static void setOnCloseListener(OnCloseListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
    }

    /**
     * Must be called before AdShowQue, because failure paths, including an empty list or all
     * networks disabled, call this listener without a null check.
     */
    public static void setOnFailListener(OnAdsListener onAdsListener) {
        mOnAdsListener = onAdsListener;
    }



    /**
     * Loads an AdMob rewarded ad into rewardedAd and dismisses progressDialog on either outcome.
     * It expects the dialog to exist already, since both callbacks dismiss it without a null
     * check.
     */
    public static void loadAdmobRewardAd(AppCompatActivity activity, String key) {

        RewardedAd.load(activity, key,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail -> " + loadAdError.getMessage());
                        rewardedAd = null;
                        // On failure the cached ad is cleared and the caller is told, so no stale
                        // ad is shown later.
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd_loaded) {
                        rewardedAd = rewardedAd_loaded;
                        progressDialog.dismiss();

                        FullScreenContentCallback fullScreenContentCallback =
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_ShowedFullScreenContent");
                                        // Called when ad is shown.
                                        // Set the ad reference to null so you don't show the ad a second time.
                                        rewardedAd = null;
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_FailedToShowFullScreenContent -");
                                        // Called when ad fails to show.
                                    }

                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_DismissedFullScreenContent");
                                        // Called when fullscreen content is dismissed.
                                        mOnPositiveListener.onAdsEarnedRewardClick();

                                        rewardedAd = null;
                                    }
                                };
                    }
                });
    }
    /**
     * Only loads and caches an AdMob rewarded ad, and shows nothing; load_next_data shows the
     * cached ad on a later walk.
     */
    public static void displayAdmobInter(AppCompatActivity activity, String key) {


        RewardedAd.load(activity, key,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error.
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail -> " + loadAdError.getMessage());
                        rewardedAd = null;
                        // A null check is needed because this load can start before any path has
                        // created progressDialog.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd_loaded) {
                        // Storing the ad is the only effect of a successful load; no dialog is
                        // dismissed and no listener is told.
                        rewardedAd = rewardedAd_loaded;
                    }
                });
    }

    /**
     * Loads a MAX rewarded ad for the key and keeps a listener that only logs events. On hide, it
     * reloads the same key with the current mContext.
     */
    public static void loadApplovinRewardAd(AppCompatActivity activity, String key) {
        mContext = activity;
        AudienceNetworkAds.initialize(activity);
        // getInstance returns the MAX ad object for this key and activity; its listener is set
        // after loadAd is called.
        maxRewardedAd = MaxRewardedAd.getInstance(key, activity);
        maxRewardedAd.loadAd();
        maxRewardedAd.setListener(new MaxRewardedAdListener() {
            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_InterstitialAd_Loaded");
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_InterstitialAd_Displayed");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloading on hide keeps an ad ready for the next request without another call
                // from load_next_data.
                loadApplovinRewardAd(mContext, key);
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_InterstitialAd_AdClicked -> ");

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_InterstitialAd_LoadFail -> "+error.getMessage());
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_InterstitialAd_DisplayFailed -> "+error.getMessage());
            }
        });
    }

    /**
     * Shows a cancelable dialog, initializes the AppLovin SDK with MAX mediation, and then loads a
     * rewarded ad. Its listener sets maxAd on load, and load_next_data uses that to show the ad
     * and dismiss the dialog.
     */
    public static void displayApplovinInter(AppCompatActivity activity, String key) {

        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Showing Ad1...");
        progressDialog.setCancelable(true);
        progressDialog.show();

        // The mediation provider is set before initializeSdk, and the ad is requested only inside
        // the initialization callback.
        AppLovinSdk.getInstance(activity).setMediationProvider(AppLovinMediationProvider.MAX);
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                // AppLovin SDK is initialized, start loading ads
                maxRewardedAd = MaxRewardedAd.getInstance(key, activity);
                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");
                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");
                        maxAd = null;
                    }

                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                        // The reward is reported when MAX confirms it, and maxAd is cleared so the
                        // same ad is not shown again.
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");
                        // A loaded ad is only recorded here; showing it waits for the next
                        // load_next_data visit to the AppLovin candidate.
                        maxAd = ad;
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");
                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }

                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail -> "+error.getMessage());
                        maxAd = null;
                        // Load and display failures both clear maxAd, close the dialog and report
                        // failure, so the caller is not left waiting.
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, YMetricsKey).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed -> "+error.getMessage());
                        maxAd = null;
                        progressDialog.dismiss();
                        mOnAdsListener.onAddErrorListener();
                    }
                });
                // The load is requested after the listener is attached, so every callback for this
                // load reaches it.
                maxRewardedAd.loadAd();
            }
        });
    }


}
