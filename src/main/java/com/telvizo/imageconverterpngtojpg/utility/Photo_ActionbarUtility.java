package com.telvizo.imageconverterpngtojpg.utility;

import android.app.Activity;

import androidx.appcompat.app.ActionBar;

/**
 * Status-bar colour and action-bar visibility for the app's screens.
 */
public class Photo_ActionbarUtility {

    public static void Statusbarcolor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** The screens use a theme without an action bar, so it is often null. */
    public static void HideActionBar(ActionBar actionBar) {
        if (actionBar != null) {
            actionBar.hide();
        }
    }
}
