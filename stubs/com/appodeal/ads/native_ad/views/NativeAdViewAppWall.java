/* Stand-in for Appodeal, which no registry serves: called members only. No ad network is reachable here, so every load answers its listener with a load failure on the main looper. */
package com.appodeal.ads.native_ad.views;

import android.content.Context;
import android.widget.FrameLayout;

import com.appodeal.ads.NativeAd;

public class NativeAdViewAppWall extends FrameLayout {
    public NativeAdViewAppWall(Context context, NativeAd nativeAd) {
        super(context);
    }
}
