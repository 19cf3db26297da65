/* Stand-in for AppMetrica (YandexMetrica), which no registry serves: called members only. Reports go to the Android log. */
package com.yandex.metrica;

import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static IReporter getReporter(Context context, String apiKey) {
        return eventName -> Log.i(TAG, eventName);
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, eventName);
    }

    public static void reportError(String message, String error) {
        Log.e(TAG, message + ": " + error);
    }
}
