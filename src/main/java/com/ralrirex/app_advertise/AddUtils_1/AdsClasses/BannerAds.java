/*
 * Shows one banner ad by walking a shared, configured list of ad entries and trying each entry's
 * providers in order until one is started. The constructor advances the static
 * AllDataList.banner_ad_counter so each new instance begins at a later entry, then
 * load_next_add_banner checks the global enable flags and hands off to load_next_data, which picks
 * the current provider by name and starts it. request_count marks the position inside the current
 * entry; past its end the counter moves to the next entry, and past the last entry both wrap to
 * zero. Failure callbacks of the Appodeal, Meta, AppLovin and AdMob loaders call load_next_data
 * again, so the walk resumes asynchronously. The list, counters and flags are static, so every
 * instance shares them.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.BannerCallbacks;
import com.appodeal.ads.BannerView;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.facebook.ads.Ad;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomBannerAdsClass;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

public class BannerAds {

    /**
     * Placeholder that stays visible until a provider's view takes over, and is hidden when
     * nothing can be shown.
     */
    ImageView imagebanner;
    CheckNetworkConnection cd;
    /**
     * Used to build every ad view, to initialise the SDKs and, through its simple class name, to
     * label every reported event.
     */
    Activity activity;
    /**
     * Entries to walk, each holding an ordered list of provider items; reassigned from
     * AllDataList.list_Banner_ads on each online construction.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    public static PrefManager_data prefManager_data;
    /**
     * request_count is the index of the next item inside the current entry; banner_count is the
     * entry index this instance started at, and is zeroed whenever the walk restarts from the
     * first entry.
     */
    public static int request_count, banner_count;
    /**
     * Alternating counters: co gates the early stop in load_next_add_banner, co1 decides on which
     * wrap load_next_data raises is_from_fun.
     */
    static int co = 0, co1 = 0;
    /**
     * Raised by load_next_data on a repeated wrap, telling load_next_add_banner that the walk has
     * returned to entry zero after a full pass.
     */
    public static boolean is_from_fun = false;

    /**
     * Receives whichever provider view is shown; several providers clear it before adding their
     * own view.
     */
    RelativeLayout app_opti_banner_container;
    com.applovin.mediation.ads.MaxAdView adView;


    /**
     * The counter is incremented before it is copied, so with the counter at 0 this instance
     * starts at entry 1 (banner_count 1). Because request_count is static, constructing a new
     * instance also resets the position of any walk still running in another one.
     */
    public BannerAds(Activity activity, ImageView imagebanner, RelativeLayout app_opti_banner_container) {
        this.imagebanner = imagebanner;
        this.activity = activity;
        request_count = 0;
        AllDataList.banner_ad_counter++;
        banner_count = AllDataList.banner_ad_counter;
        this.app_opti_banner_container = app_opti_banner_container;
        cd = new CheckNetworkConnection(activity);
        // Offline, only the placeholder is hidden; prefManager_data and banner_ads are assigned on
        // the online path alone.
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            banner_ads = AllDataList.list_Banner_ads;
            load_next_add_banner();
        } else {
            imagebanner.setVisibility(View.GONE);
        }
    }


    /**
     * Decides whether to continue the walk at the current counter, restart it, or stop, and
     * delegates the actual provider choice to load_next_data.
     */
    public void load_next_add_banner() {
        // All five flags reading "false" (case ignored) means no provider may show. A flag with
        // any other value, such as "no", counts as not disabled here, yet load_next_data starts
        // that provider only when its flag reads "true".
        if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") &&
                prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("false")) {

            imagebanner.setVisibility(View.GONE);


        } else {

            // An empty list leaves nothing to try, so the placeholder is hidden.
            if (banner_ads.size() != 0) {
                if (AllDataList.banner_ad_counter < (banner_ads.size())) {
                    if (AllDataList.banner_ad_counter != 0) {
                        // When the counter sits one past this instance's start entry, only every
                        // second arrival continues: co goes 0 to 1 and loads, then on the next
                        // arrival goes 1 to 0 and stops.
                        if ((AllDataList.banner_ad_counter == (banner_count + 1))) {
                            if (co == 1) {
                                is_from_fun = false;
                                co = 0;
                            } else {
                                co++;
                                load_next_data();
                            }
                        } else {
                            load_next_data();
                        }


                    } else {
                        // Back at entry zero after a repeated wrap: a banner_count of 0 means a
                        // pass from zero has already run, so the walk stops; otherwise
                        // banner_count is zeroed and exactly one more pass runs.
                        if (is_from_fun) {
                            if (banner_count == 0) {
                                is_from_fun = false;
                            } else {
                                banner_count = 0;
                                load_next_data();
                                is_from_fun = false;
                            }
                        } else {
                            load_next_data();
                        }

                    }
                } else {
                    // here we reset it to base and call it self to continue the next type
                    AllDataList.banner_ad_counter = 0;
                    // Zeroing banner_count and clearing is_from_fun as well means the recursive
                    // call, with the counter now 0 and a non-empty list, goes straight to
                    // load_next_data, so this recursion is only one level deep.
                    banner_count = 0;
                    request_count = 0;
                    is_from_fun = false;
                    load_next_add_banner();

                }

            } else {
                imagebanner.setVisibility(View.GONE);
            }
        }
    }

    /**
     * request_count is incremented before a provider starts, so a later failure callback
     * re-entering here resumes at the following item. Disabled, keyless or unknown items recurse
     * synchronously, so a long run of skipped items deepens the call stack.
     */
    public void load_next_data() {
        if (AllDataList.banner_ad_counter < banner_ads.size()) {
            if (request_count < banner_ads.get(AllDataList.banner_ad_counter).getType_pList().size()) {
                adv_data advertise_ob = banner_ads.get(AllDataList.banner_ad_counter)
                        .getType_pList().get(request_count).getAdvertise_ob();
                //now call ads

                String view_id = banner_ads.get(AllDataList.banner_ad_counter)
                        .getType_pList().get(request_count).getView_id();
                String apps = banner_ads.get(AllDataList.banner_ad_counter)
                        .getType_pList().get(request_count).getApps();

                // Names are matched case-insensitively against the AdvertiseConstant values, and
                // each provider is started only when its own flag reads "true".
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Banner)) {
                    request_count++;
                    //Call Custom Banner---->

                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        // Both view_id and apps must be present. The activity must be an
                        // AppCompatActivity or the cast throws ClassCastException, and after
                        // showDialog this method does not advance the walk itself.
                        if (view_id != null && apps != null) {
                            // Events go to the AppMetrica reporter prefixed with the activity's
                            // simple class name, for example "HomeActivity ->
                            // Custom_BannerAd_Loaded".
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Custom_BannerAd_Loaded");
                            CustomBannerAdsClass customBannerAdsClass = new CustomBannerAdsClass();
                            customBannerAdsClass.showDialog((AppCompatActivity) activity, imagebanner, app_opti_banner_container, view_id);
                        } else {
                            load_next_data();
                        }

                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Banner)) {
                    request_count++;
                    //call Applovin banner Ads  ---->
                    if (prefManager_data.getApp_Applovin_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Applovin(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Banner)) {
                    request_count++;
                    //call Admob banner Ads  ---->
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Banner)) {
                    request_count++;
                    //call FB banner Ads  ---->
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        Banner_Fb(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }


                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Banner)) {
                    request_count++;
                    // call Appodeal Banner Ads ---->
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        Appodeal_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else {
                    // An unrecognised provider name is skipped like a disabled one.
                    request_count++;
                    load_next_data();
                }

            } else {
                // The current entry is exhausted, so the walk moves to the next entry, starting
                // again from its first item.
                request_count = 0;
                AllDataList.banner_ad_counter++;
                try {
                    load_next_data();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // Past the last entry the walk wraps. With co1 at 0 and a start entry of 2, the first
            // wrap restarts plainly from zero (co1 becomes 1); the second sets is_from_fun and,
            // because banner_count is still 2, zeroes it and runs another pass; the third finds
            // banner_count 0 and stops.
            AllDataList.banner_ad_counter = 0;
            request_count = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_add_banner();
        }
    }


    /**
     * The literal key "NO KEY" marks an unconfigured provider and moves on at once. Initialisation
     * uses ad type 64, and the banner is placed once initialisation finishes, whatever errors the
     * callback reports.
     */
    private void Appodeal_Banner(String key) {
        if (!key.equals("NO KEY")) {

            // 64: Appodeal banner view ad type
            Appodeal.initialize(activity, key, 64, new ApdInitializationCallback() {
                @Override
                public void onInitializationFinished(@Nullable List<ApdInitializationError> list) {
                    BannerView bannerView = Appodeal.getBannerView(activity);
                    Appodeal.show(activity, 64);
                    // Clearing the container first removes any view an earlier provider left
                    // behind before the Appodeal view is added.
                    app_opti_banner_container.removeAllViews();
                    imagebanner.setVisibility(View.GONE);
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(bannerView);

                    // These callbacks report events. A failed load moves on to the next type.
                    Appodeal.setBannerCallbacks(new BannerCallbacks() {
                        @Override
                        public void onBannerLoaded(int height, boolean isPrecache) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Loaded");
                        }

                        @Override
                        public void onBannerFailedToLoad() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Fail -> ");
                            load_next_data();
                        }

                        @Override
                        public void onBannerShown() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown -> ");
                        }

                        @Override
                        public void onBannerShowFailed() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Fail -> ");
                        }

                        @Override
                        public void onBannerClicked() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Click -> ");
                        }

                        @Override
                        public void onBannerExpired() {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_BannerAd_Shown Expired -> ");
                        }
                    });
                }

            });
        } else {
            load_next_data();
        }

    }


    /**
     * Requests a 50 dp Meta Audience Network banner using the entry's key as the placement.
     */
    private void Banner_Fb(String key) {
        if (!key.equals("NO KEY")) {
            // The Meta view is added before it loads, without clearing the container. It hides the
            // placeholder once loaded and leaves the container on an error.
            final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, key, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            app_opti_banner_container.addView(adView);
            com.facebook.ads.AdListener adListener = new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, com.facebook.ads.AdError adError) {
                    // Ad error callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb onError" + adError.getErrorMessage());
                    // Removing its own view keeps the container free for whichever provider
                    // load_next_data tries next.
                    app_opti_banner_container.removeView(adView);
                    load_next_data();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Ad loaded callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onAdLoaded");
                    imagebanner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb banner onLoggingImpression");
                }
            };

            // The listener is attached through the load config, so callbacks apply only to this
            // request.
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        } else {
            load_next_data();
        }

    }


    /**
     * Initialises Audience Network, then the AppLovin SDK with MAX mediation. The adView field is
     * assigned only inside the initialisation callback, so it stays unset until that callback
     * runs.
     */
    public void Banner_Applovin(final String key) {
        if (!key.equals("NO KEY")) {
            AudienceNetworkAds.initialize(activity);
            AppLovinSdk.getInstance(activity).setMediationProvider("max");
            AppLovinSdk.initializeSdk(activity, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                    // AppLovin SDK is initialized, start loading ads.
                    adView = new com.applovin.mediation.ads.MaxAdView(key, activity);
                    adView.setListener(new MaxAdViewAdListener() {
                        @Override
                        public void onAdExpanded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdExpanded");
                        }

                        @Override
                        public void onAdCollapsed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdCollapsed");
                        }

                        @Override
                        public void onAdLoaded(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Loaded");
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Displayed");
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdHidden");
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_onAdClicked");
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_Fail -> " + error.getMessage());
                            load_next_data();
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                            YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_BannerAd_DisplayFailed -> " + error.getMessage());
                        }
                    });
                    // Stretch to the width of the screen for banners to be fully functional
                    int width = ViewGroup.LayoutParams.MATCH_PARENT;

                    // 90 dp converted to device pixels, for example 270 px at a display density of
                    // 3.0.
                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 90);

                    adView.setLayoutParams(new FrameLayout.LayoutParams(width, heightPx, Gravity.BOTTOM));

                    // The view is placed before it loads, so the placeholder is already hidden
                    // when loadAd starts.
                    app_opti_banner_container.removeAllViews();
                    imagebanner.setVisibility(View.GONE);
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(adView);

                    // Loading starts only after the listener is set, so a failed load reaches
                    // onAdLoadFailed and continues the walk.
                    adView.loadAd();
                }
            });

        } else {
            load_next_data();
        }
    }

    /**
     * Requests a standard-size AdMob banner. The view is added to the container only after a
     * successful load, so the placeholder stays visible while it loads.
     */
    public void BannerCommon_admob(String key) {
        if (!key.equals("NO KEY")) {
            final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
            mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            mAdView.setAdUnitId(key);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdLoaded() {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_loaded");
                    imagebanner.setVisibility(View.GONE);
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(mAdView);
                }

                @Override
                public void onAdClosed() {
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClosed");
                }
            });

            // On a successful load the banner replaces the container content and hides the
            // placeholder; a failed load is reported and the walk continues at the next item.
            mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClosed");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_Fail -> " + loadAdError.getMessage());
                    load_next_data();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdOpened");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_Loaded");
                    app_opti_banner_container.removeAllViews();
                    app_opti_banner_container.setGravity(Gravity.CENTER);
                    app_opti_banner_container.addView(mAdView);
                    imagebanner.setVisibility(View.GONE);
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdClicked");
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                    YandexMetrica.getReporter(activity, "YOUR_APPMETRICA_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_BannerAd_onAdImpression");
                }
            });
        } else {
            load_next_data();
        }
    }


}
