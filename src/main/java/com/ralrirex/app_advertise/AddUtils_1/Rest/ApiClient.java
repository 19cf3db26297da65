package com.ralrirex.app_advertise.AddUtils_1.Rest;

import android.os.Handler;
import android.os.Looper;

import com.ralrirex.app_advertise.BuildConfig;

import retrofit2.Retrofit;

/**
 * Retrofit client for the ad-manager server. Its base URL is the "ads.base.url" setting, or
 * BuildConfig.BASE when that is not set. Callbacks come on the main thread, where the callers
 * touch their views.
 */
public class ApiClient {
    public static final String BASE_URL = System.getProperty("ads.base.url", BuildConfig.BASE);
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            Handler main = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder().baseUrl(BASE_URL).callbackExecutor(main::post).build();
        }
        return retrofit;
    }
}
