/* Stand-in for the Google Mobile Ads SDK, which no registry serves: called members only. No ad network is reachable here, so every load answers its callback with a load failure on the main looper. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
