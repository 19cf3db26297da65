/*
 * Shows a rewarded video for the calling activity by walking a configured list of ad groups, each
 * holding ordered network entries (AdMob, AppLovin MAX, Audience Network, Appodeal), and showing
 * the first network whose ad is already cached, while starting loads for skipped networks so a
 * later call can show them. AdShowQue advances the shared AllDataList.reward_ad_counter and enters
 * load_next_intertial, which checks the per-network switches and resets the position when it runs
 * past the end, then load_next_data, which steps through entries with request_count and recurses
 * until something shows or every group is used up. All state is static and shared across calls and
 * activities: cached ads, counters, the current activity and the listeners. Rewards reach the
 * caller through OnCloseListener.onAdsEarnedRewardClick, failures go through onAddErrorListener,
 * and SDK events are reported to YandexMetrica.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedInterstitialAd;
import com.facebook.ads.RewardedInterstitialAdListener;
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

public class RewardVideoAds {
    /**
     * Key passed to every YandexMetrica.getReporter call in this class, so all events land under
     * one reporter.
     */
    private static final String YANDEX_API_KEY = "YOUR_APPMETRICA_API_KEY";

    /**
     * Set by load_next_data after repeated full passes with nothing shown; load_next_intertial
     * then either starts one more pass from group 0 or reports an error.
     */
    public static boolean is_from_fun = false;

    /**
     * Groups of rewarded-ad entries taken from AllDataList.list_reward_video_ads; indexed by
     * AllDataList.reward_ad_counter, and each group's getType_pList() is indexed by request_count.
     */
    public static List<adver_p> intertial_list;
    /**
     * Flag used only by load_next_intertial when the counter equals reward_video_count + 1; it
     * alternates between 0 and 1, so that branch loads data on one visit and stops on the next.
     */
    static int co = 0;

    /**
     * Counts how many times load_next_data ran off the end of the group list; it survives across
     * AdShowQue calls, so the retry pattern depends on earlier calls too.
     */
    static int co1 = 0;
    public static CheckNetworkConnection cd;
    /**
     * Cached AdMob rewarded ad, filled by the load callbacks and cleared once the ad is shown or
     * dismissed; load_next_data shows it only when it is non-null.
     */
    private static RewardedAd rewardedAd;
    /**
     * Set only by a MAX listener's onAdLoaded and cleared on reward, completion or failure;
     * load_next_data treats non-null as "an AppLovin ad has loaded".
     */
    private static MaxAd maxAd;
    /**
     * MAX ad object created after SDK initialisation in loadApplovinRewardAd or
     * displayApplovinInter; load_next_data reads it only when maxAd is non-null, which a listener
     * on this object has set.
     */
    public static MaxRewardedAd maxRewardedAd;
    /**
     * Position inside the current group's entry list. Each network branch increments it before
     * trying the entry, so a recursive call moves to the next entry.
     */
    public static int request_count = 0;
    static AppCompatActivity mContext;
    /**
     * Snapshot of AllDataList.reward_ad_counter taken by AdShowQue; load_next_intertial compares
     * the counter against it and uses it to decide whether one more pass from group 0 is allowed.
     */
    public static int reward_video_count = 0;
    /**
     * Number of failure dialogs shown since the last reset; onAddErrorListener resets it to 0 when
     * it reaches 3.
     */
    public static int fail_request_count = 0;
    static PrefManager_data prefManager_data;
    /**
     * Created only in the Appodeal branch, so it can still be null when other callbacks try to
     * dismiss it.
     */
    static ProgressDialog progressDialog;
    /**
     * Receives onAdsEarnedRewardClick from every network's reward or close callback and from
     * onAddErrorListener; those calls have no null check, so setOnCloseListener must run before an
     * ad can finish or fail.
     */
    public static OnCloseListener mOnPositiveListener;
    public static OnAdsListener mOnAdsListener;
    /**
     * Cached Audience Network rewarded interstitial; load_fb replaces it with a new instance, and
     * its onError callback sets it back to null.
     */
    private static RewardedInterstitialAd rewardedInterstitialAd;
    public static Activity newContext ;



    /**
     * Callback to the host screen; in this class only onAdsEarnedRewardClick is ever called, both
     * on a real reward and on every fourth failure.
     */
    public interface OnCloseListener {
        void onAdsCloseClick();
        void onAdsEarnedRewardClick();

    }

    /**
     * Listener stored by setOnFailListener.
     */
    public interface OnAdsListener {
        void onAddErrorListener();
        void onAddLoadedListener();

    }

    /**
     * Only replaces the shared static activity; every other field and method is static, so
     * AdShowQue must still be called to start a request.
     */
    public RewardVideoAds(AppCompatActivity context) {
        mContext = context;
    }

    /**
     * Entry point for one rewarded-ad request. It moves the shared counter one group forward, so
     * consecutive calls start from successive groups: for example, a counter at 1 makes this call
     * start at group 2.
     */
    public static void AdShowQue(AppCompatActivity context) {

        mContext = context;
        // Each request starts at the first entry of its starting group.
        request_count = 0;

        // The counter lives in AllDataList and is shared with other code, so advancing it here
        // changes where any later request begins.
        AllDataList.reward_ad_counter = AllDataList.reward_ad_counter + 1;
        reward_video_count=AllDataList.reward_ad_counter;
        prefManager_data = new PrefManager_data(mContext);
        intertial_list = AllDataList.list_reward_video_ads;
        is_from_fun = false;
        cd = new CheckNetworkConnection(context);
        // Without a connection no load is attempted; only the failure dialog is shown, and neither
        // fail_request_count nor the listener is touched.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(context);
            intertial_list = AllDataList.list_reward_video_ads;
            // Preferences and list are set again just above, so load_next_intertial sees data
            // built from the same activity that passed the check.
            load_next_intertial();
        } else {
            // Only dismisses on OK; the caller gets no callback on this path.
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(context.getResources().getString(R.string.unable_to_load));
            builder.setMessage(context.getResources().getString(R.string.fail_reward));
            builder.setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Checks the network switches and the list, deals with the counter reaching or passing the
     * list size, and passes control to load_next_data. Both methods call each other recursively
     * and share the static counters, so the order of state updates before each call decides which
     * entry is tried next.
     */
    public static void load_next_intertial() {

        // Only an exact (case-insensitive) "false" on all four switches reports an error here. Any
        // other value, such as "yes", lets the walk go on, but each branch in load_next_data then
        // skips that network because it is not "true".
        if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("false")) {
            onAddErrorListener();
        } else {
            // An empty list reports an error immediately instead of looping through the reset
            // branch.
            if (intertial_list.size() != 0) {
                // A counter past the end, for example 3 with a list of 3 groups, goes to the reset
                // branch below, which sets it to 0 and re-enters this method.
                if (AllDataList.reward_ad_counter < intertial_list.size()) {
                    if (AllDataList.reward_ad_counter != 0) {
                        // The co flag makes this case alternate: the first visit sets co to 1 and
                        // loads data, the next one clears co and is_from_fun and returns without
                        // showing or reporting anything.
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
                        // Reached when load_next_data ran off the end again and set is_from_fun.
                        // One more pass is allowed only when reward_video_count is non-zero;
                        // zeroing it means the next time this branch is reached it reports an
                        // error instead.
                        if (is_from_fun) {
                            if (reward_video_count != 0) {
                                reward_video_count = 0;
                                load_next_data();
                            } else {
                                onAddErrorListener();
                            }
                            // Cleared after either outcome, so only the wrap that set it has this
                            // effect.
                            is_from_fun = false;
                        } else {
                            load_next_data();
                        }
                    }
                } else {
                    // All position state goes back to the start; since the list is non-empty, the
                    // recursive call then finds counter 0 below the size and continues.
                    AllDataList.reward_ad_counter = 0;
                    reward_video_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_intertial();
                }
            } else {
                onAddErrorListener();
            }
        }
    }

    /**
     * Tries the entry at intertial_list[reward_ad_counter].getType_pList()[request_count]. A
     * branch either shows a cached ad and stops, starts Appodeal and waits for its callbacks, or
     * skips by recursing with request_count already advanced. When a group runs out it moves to
     * the next group, and when the groups run out it wraps to 0 and returns to
     * load_next_intertial. Recursion depth grows by one for each skipped entry.
     */
    public static void load_next_data() {
        if (AllDataList.reward_ad_counter < intertial_list.size()) {
            // A finished group resets request_count and advances the counter; for example, a group
            // with 2 entries finishes when request_count reaches 2.
            if (request_count < intertial_list.get(AllDataList.reward_ad_counter).getType_pList().size()) {
                type_p types = intertial_list.get(AllDataList.reward_ad_counter).getType_pList().get(request_count);
                adv_data add = types.getAdvertise_ob();
                // Entries are matched by name against the AdvertiseConstant values,
                // case-insensitively; names that match none go to the final else branch and are
                // skipped.
                if (add.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Reward_Video)) {
                    // Incremented before any check, so every exit from this branch, shown or
                    // skipped, leaves the next entry as current.
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Admb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        // "NO KEY" marks an entry without an ad unit; it is skipped without
                        // loading.
                        if (!add.getAd_key().equals("NO KEY")) {
                            // Only an ad loaded during an earlier call can be shown; a null cache
                            // skips the entry and starts a load for next time.
                            if (rewardedAd != null) {
                                // The content callback is attached only inside onUserEarnedReward,
                                // so the dismiss hook that grants the reward exists only after the
                                // user has earned it.
                                SpecialsBridge.rewardedAdShow(rewardedAd, mContext, new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(RewardItem rewardItem) {

                                        YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_UserEarnedReward");

                                        // Clearing rewardedAd when the ad is shown or dismissed
                                        // means the same ad is never shown twice; nothing here
                                        // starts a new AdMob load, so the next request skips AdMob
                                        // once and triggers a load.
                                        FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_ShowedFullScreenContent");
                                                rewardedAd = null;
                                            }

                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_FailedToShowFullScreenContent -");
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Admob_RewardAd_DismissedFullScreenContent");
                                                // The caller is told about the reward only when the
                                                // ad is dismissed, not when it is earned.
                                                mOnPositiveListener.onAdsEarnedRewardClick();
                                                rewardedAd = null;
                                            }
                                        };
                                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                                    }

                                });
                            } else {
                                // The remaining entries are tried first; the AdMob load that
                                // follows is asynchronous and only fills rewardedAd for a later
                                // request.
                                load_next_data();
                                // Failures of this load only clear the cache and log; they do not
                                // reach onAddErrorListener.
                                loadAdmobRewardAd(mContext, add.getAd_key());
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (add.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Reward_Video)) {
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Applovin_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!add.getAd_key().equals("NO KEY")) {
                            // maxAd being non-null implies maxRewardedAd was created, because only
                            // a listener registered on that object sets maxAd.
                            if (maxAd != null) {
                                // isReady guards against a loaded ad that has since expired or
                                // already been used; that case reloads and moves on.
                                if (maxRewardedAd.isReady()) {
                                    maxRewardedAd.showAd();
                                    // This listener replaces the one set during loading, so the
                                    // callbacks below handle this showing; it is registered just
                                    // after showAd, before callbacks are delivered.
                                    maxRewardedAd.setListener(new MaxRewardedAdListener() {
                                        @Override
                                        public void onAdLoaded(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");

                                            maxAd = ad;
                                        }

                                        @Override
                                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail -> " + error.getMessage());
                                            maxAd = null;
                                            onAddErrorListener();
                                        }

                                        @Override
                                        public void onAdDisplayed(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");
                                        }

                                        @Override
                                        public void onAdHidden(MaxAd ad) {
                                            // Starts a new load with the same key when the ad
                                            // closes, so the next request can find a ready ad.
                                            loadApplovinRewardAd(mContext, add.getAd_key());

                                        }

                                        @Override
                                        public void onAdClicked(MaxAd ad) {

                                        }

                                        @Override
                                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed -> " + error.getMessage());
                                            maxAd = null;
                                            // The progress dialog only exists once an Appodeal ad was requested
                                            if (progressDialog != null) {
                                                progressDialog.dismiss();
                                            }
                                            onAddErrorListener();
                                        }

                                        @Override
                                        public void onUserRewarded(MaxAd ad, MaxReward reward) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                                            // AppLovin grants the reward on onUserRewarded, unlike
                                            // AdMob, which grants it on dismissal.
                                            mOnPositiveListener.onAdsEarnedRewardClick();
                                            maxAd = null;
                                        }

                                        @Override
                                        public void onRewardedVideoStarted(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                                        }

                                        @Override
                                        public void onRewardedVideoCompleted(MaxAd ad) {
                                            YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");

                                            maxAd = null;
                                        }
                                    });
                                } else {
                                    // Not ready to show: load again for a later call and move on.
                                    loadApplovinRewardAd(mContext, add.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                loadApplovinRewardAd(mContext, add.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (add.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Reward_Video)) {
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Fb_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!add.getAd_key().equals("NO KEY")) {
                            // Initialised again on every pass through this branch; load_fb does
                            // the same before creating an ad.
                            AudienceNetworkAds.initialize(mContext);
                            if (rewardedInterstitialAd != null) {
                                // An instance that exists but has not loaded yet is thrown away
                                // and replaced by a new load.
                                if (rewardedInterstitialAd.isAdLoaded()) {
                                    rewardedInterstitialAd.show(rewardedInterstitialAd.buildShowAdConfig().withAppOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).build());
                                } else {
                                    // The old reference is dropped before load_fb assigns the new
                                    // instance.
                                    rewardedInterstitialAd = null;
                                    load_fb(mContext, add.getAd_key());
                                    load_next_data();
                                }
                            } else {
                                rewardedInterstitialAd = null;
                                load_fb(mContext, add.getAd_key());
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else if (add.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Appodeal_Reward_Video)) {
                    request_count = request_count + 1;
                    if (prefManager_data.getApp_Startup_Reward_Video_ads().equalsIgnoreCase("true")) {
                        if (!add.getAd_key().equals("NO KEY")) {
                            // A non-cancelable dialog covers the screen until the video loads;
                            // only onRewardedVideoLoaded dismisses it.
                            progressDialog = new ProgressDialog(mContext);
                            progressDialog.setMessage("Showing Ad2...");
                            progressDialog.setCancelable(false);
                            progressDialog.show();
                            // The entry's key is used as the Appodeal app key, and the SDK is
                            // initialised for rewarded video only.
                            Appodeal.initialize(mContext, add.getAd_key(), Appodeal.REWARDED_VIDEO, true);
                            // Callbacks are set right after initialise, and each entry that
                            // reaches this branch installs a new set.
                            Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                                @Override
                                public void onRewardedVideoLoaded(boolean isPrecache) {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoLoaded");

                                    // Shows the video as soon as it loads, so this path loads and
                                    // shows in one step.
                                    progressDialog.dismiss();
                                    Appodeal.show(mContext, Appodeal.REWARDED_VIDEO);

                                }

                                @Override
                                public void onRewardedVideoFailedToLoad() {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFailedToLoad");
                                    // The progress dialog is not dismissed on this path; only the
                                    // failure dialog or the reward path runs.
                                    onAddErrorListener();
                                }

                                @Override
                                public void onRewardedVideoShown() {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShown");
                                }

                                @Override
                                public void onRewardedVideoShowFailed() {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoShowFailed");
                                }

                                @Override
                                public void onRewardedVideoFinished(double amount, String currency) {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoFinished");
                                    // The reward is granted when the video finishes, whatever
                                    // amount and currency are passed in.
                                    mOnPositiveListener.onAdsEarnedRewardClick();
                                }

                                @Override
                                public void onRewardedVideoClosed(boolean finished) {
                                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(mContext.getClass().getSimpleName() + " -> Appodeal_RewardAd_RewardedVideoClosed");
                                }

                                @Override
                                public void onRewardedVideoExpired() {

                                }

                                @Override
                                public void onRewardedVideoClicked() {

                                }
                            });
                        } else {
                            load_next_data();
                        }
                    } else {
                        load_next_data();
                    }
                } else {
                    request_count = request_count + 1;
                    load_next_data();
                }
            } else {
                request_count = 0;
                // The next group starts at its first entry.
                AllDataList.reward_ad_counter = AllDataList.reward_ad_counter + 1;
                load_next_data();
            }
        } else {
            AllDataList.reward_ad_counter = 0;
            request_count = 0;
            // When co1 is 1 it is reset to 0 and the increment below brings it back to 1, so from
            // then on every wrap sets is_from_fun.
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_intertial();
        }
    }

    /**
     * Shows a failure dialog up to three times in a row; the fourth call in a row resets the count
     * and calls onAdsEarnedRewardClick, granting the reward without an ad. For example, counts 0,
     * 1 and 2 each show a dialog and go up by one, and count 3 grants the reward.
     */
    private static void onAddErrorListener() {
        // The count is reset only here, so a successful ad in between does not restart it.
        if (fail_request_count == 3) {
            fail_request_count = 0;
            mOnPositiveListener.onAdsEarnedRewardClick();
        } else {
            // The dialog is built on mContext, the activity stored by the latest request or
            // AppLovin load.
            fail_request_count = fail_request_count + 1;
            final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.DeleteAlarmDialogTheme);
            builder.setTitle(mContext.getResources().getString(R.string.unable_to_load));
            builder.setMessage(mContext.getResources().getString(R.string.fail_reward));
            builder.setPositiveButton(mContext.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    YandexMetrica.getReporter(mContext, YANDEX_API_KEY).reportEvent(getClass().getSimpleName() + " -> OK click");
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Creates and starts loading a new Audience Network rewarded interstitial for ad_id. The
     * result is only used by a later load_next_data call, which checks isAdLoaded on the stored
     * instance.
     */
    public static void load_fb(AppCompatActivity activity, String ad_id) {
        AudienceNetworkAds.initialize(activity);
        // Assigned before loading, so the field points at this instance while it loads.
        rewardedInterstitialAd = new RewardedInterstitialAd(activity, ad_id);

        RewardedInterstitialAdListener rewardedInterstitialAdListener = new RewardedInterstitialAdListener() {
            @Override
            public void onRewardedInterstitialCompleted() {
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onRewardedInterstitialCompleted");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onLoggingImpression");
            }

            @Override
            public void onRewardedInterstitialClosed() {
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onRewardedInterstitialClosed");
                // For this network the reward is granted when the ad closes.
                mOnPositiveListener.onAdsEarnedRewardClick();
            }

            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
                // Errors clear the cache but do not call onAddErrorListener, so a failed Audience
                // Network load stays silent for the user.
                rewardedInterstitialAd = null;
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onError : " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                rewardedInterstitialAd = rewardedInterstitialAd;
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onAdLoaded");

            }

            @Override
            public void onAdClicked(Ad ad) {
                YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " ->Fb reward onAdClicked");

            }
        };
        // The listener is attached through the load config, so it covers both the load and the
        // later showing of this instance.
        rewardedInterstitialAd.loadAd(rewardedInterstitialAd.buildLoadAdConfig().withAdListener(rewardedInterstitialAdListener).build());
    }

    /**
     * Must be called before any ad can finish or fail; every reward and error path calls this
     * listener without a null check.
     */
    public static void setOnCloseListener(OnCloseListener onPositiveListener) {
        mOnPositiveListener = onPositiveListener;
    }

    /**
     * Stores the listener in mOnAdsListener.
     */
    public static void setOnFailListener(OnAdsListener onAdsListener) {
        mOnAdsListener = onAdsListener;
    }


    /**
     * Starts an asynchronous AdMob rewarded load and only updates the cache: rewardedAd is set on
     * success and cleared on failure, and load_next_data shows it on a later request.
     */
    public static void loadAdmobRewardAd(AppCompatActivity activity, String ad_id) {
        RewardedAd.load(activity, ad_id,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail -> " + loadAdError.getMessage());
                        rewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        // The loaded ad is kept until load_next_data shows it; a new load replaces
                        // a cached one.
                        rewardedAd = ad;
                    }
                });
    }

    /**
     * Despite its name this only loads, like loadAdmobRewardAd; it differs only in that a load
     * failure also goes through onAddErrorListener.
     */
    public static void displayAdmobInter(AppCompatActivity activity, String ad_id) {

        RewardedAd.load(activity, ad_id,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Admob_RewardAd_Fail -> " + loadAdError.getMessage());

                        rewardedAd = null;
                        // Counts toward the fourth-failure reward in onAddErrorListener.
                        onAddErrorListener();
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedInterstitialAd) {
                        rewardedAd = rewardedInterstitialAd;

                    }
                });
    }

    /**
     * Initialises AppLovin with MAX as mediation provider, then creates the MaxRewardedAd for
     * ad_id and loads it. The listener set here stores maxAd on load, which is what load_next_data
     * checks before showing.
     */
    public static void loadApplovinRewardAd(AppCompatActivity activity, String ad_id) {
        // Updates the shared activity, so later dialogs and event reports use this activity.
        mContext = activity;
        // The provider is set before initializeSdk, and the ad object is only created once
        // initialisation reports back.
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                // Replaces any earlier instance, so the field always refers to the most recently
                // initialised ad unit.
                maxRewardedAd = MaxRewardedAd.getInstance(ad_id, activity);
                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");

                        // Marks the ad as loaded for load_next_data; it is cleared again on
                        // reward, completion or failure.
                        maxAd = ad;
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }


                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail -> " + error.getMessage());
                        maxAd = null;
                        // A load started while load_next_data was skipping this entry can still
                        // fail later and show a failure dialog after another network was tried.
                        onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();
                    }


                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");

                        maxAd = null;
                    }
                });

                // Loading happens only after SDK initialisation, so maxAd stays null until both
                // steps finish.
                maxRewardedAd.loadAd();
            }
        });

    }

    /**
     * Same as loadApplovinRewardAd, but it leaves mContext unchanged, so failure dialogs use
     * whatever activity was stored before.
     */
    public static void displayApplovinInter(AppCompatActivity activity, String ad_id) {
        AppLovinSdk.getInstance(activity).setMediationProvider("max");
        AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
                maxRewardedAd = MaxRewardedAd.getInstance(ad_id, activity);
                maxRewardedAd.setListener(new MaxRewardedAdListener() {
                    @Override
                    public void onUserRewarded(MaxAd ad, MaxReward reward) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_UserRewarded");
                        mOnPositiveListener.onAdsEarnedRewardClick();
                        maxAd = null;
                    }

                    @Override
                    public void onAdLoaded(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdLoaded");

                        maxAd = ad;
                    }

                    @Override
                    public void onAdDisplayed(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_AdDisplayed");

                    }

                    @Override
                    public void onAdHidden(MaxAd ad) {

                    }


                    @Override
                    public void onAdClicked(MaxAd ad) {

                    }

                    @Override
                    public void onAdLoadFailed(String adUnitId, MaxError error) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_Fail -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();
                    }

                    @Override
                    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_DisplayFailed -> " + error.getMessage());
                        maxAd = null;
                        onAddErrorListener();
                    }


                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoStarted");

                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        YandexMetrica.getReporter(activity, YANDEX_API_KEY).reportEvent(activity.getClass().getSimpleName() + " -> Applovin_RewardAd_RewardedVideoCompleted");

                        maxAd = null;
                    }
                });

                maxRewardedAd.loadAd();
            }
        });

    }

    private static void changeActivity(AppCompatActivity activity) {

    }
}
