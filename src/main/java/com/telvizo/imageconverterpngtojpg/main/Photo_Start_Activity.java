/*
 * Home screen with start, rate, share-app and saved-work entries, an overflow menu, and a native
 * ad. The start and saved-work buttons each go through IntertialAds.AdShowQue and open their next
 * screen only from its dismiss callback. Saved work first needs both storage permissions granted
 * through Dexter. IntertialAds.newContext is set in onCreate and again in onResume, so the shared
 * ad helper uses this activity while it is in front. Back opens ExitActivity instead of closing
 * this screen.
 */
package com.telvizo.imageconverterpngtojpg.main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvizo.imageconverterpngtojpg.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.ralrirex.app_advertise.AddUtils_1.ExitActivity;
import com.ralrirex.app_advertise.AddUtils_1.preferences.AppPrefs;
import com.ralrirex.app_advertise.openMenu.PopUpClick;
import com.safedk.android.utils.Logger;
import com.yandex.metrica.YandexMetrica;

import java.util.List;

public class Photo_Start_Activity extends AppCompatActivity {
    RelativeLayout imgstart, imgrateus, imgshareapps,mywork;
    CheckNetworkConnection cd;

    ImageView ic_more;
    AppPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_start);

        prefs = new AppPrefs(this);
        // Points the static interstitial context at this screen. Other activities also write it,
        // which is why onResume sets it again.
        IntertialAds.newContext = this;
        cd = new CheckNetworkConnection(this);
        // Replaces the process-wide default handler again. It reports the message, then ends the
        // process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            public void uncaughtException(final Thread thread, final Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        RelativeLayout rl_native_ad = findViewById(R.id.rl_native_ad);
        ImageView img_native = findViewById(R.id.img_native);
        // The NativeAds object is not kept; building it with the image and layout views is its
        // only use here.
        NativeAds nativeAds = new NativeAds(Photo_Start_Activity.this,img_native,rl_native_ad);
        // Runs after setContentView because every lookup in initView resolves views from
        // activity_start.
        initView();
    }

    private void initView() {
        imgstart = findViewById(R.id.start);
        imgrateus = findViewById(R.id.rate);
        imgshareapps = findViewById(R.id.share);
        mywork = findViewById(R.id.privacy);

        ic_more = findViewById(R.id.ic_more);

        ic_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the app name, the shared prefs and the package id string to the menu
                // helper.
                PopUpClick.OpenPopUp(Photo_Start_Activity.this, view, getResources().getString(R.string.app_name),prefs,"com.telvizo.imageconverterpngtojpg");
            }
        });


        imgstart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu screen opens only from the dismiss callback, so nothing opens until the
                // interstitial queue calls back.
                IntertialAds.AdShowQue(0, Photo_Start_Activity.this, "", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {
                        safedk_Photo_Start_Activity_startActivity(Photo_Start_Activity.this, new Intent(Photo_Start_Activity.this, Photo_MenuScreen.class));
                    }
                });
            }
        });


        imgrateus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.rate(Photo_Start_Activity.this,"com.telvizo.imageconverterpngtojpg");
            }
        });

        imgshareapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopUpClick.shareApp(Photo_Start_Activity.this,getResources().getString(R.string.app_name),"com.telvizo.imageconverterpngtojpg");
            }
        });

        mywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requests read and write storage together. onSameThread makes Dexter deliver the
                // callbacks on the calling thread, which here is the UI thread.
                Dexter.withContext(Photo_Start_Activity.this)
                        .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // Continues only when both permissions are granted. On any denial
                                // this listener does nothing and shows no message.
                                if (multiplePermissionsReport.areAllPermissionsGranted()) {

                                    // As with start, ActivityMain_Creation opens only after the
                                    // queued ad reports dismissal.
                                    IntertialAds.AdShowQue(0, Photo_Start_Activity.this, "", new IntertialAds.OnAdsListener() {
                                        @Override
                                        public void onAddDismissListener() {
                                            Intent intent = new Intent(Photo_Start_Activity.this, ActivityMain_Creation.class);
                                            safedk_Photo_Start_Activity_startActivity(Photo_Start_Activity.this, intent);
                                        }
                                    });

                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // Goes straight on to the system prompt without showing the user a
                                // rationale first.
                                permissionToken.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> Toast.makeText(Photo_Start_Activity.this, "Error occurred! ", Toast.LENGTH_SHORT).show())
                        .onSameThread().check();
            }
        });


    }


    @Override
    public void onBackPressed() {
        // Back never finishes this activity itself. It starts ExitActivity and passes the package
        // id under the "appid" extra.
        safedk_Photo_Start_Activity_startActivity(this, new Intent(Photo_Start_Activity.this, ExitActivity.class).putExtra("appid" ,"com.telvizo.imageconverterpngtojpg"));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Takes the shared ad context back when returning here from screens that set it to
        // themselves.
        IntertialAds.newContext = this;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Logs the call, returns without doing anything on a null intent, and otherwise starts the
     * intent from the given activity. Every launch in this class uses it.
     */
    public static void safedk_Photo_Start_Activity_startActivity(Photo_Start_Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvizo/imageconverterpngtojpg/main/Photo_Start_Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);

    }

}
