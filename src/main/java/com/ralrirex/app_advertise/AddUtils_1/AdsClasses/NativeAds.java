/*
 * Shows one native ad by walking a waterfall of slots. The constructor picks an entry through the
 * shared counter and starts load_next_data. Each failed or skipped slot calls load_next_data
 * again, and request_count marks the next slot to try. A loaded ad goes through show. A network is
 * asked only when its PrefManager_data flag reads "true".
 */
package com.ralrirex.app_advertise.AddUtils_1.AdsClasses;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.ralrirex.app_advertise.AddUtils_1.AdvertiseConstant;
import com.ralrirex.app_advertise.AddUtils_1.AllDataList;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.adver_p;
import com.ralrirex.app_advertise.AddUtils_1.Parcebles_ads.type_p;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.Banners.CustomMediumRectangleAdsClass;
import com.ralrirex.app_advertise.R;

import java.util.List;

/**
 * Fills adViewContainer with one native (medium rectangle) ad, trying the slots of one entry of
 * AllDataList.list_native_banner_ads in order, as NativeBannerAds does. Each instance moves the
 * shared native_ad_counter to the next entry. Custom slots go to CustomMediumRectangleAdsClass.
 * img_native is the placeholder: hidden once an ad is added, or when nothing can be shown.
 */
public class NativeAds {

    Activity activity;
    ImageView img_native;
    RelativeLayout adViewContainer;
    PrefManager_data prefManager_data;
    List<type_p> slots;
    /**
     * Index of the next slot to try. It reaches slots.size() when the waterfall is used up.
     */
    int request_count = 0;

    public NativeAds(Activity activity, ImageView img_native, RelativeLayout adViewContainer) {
        this.activity = activity;
        this.img_native = img_native;
        this.adViewContainer = adViewContainer;
        List<adver_p> native_ads = AllDataList.list_native_banner_ads;
        // Without a connection or entries, slots and prefManager_data stay null, so load_next_data
        // must not be called on such an instance.
        if (new CheckNetworkConnection(activity).isConnectingToInternet() && native_ads.size() != 0) {
            // The counter is advanced before it is read. With three entries and counter 0, this
            // instance uses entry 1, the next ones use 2 and then 0. With one entry it is always
            // 0.
            AllDataList.native_ad_counter++;
            if (AllDataList.native_ad_counter >= native_ads.size()) {
                AllDataList.native_ad_counter = 0;
            }
            prefManager_data = new PrefManager_data(activity);
            slots = native_ads.get(AllDataList.native_ad_counter).getType_pList();
            load_next_data();
        } else {
            img_native.setVisibility(View.GONE);
        }
    }

    /** Tries the slot at request_count; a failed or disabled slot moves on to the next one. */
    public void load_next_data() {
        if (request_count >= slots.size()) {
            img_native.setVisibility(View.GONE);
            return;
        }
        // request_count moves past this slot before any request, so a failure callback that
        // re-enters load_next_data tries the following slot.
        type_p slot = slots.get(request_count++);
        String name = slot.getAdvertise_ob().getAdv_name();
        String key = slot.getAdvertise_ob().getAd_key();
        // Names and flags are compared ignoring case, and a custom slot also needs a view id.
        if (name.equalsIgnoreCase(AdvertiseConstant.Cust_Native_Banner)
                && prefManager_data.getApp_Cust_Native_Banner_ads().equalsIgnoreCase("true") && slot.getView_id() != null) {
            // Once a custom slot is handed over, this class tries no further slot.
            new CustomMediumRectangleAdsClass().showDialog((AppCompatActivity) activity, img_native, adViewContainer, slot.getView_id());
        } else if (name.equalsIgnoreCase(AdvertiseConstant.Admb_Native_Banner)
                && prefManager_data.getApp_Admb_Native_Banner_ads().equalsIgnoreCase("true") && !key.equals("NO KEY")) {
            // The slot's key is the AdMob ad unit id. The "NO KEY" default from LaunchSplash was
            // excluded in the condition above.
            new AdLoader.Builder(activity, key).forNativeAd(nativeAd -> {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.gnt_small_template_view, null);
                ((TextView) adView.findViewById(R.id.primary)).setText(nativeAd.getHeadline());
                ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
                // setNativeAd binds the filled template to the loaded ad before it is added to the
                // screen.
                adView.setNativeAd(nativeAd);
                show(adView);
            }).withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    load_next_data();
                }
            }).build().loadAd(new AdRequest.Builder().build());
        } else if (name.equalsIgnoreCase(AdvertiseConstant.Applovin_Native_Banner)
                && prefManager_data.getApp_Applovin_Native_Banner_ads().equalsIgnoreCase("true") && !key.equals("NO KEY")) {
            MaxNativeAdLoader loader = new MaxNativeAdLoader(key, activity);
            loader.setNativeAdListener(new MaxNativeAdListener() {
                @Override
                public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd maxAd) {
                    show(nativeAdView);
                }

                @Override
                public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                    load_next_data();
                }

                @Override
                public void onNativeAdClicked(MaxAd ad) {
                }
            });
            loader.loadAd();
        } else {
            // No matching network or its flag is off, so the next slot is tried at once. A run of
            // such slots is skipped within this one call.
            load_next_data();
        }
    }

    private void show(View adView) {
        img_native.setVisibility(View.GONE);
        // Clearing first keeps a single ad in the container, even if it already held a view.
        adViewContainer.removeAllViews();
        adViewContainer.addView(adView);
    }
}
