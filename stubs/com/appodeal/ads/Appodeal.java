/* Stand-in for Appodeal, which no registry serves: called members only. No ad network is reachable here, so initialisation completes on the main looper and every cache, and every banner shown, answers its callbacks with a load failure there. */
package com.appodeal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.ArrayList;
import java.util.List;

public class Appodeal {
    public static final int INTERSTITIAL = 3;
    public static final int REWARDED_VIDEO = 128;
    public static final int NATIVE = 512;

    private static InterstitialCallbacks interstitialCallbacks;
    private static NativeCallbacks nativeCallbacks;
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static BannerCallbacks bannerCallbacks;

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) {
        post(() -> callback.onInitializationFinished(new ArrayList<>()));
    }

    /** The older form, which caches at once: the rewarded load fails. */
    public static void initialize(Activity activity, String appKey, int adTypes, boolean consent) {
        cache(activity, adTypes);
    }

    public static void setAutoCache(int adTypes, boolean autoCache) {
    }

    /** Every cache fails; the callbacks set for the type (possibly set just after) hear it. */
    public static void cache(Activity activity, int adTypes) {
        post(() -> {
            if (adTypes == INTERSTITIAL && interstitialCallbacks != null) {
                interstitialCallbacks.onInterstitialFailedToLoad();
            } else if (adTypes == NATIVE && nativeCallbacks != null) {
                nativeCallbacks.onNativeFailedToLoad();
            } else if (adTypes == REWARDED_VIDEO && rewardedVideoCallbacks != null) {
                rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
            }
        });
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setNativeCallbacks(NativeCallbacks callbacks) {
        nativeCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }

    public static void setBannerCallbacks(BannerCallbacks callbacks) {
        bannerCallbacks = callbacks;
    }

    public static boolean isLoaded(int adTypes) {
        return false;
    }

    /** Nothing is loaded to show; a banner (64) hears its load fail, as a cache does. */
    public static boolean show(Activity activity, int adTypes) {
        post(() -> {
            if (adTypes == 64 && bannerCallbacks != null) {
                bannerCallbacks.onBannerFailedToLoad();
            }
        });
        return false;
    }

    public static BannerView getBannerView(Context context) {
        return new BannerView(context);
    }

    public static List<NativeAd> getNativeAds(int count) {
        return new ArrayList<>();
    }
}
