/*
 * Shows one native banner ad in a container by walking a shared, remotely configured list of ad
 * slots and trying each slot's network entries in order until one loads. The constructor claims a
 * slot by bumping the static AllDataList.native_banner_ad_counter. load_next_add_native then
 * checks the per-network enable flags and hands off to load_next_data, which sends the current
 * entry to the Facebook Audience Network, AdMob, AppLovin MAX, Appodeal or custom loader. A loader
 * that succeeds puts its view into adViewContainer and hides the img_banner placeholder; one that
 * fails calls load_next_data again to try the next entry. When the list runs out, the slot counter
 * wraps to zero, and the counters co, co1 and is_from_fun decide whether another pass starts or
 * the placeholder is hidden.
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.initializing.ApdInitializationCallback;
import com.appodeal.ads.initializing.ApdInitializationError;
import com.appodeal.ads.native_ad.views.NativeAdViewAppWall;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adv_data;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomNativeBannerClass;
import com.ralrirex.app_advertise.R;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance drives one container, but the slot index it reads is the static counter shared with
 * every instance, so loads from several banners step through the same value.
 */
public class NativeBannerAds {

    /**
     * Used as the context for every SDK, for inflating layouts and for analytics reports, which
     * carry its simple class name.
     */
    AppCompatActivity activity;
    /**
     * Target for whichever ad view loads; each successful loader clears it before adding its own
     * view.
     */
    RelativeLayout adViewContainer;
    /**
     * Placeholder that stays visible until an ad view replaces it or no ad can be shown.
     */
    ImageView img_banner;
    /**
     * Slots taken from AllDataList.list_native_banner_ads; each slot holds a type_pList of entries
     * naming a network, key, view id and apps value, tried in list order.
     */
    List<adver_p> native_ads = new ArrayList<>();
    /**
     * Created only when the constructor finds a connection, and load_next_add_native reads it at
     * once, so that method is only valid on an instance built while online.
     */
    PrefManager_data prefManager_data;


    //applovin
    MaxAd nativeAd;
    /**
     * Replaced on every AppLovin request; its load callback uses it to destroy the MaxAd shown
     * before.
     */
    MaxNativeAdLoader nativeAdLoader;

    //FB NB ADS
    NativeBannerAd FBnativeAdbanner;

    /**
     * Used only once, in the constructor, to decide whether any request is made.
     */
    CheckNetworkConnection cd;
    /**
     * Slot index this instance claimed at construction; load_next_add_native compares the counter
     * with native_count + 1 and zeroes native_count after a full pass has failed.
     */
    int native_count;
    /**
     * Index of the next entry to try within the current slot; every dispatch bumps it before
     * starting a request, so a failure callback resumes at the following entry.
     */
    int request_count_n_b = 0;
    /**
     * Toggle for the counter == native_count + 1 case: the first time that case occurs it loads
     * and sets co to 1, the second time it stops without loading and resets co to 0.
     */
    int co = 0;
    /**
     * Counts wraps of the slot list in load_next_data; from the second wrap on, it sets
     * is_from_fun.
     */
    int co1 = 0;
    /**
     * Set by load_next_data on the second and each later wrap; at counter 0 it tells
     * load_next_add_native whether to run one more pass or give up.
     */
    boolean is_from_fun = false;

    /**
     * Claims a slot before anything else. With the counter at 0, the first instance gets slot 1
     * and the next one slot 2, so slot 0 is reached only after a wrap. When offline, the
     * placeholder is hidden and no request is made.
     */
    public NativeBannerAds(AppCompatActivity activity, ImageView img_banner, RelativeLayout adViewContainer) {
        this.activity = activity;

        AllDataList.native_banner_ad_counter++;
        native_count = AllDataList.native_banner_ad_counter;
        request_count_n_b = 0;
        this.adViewContainer = adViewContainer;
        this.img_banner = img_banner;
        cd = new CheckNetworkConnection(activity);
        if (cd.isConnectingToInternet()) {

            prefManager_data = new PrefManager_data(activity);

            // Holds the same list reference as AllDataList; a null list leaves the banner
            // untouched with the placeholder still visible.
            native_ads = AllDataList.list_native_banner_ads;
            if (native_ads != null) {
                load_next_add_native();
            }
        } else {
            img_banner.setVisibility(View.GONE);
        }



    }

