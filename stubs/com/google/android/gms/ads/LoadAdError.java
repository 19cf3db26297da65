/* Stand-in for the Google Mobile Ads SDK, which no registry serves: called members only. No ad network is reachable here, so every load answers its callback with a load failure on the main looper. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError() {
        super("No fill: no ad network is reachable");
    }

    /** Runs the failure on the main looper, as the SDK answers its callbacks there. */
    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
