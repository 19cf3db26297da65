/* Stand-in for Meta Audience Network, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public interface Ad {
    /** Answers the listener of a load with an error on the main looper. */
    default void failLoad(AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, new AdError("No fill: no ad network is reachable"));
            }
        });
    }
}
