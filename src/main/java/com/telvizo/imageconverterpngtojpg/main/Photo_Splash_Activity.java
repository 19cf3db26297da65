/*
 * Splash screen that fixes the UI language and then chooses the next step from connectivity. When
 * CheckNetworkConnection reports no connection, it opens Photo_Start_Activity and finishes at
 * once. Otherwise RetrieveFeedTask does a host lookup off the main thread. On success, control
 * passes to LaunchSplash together with the preference store and Photo_Start_Activity as the next
 * screen. A failed lookup falls back to the same direct start.
 */
package com.telvizo.imageconverterpngtojpg.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.telvizo.imageconverterpngtojpg.R;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.LaunchSplash;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.safedk.android.utils.Logger;
import com.yandex.metrica.YandexMetrica;

import java.net.InetAddress;
import java.util.Locale;

public class Photo_Splash_Activity extends AppCompatActivity {

    CheckNetworkConnection cd;
    PrefManager_data pre_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppPrefs prefs = new AppPrefs(this);
        String languageToLoad = prefs.getLanguage();
        // An empty stored language means none was saved yet. The device default, for example "en",
        // is stored so that later launches reuse it.
        if (languageToLoad.equals("")) {
            languageToLoad = Locale.getDefault().getLanguage();
            prefs.setLanguage(languageToLoad);
        }
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(final Thread thread, final Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // Called before setContentView, so any resource change it makes applies when the splash
        // layout is inflated.
        PopUpClick.changeLanguage(this, new AppPrefs(this).getLanguage());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);
        cd = new CheckNetworkConnection(this);
        // Must be created before the task starts, because onPostExecute passes it to LaunchSplash.
        pre_data = new PrefManager_data(this);

        if (cd.isConnectingToInternet()) {
            new RetrieveFeedTask().execute();
        } else {
            safedk_Photo_Splash_Activity_startActivity(this, new Intent(Photo_Splash_Activity.this, Photo_Start_Activity.class));
            finish();
        }
    }

    public static void safedk_Photo_Splash_Activity_startActivity(Photo_Splash_Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvizo/imageconverterpngtojpg/main/Photo_Splash_Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);

    }

    /**
     * Network calls are refused on Android's main thread, so the lookup runs in doInBackground.
     * Its boolean comes back on the main thread in onPostExecute.
     */
    class RetrieveFeedTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // The reachability result is ignored; only a failed lookup counts as offline
                InetAddress address = InetAddress.getByName("ads-host.example");
                // Can block this worker thread for up to 3000 ms.
                address.isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (result) {
                // From here LaunchSplash drives navigation to Photo_Start_Activity, and this path
                // does not call finish itself.
                LaunchSplash.get_ad_data(pre_data, Photo_Splash_Activity.this, Photo_Start_Activity.class);
                LaunchSplash.privacy_about(pre_data, Photo_Splash_Activity.this);
            } else {
                // Same fallback as the offline branch in onCreate: start the home screen and
                // finish the splash.
                safedk_Photo_Splash_Activity_startActivity(Photo_Splash_Activity.this, new Intent(Photo_Splash_Activity.this, Photo_Start_Activity.class));
                finish();

            }
        }
    }
}
