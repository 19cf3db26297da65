/* Stand-in for Meta Audience Network, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.facebook.ads;

import android.content.Context;

/**
 * Loads only post onError to the listener on the main looper; isAdLoaded and both show calls
 * return false, and reward, cache and orientation settings are ignored, unlike the Audience
 * Network SDK.
 */
public class RewardedInterstitialAd implements Ad {
    public RewardedInterstitialAd(Context context, String placementId) {
    }

    public RewardedInterstitialLoadAdConfig.Builder buildLoadAdConfig() {
        return new RewardedInterstitialLoadAdConfig.Builder();
    }

    public void loadAd(RewardedInterstitialLoadAdConfig config) {
        failLoad(config.listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public boolean show(ShowAdConfig config) {
        return false;
    }

    public ShowAdConfig.Builder buildShowAdConfig() {
        return new ShowAdConfig.Builder();
    }

    public static class RewardedInterstitialLoadAdConfig {
        final AdListener listener;

        RewardedInterstitialLoadAdConfig(AdListener listener) {
            this.listener = listener;
        }

        public static class Builder {
            AdListener listener;

            public Builder withAdListener(RewardedInterstitialAdListener listener) {
                this.listener = listener;
                return this;
            }

            public Builder withFailOnCacheFailureEnabled(boolean enabled) {
                return this;
            }

            public Builder withRewardData(RewardData rewardData) {
                return this;
            }

            public RewardedInterstitialLoadAdConfig build() {
                return new RewardedInterstitialLoadAdConfig(listener);
            }
        }
    }

    public static class ShowAdConfig {
        public static class Builder {
            public Builder withAppOrientation(int orientation) {
                return this;
            }

            public ShowAdConfig build() {
                return new ShowAdConfig();
            }
        }
    }
}
