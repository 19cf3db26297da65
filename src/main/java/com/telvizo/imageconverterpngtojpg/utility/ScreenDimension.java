/*
 * Screen width and height in pixels from the context's display metrics; the picker sizes its grid
 * thumbnails from the width.
 */
package com.telvizo.imageconverterpngtojpg.utility;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class ScreenDimension {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
