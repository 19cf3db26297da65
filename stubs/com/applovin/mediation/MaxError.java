/* Stand-in for AppLovin MAX, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

public class MaxError {
    public String getMessage() {
        return "No fill: no ad network is reachable";
    }

    /** Runs the failure on the main looper, as the SDK answers its listeners there. */
    public static void post(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }
}
