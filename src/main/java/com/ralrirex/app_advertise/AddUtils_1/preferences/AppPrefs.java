/*
 * Keeps the user's language code in the private app_prefs file, apart from the ad config in
 * ads_data. PopUpClick's language dialog writes it.
 */
package com.ralrirex.app_advertise.AddUtils_1.preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's own settings: the chosen UI language ("" until one is stored).
 */
public class AppPrefs {
    private static final String PREF_NAME = "app_prefs";
    private final SharedPreferences pref;

    public AppPrefs(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getLanguage() {
        return pref.getString("language", "");
    }

    public void setLanguage(String language) {
        // apply saves in the background but updates the in-memory value at once, so a read right
        // after sees the new code.
        pref.edit().putString("language", language).apply();
    }
}
