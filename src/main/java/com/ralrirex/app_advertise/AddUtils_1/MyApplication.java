package com.ralrirex.app_advertise.AddUtils_1;

import android.app.Application;

import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.AppOpenManager;

/**
 * The application: creates the app-open ad manager and hands it the activity lifecycle, so it
 * knows the activity to show its ad over.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppOpenManager(this));
    }
}