    /**
     * Gatekeeper run before load_next_data. It hides the placeholder when every network flag is
     * "false" or the list is empty, wraps an out-of-range counter, and uses co and is_from_fun to
     * decide whether another pass should start.
     */
    public void load_next_add_native() {
        // Nothing happens at all while the AppLovin flag getter returns null.
        if (prefManager_data.getApp_Applovin_Native_Banner_ads() != null) {
            // Compared case-insensitively with "false"; any other stored value counts as enabled
            // here, while load_next_data only loads a network whose flag equals "true".
            if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("false")) {
                img_banner.setVisibility(View.GONE);
            } else {
                if (native_ads.size() != 0) {
                    // Example with three slots: a first instance sees counter 1 and native_count
                    // 1; since 1 == 2 fails, load_next_data starts at slot 1.
                    if (AllDataList.native_banner_ad_counter < native_ads.size()) {
                        if (AllDataList.native_banner_ad_counter != 0) {
                            // Reached only when the shared counter sits exactly one slot past this
                            // instance's own; co lets that happen once with a load and stops it
                            // the next time.
                            if (AllDataList.native_banner_ad_counter == native_count + 1) {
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

                            // Reached after load_next_data has wrapped at least twice. If
                            // native_count is still non-zero, it is zeroed and one more pass runs.
                            // Once it is already 0, the call hides the placeholder and returns
                            // without loading, so a list in which every slot fails or is disabled
                            // ends instead of cycling forever.
                            if (is_from_fun) {
                                if (native_count != 0) {
                                    native_count = 0;
                                    load_next_data();
                                } else {
                                    img_banner.setVisibility(View.GONE);
                                }
                                is_from_fun = false;

                            } else {
                                load_next_data();
                            }
                        }
                    } else {
                        // A counter past the end is wrapped to 0, for example 3 for a third
                        // instance when there are three slots. This instance's own indices are
                        // reset too, and the call repeats so the counter-0 branch starts at slot 0
                        // with is_from_fun false.
                        AllDataList.native_banner_ad_counter = 0;
                        request_count_n_b = 0;
                        native_count = 0;
                        is_from_fun = false;
                        load_next_add_native();
                    }
                } else {
                    // An empty slot list never reaches load_next_data, which would otherwise read
                    // index 0 of nothing.
                    img_banner.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Tries entry request_count_n_b of slot native_banner_ad_counter. A recognised network either
     * starts an asynchronous request whose failure callback comes back here, or, when its flag is
     * not "true", recurses straight to the next entry. Slot and entry indices are read again on
     * every call, so a callback continues from wherever the shared counter stands at that moment.
     */
    public void load_next_data() {

        if (AllDataList.native_banner_ad_counter < native_ads.size()) {

            // Once the entry index passes the slot's last entry, the else branch moves on to the
            // next slot.
            if (request_count_n_b < native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().size()) {

                adv_data advertise_ob = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getAdvertise_ob();
                String view_id = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getView_id();
                String apps = native_ads.get(AllDataList.native_banner_ad_counter).getType_pList().get(request_count_n_b).getApps();


                // A custom entry needs both view_id and apps; if either is null, it is skipped
                // without a request. Otherwise CustomNativeBannerClass gets the container, the
                // placeholder and view_id, and this branch does not call load_next_data again.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Cust_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true")) {
                        if (view_id == null || apps == null) {
                            load_next_data();
                        } else {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Custom_NativeBannerAd_Loaded");
                            CustomNativeBannerClass customNativeBannerClass = new CustomNativeBannerClass();
                            customNativeBannerClass.showDialog(activity, adViewContainer, img_banner, view_id);
                        }
                    } else {
                        load_next_data();
                    }
                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Applovin_Native_Banner)) {
                    // As in every branch, the entry index is advanced before the loader runs, so
                    // the loader's failure path needs no index handling of its own.
                    request_count_n_b++;
                    if (prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Applovin_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Fb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Fb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        Native_Fb_Banner(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Admb_Native_Banner)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true")) {
                        displaynativeadmob(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(AdvertiseConstant.Startup_Native_Banner_ads)) {
                    request_count_n_b++;
                    if (prefManager_data.getApp_Startup_Native_Banner_ads().equalsIgnoreCase("true")) {
                        displaynativeappodeal(advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }
                } else {
                    // An entry whose network name matches none of the constants is skipped.
                    request_count_n_b++;
                    load_next_data();
                }

            } else {
                // Every entry of this slot has been tried, so the entry index is reset and the
                // shared slot counter moves to the next slot.
                request_count_n_b = 0;
                AllDataList.native_banner_ad_counter++;
                try {
                    load_next_data();
                } catch (Throwable e) {
                    throw e;
                }
            }

        } else {
            // The end of the list has been reached. On the first wrap co1 goes from 0 to 1 and
            // is_from_fun stays false. On each later wrap co1 is 1, so is_from_fun is set, co1
            // drops to 0 and is bumped back to 1.
            AllDataList.native_banner_ad_counter = 0;
            request_count_n_b = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            }
            co1++;
            load_next_add_native();
        }
    }

    /**
     * Builds a NativeBannerAd for the key and loads it; the literal key "NO KEY" marks an entry
     * without a placement, and that entry is skipped.
     */
    private void Native_Fb_Banner(String adKey) {

        if (!adKey.equals("NO KEY")) {

            FBnativeAdbanner = new NativeBannerAd(activity, adKey);

            NativeAdListener nativeAdListener = new NativeAdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onError  " + adError.getErrorMessage());
                    load_next_data();

                }

                @Override
                public void onAdLoaded(Ad ad) {

                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onAdLoaded");

                    img_banner.setVisibility(View.GONE);
                    // Detaches views from any earlier registration before the ad is registered
                    // again further down.
                    FBnativeAdbanner.unregisterView();

                    LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                    // The outer NativeAdLayout is the view placed in the container; the
                    // AdOptionsView is tied to the native_ad_container layout found inside it.
                    NativeAdLayout adView = (NativeAdLayout) inflater.inflate(R.layout.native_ad_layout, null);

                    NativeAdLayout nativeAdLayout = adView.findViewById(R.id.native_ad_container);

                    // Inflate the Ad view.
                    View adView1 = inflater.inflate(R.layout.nativebanner_fb_layout, null);


                    RelativeLayout adChoicesContainer = adView1.findViewById(R.id.ad_choices_container);
                    AdOptionsView adOptionsView = new AdOptionsView(activity, FBnativeAdbanner, nativeAdLayout);
                    adChoicesContainer.removeAllViews();
                    adChoicesContainer.addView(adOptionsView, 0);


                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = adView1.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = adView1.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = adView1.findViewById(R.id.native_ad_sponsored_label);
                    MediaView nativeAdIcon = adView1.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = adView1.findViewById(R.id.native_ad_call_to_action);


                    // Any design other than "default" applies stored styling. Color.parseColor
                    // throws IllegalArgumentException and Integer.parseInt throws
                    // NumberFormatException on a malformed value, so these prefs must hold colour
                    // strings such as "#FFFFFF" and a whole number.
                    if (!prefManager_data.getAds_design().equals("default")) {

                        // Create the GradientDrawable object
                        GradientDrawable shape = new GradientDrawable();
                        // Values are pixels: 15 px corners and a stroke as wide as the stored
                        // number of pixels, around a fill read from the fb_white string resource.
                        shape.setCornerRadius(15);

                        shape.setStroke(Integer.parseInt(prefManager_data.getButton_border_width()), Color.parseColor(prefManager_data.getButton_stroke_color()));
                        shape.setColor(Color.parseColor(activity.getResources().getString(R.string.fb_white)));
                        nativeAdCallToAction.setBackground(shape);
                        nativeAdCallToAction.setTextColor(Color.parseColor(prefManager_data.getButton_color()));

                        LinearLayout ll = adView1.findViewById(R.id.ll);
                        ll.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));

                        nativeAdTitle.setTextColor(Color.parseColor(prefManager_data.getText_color()));
                        nativeAdSocialContext.setTextColor(Color.parseColor(prefManager_data.getText_color()));

                        // An empty stored button text keeps the ad's own call to action.
                        if (prefManager_data.getButton_text().equals("")) {
                            nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
                        } else {
                            nativeAdCallToAction.setText(prefManager_data.getButton_text());
                        }
                    } else {
                        nativeAdCallToAction.setText(FBnativeAdbanner.getAdCallToAction());
                    }
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when there is no call to action.
                    nativeAdCallToAction.setVisibility(FBnativeAdbanner.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(FBnativeAdbanner.getAdvertiserName());
                    nativeAdSocialContext.setText(FBnativeAdbanner.getAdSocialContext());
                    sponsoredLabel.setText(FBnativeAdbanner.getSponsoredTranslation());


                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the button take clicks; the MediaView goes in separately
                    // as the ad's icon view.
                    FBnativeAdbanner.registerViewForInteraction(adView1, nativeAdIcon, clickableViews);


                    nativeAdLayout.addView(adView1);

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    adView.setLayoutParams(lp);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // The container switches to full width and content height, replacing its
                    // earlier layout params, and its previous child is removed before the ad is
                    // added.
                    adViewContainer.setLayoutParams(layoutParams);
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);


                }

                @Override
                public void onAdClicked(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onAdClicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onLoggingImpression");

                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " ->Fb NB onMediaDownloaded");

                }
            };

