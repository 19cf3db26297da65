/* Stand-in for the Google Mobile Ads SDK, which no registry serves: called members only. No ad network is reachable here, so every load answers its callback with a load failure on the main looper. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
