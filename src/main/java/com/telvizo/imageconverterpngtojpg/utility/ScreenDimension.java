package com.telvizo.imageconverterpngtojpg.utility;

import android.content.Context;

/**
 * Screen size in pixels: getWeight is the width.
 */
public class ScreenDimension {

    public static int getWeight(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