            // Request an ad
            FBnativeAdbanner.loadAd(FBnativeAdbanner.buildLoadAdConfig().withAdListener(nativeAdListener).build());


        } else {
            load_next_data();
        }

    }


    /**
     * Requests one AdMob native ad. On success it is bound into gnt_small_template_view and
     * swapped into the container; on failure, or with the key "NO KEY", the next entry is tried.
     */
    public void displaynativeadmob(String adKey) {

        if (!adKey.equals("NO KEY")) {
            AdLoader adLoader = new AdLoader.Builder(activity, adKey).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeBannerAd_Loaded");
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.gnt_small_template_view, null);

                    populateUnifiedNativeAdView(unifiedNativeAd, adView);


                    img_banner.setVisibility(View.GONE);
                    adViewContainer.removeAllViews();
                    adViewContainer.addView(adView);
                }
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Admob_NativeBannerAd_Fail -> " + loadAdError.getMessage());
                    load_next_data();
                }
            }).withNativeAdOptions(new NativeAdOptions.Builder().build()).build();

            adLoader.loadAd(new AdRequest.Builder().build());
        } else {
            load_next_data();
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and calls setNativeAd
     * last, after every asset view is registered and filled, as the AdMob native API expects.
     */
    private void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.primary));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.icon));
        adView.setStarRatingView(adView.findViewById(R.id.rating_bar));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        Button callToActionView = adView.findViewById(R.id.ad_call_to_action);
        // native_view is looked up inside adView and used only to set the background colour.
        NativeAdView nativeView = adView.findViewById(R.id.native_view);
        RatingBar rating_bar = adView.findViewById(R.id.rating_bar);
        TextView advertiser_text = adView.findViewById(R.id.ad_advertiser);
        TextView primary_text = adView.findViewById(R.id.primary);


        // The same parsing rules as the Facebook branch apply: every stored colour must be a
        // string Color.parseColor accepts.
        if (!prefManager_data.getAds_design().equals("default")) {

            // Create the GradientDrawable object
            GradientDrawable shape = new GradientDrawable();

            shape.setColor(Color.parseColor(prefManager_data.getButton_color()));
            callToActionView.setBackgroundColor(Color.parseColor(prefManager_data.getButton_color()));
            callToActionView.setBackground(shape);

            callToActionView.setTextColor(Color.parseColor(prefManager_data.getButton_text_color()));
            advertiser_text.setTextColor(Color.parseColor(prefManager_data.getText_color()));
            primary_text.setTextColor(Color.parseColor(prefManager_data.getText_color()));

            // SRC_IN tints the stars' progress drawable with the stored text colour.
            rating_bar.getProgressDrawable().setColorFilter(Color.parseColor(prefManager_data.getText_color()), PorterDuff.Mode.SRC_IN);
            nativeView.setBackgroundColor(Color.parseColor(prefManager_data.getAdview_background_color()));

            if (prefManager_data.getButton_text().equals("")) {
                ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            } else {
                callToActionView.setText(prefManager_data.getButton_text());
            }
        } else {
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        // A missing icon is set to GONE so its space collapses, while a missing rating or
        // advertiser below becomes INVISIBLE and keeps its space.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);


    }

    /*applovin_native_banner*/
    public void Native_Applovin_Banner(String adKey) {

        // The key "NO KEY" skips this entry without a request.
        if (!adKey.equals("NO KEY")) {

            // The Audience Network SDK is initialised on every AppLovin request, before the MAX
            // loader is created.
            AudienceNetworkAds.initialize(activity);

            nativeAdLoader = new MaxNativeAdLoader(adKey, activity);
            nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeBannerAd_Loaded");
                    // Clean up any pre-existing native ad to prevent memory leaks.

                    if (nativeAd != null) {
                        nativeAdLoader.destroy(nativeAd);
                    }
                    nativeAd = maxAd;

                    // Height is fixed at 120 dp converted to pixels, so a density of 2.0 gives 240
                    // px; width fills the parent.
                    int heightPx = AppLovinSdkUtils.dpToPx(activity, 120);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, heightPx);
                    adViewContainer.setLayoutParams(layoutParams);

                    adViewContainer.removeAllViews();
                    img_banner.setVisibility(View.GONE);
                    adViewContainer.addView(nativeAdView);


                }

                @Override
                public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                    YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Applovin_NativeBannerAd_Fail -> " + error.getMessage());
                    load_next_data();
                }

                @Override
                public void onNativeAdClicked(final MaxAd ad) {

                }
            });
            nativeAdLoader.loadAd();
        } else {
            load_next_data();
        }
    }

    /**
     * Initialises Appodeal for native ads with the entry's key. Only after initialisation finishes
     * does it turn off auto caching, cache one ad by hand and install the callbacks that show it
     * or fall through to the next entry.
     */
    private void displaynativeappodeal(String appKey) {

        if (!appKey.equals("NO KEY")) {

            Appodeal.initialize(activity, appKey, Appodeal.NATIVE, new ApdInitializationCallback() {
                @Override
                public void onInitializationFinished(List<ApdInitializationError> errors) {
                    Appodeal.setAutoCache(Appodeal.NATIVE, false);
                    Appodeal.cache(activity, Appodeal.NATIVE);

                    Appodeal.setNativeCallbacks(new NativeCallbacks() {
                        @Override
                        public void onNativeLoaded() {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_Loaded");
                            // Takes a single ad from the cache and shows it in an app-wall style
                            // view after clearing the container; nothing is shown when isLoaded
                            // reports false.
                            if (Appodeal.isLoaded(Appodeal.NATIVE)) {
                                img_banner.setVisibility(View.GONE);
                                adViewContainer.removeAllViews();
                                List<com.appodeal.ads.NativeAd> nativeData = Appodeal.getNativeAds(1);
                                NativeAdViewAppWall nativeAdView = new NativeAdViewAppWall(activity, nativeData.get(0));
                                adViewContainer.addView(nativeAdView);

                            }
                        }

                        @Override
                        public void onNativeFailedToLoad() {
                            // The next entry is tried before the failure is reported to analytics.
                            load_next_data();
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_Fail -> ");
                        }

                        @Override
                        public void onNativeShown(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_NativeBannerShown");
                        }

                        @Override
                        public void onNativeShowFailed(com.appodeal.ads.NativeAd nativeAd) {
                            YandexMetrica.getReporter(activity, "YOUR_YANDEX_API_KEY").reportEvent(activity.getClass().getSimpleName() + " -> Appodeal_NativeBannerAd_NativeShownBannerFailed");
                        }

                        @Override
                        public void onNativeClicked(com.appodeal.ads.NativeAd nativeAd) {

                        }

                        @Override
                        public void onNativeExpired() {

                        }
                    });

                }
            });

        } else {
            load_next_data();
        }
    }


}
