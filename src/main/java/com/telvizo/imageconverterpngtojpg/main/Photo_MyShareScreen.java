/*
 * Shows the image whose path is in Photo_Utils.myfile and lets the user share it from four
 * buttons. Each share method draws the ImageView into a bitmap with Photo_Constant.viewToBitmap,
 * stores that bitmap in MediaStore through getImageUri, and launches an ACTION_SEND chooser
 * through safedk_Photo_MyShareScreen_startActivity. Three of the share methods pin the intent to a
 * single app package, and more_sh leaves it open. IntertialAds.newContext is pointed at this
 * activity in onCreate and again in onResume. Back leaves the screen only after the interstitial
 * queue reports that its ad was dismissed.
 */
package com.telvizo.imageconverterpngtojpg.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils;
import com.telvizo.imageconverterpngtojpg.utility.Photo_Constant;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.safedk.android.utils.Logger;
import com.yandex.metrica.YandexMetrica;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Photo_MyShareScreen extends AppCompatActivity {
    ImageView picture,btnDelete,ivInsta,ivIFb,ivWhatsApp,ivOther;
    private ImageView icback;
    /**
     * file and pos are read from the Photo_Utils statics once, when the activity object is
     * constructed, so later changes to those statics are not seen here.
     */
    File file = new File(Photo_Utils.myfile);
    int pos = Photo_Utils.pos;
    private Boolean is_ads_loaded = false, is_return_to_activity = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.myscreenshare);
        // Registers this activity as the context the interstitial helper uses. Other screens, such
        // as Photo_Start_Activity, overwrite the same static, which is why onResume sets it again.
        IntertialAds.newContext = this;
        // Replaces the process-wide default handler. It only reports the throwable's message,
        // which can be null, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(final Thread thread, final Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        // Sends one event named after the class's simple name, here "Photo_MyShareScreen", each
        // time the screen is created.
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(this.getClass().getSimpleName());
        RelativeLayout rl_native_banner = findViewById(R.id.rl_native_banner_ad);
        ImageView img_native_banner = findViewById(R.id.img_native_banner);
        // The NativeBannerAds object is not kept in a field; building it with the image and layout
        // views is all this screen does with it.
        NativeBannerAds nativeBannerAds = new NativeBannerAds(Photo_MyShareScreen.this,img_native_banner,rl_native_banner);
        picture = findViewById(R.id.picture);
        ivInsta = findViewById(R.id.ivInsta);
        ivIFb = findViewById(R.id.ivIFb);
        ivWhatsApp = findViewById(R.id.ivWhatsApp);
        icback = findViewById(R.id.icback);
        ivOther = findViewById(R.id.ivOther);
        // Loads the picture straight from the path string parsed as a Uri. The share methods later
        // capture what this view draws, not the file's own bytes.
        picture.setImageURI(Uri.parse(Photo_Utils.myfile));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ivOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                more_sh();
            }
        });
        ivInsta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inst_sh();
            }
        });
        ivIFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fb_sh();
            }
        });
        ivWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                what_sh();
            }
        });
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });



    }

    /**
     * Sharing uses the view's laid-out width and height, so the bitmap matches the on-screen size
     * of the picture rather than the file's resolution.
     */
    public void fb_sh() {
        picture.setDrawingCacheEnabled(true);
        picture.buildDrawingCache();
        Bitmap bitmap = Photo_Constant.viewToBitmap(picture, picture.getWidth(), picture.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "\n"+ "Created By :" + getResources().getString(R.string.app_name));
        // Restricts the send intent to this one package, so the chooser offers only that app's
        // targets.
        share.setPackage("com.facebook.katana");
        // The stream extra holds the MediaStore Uri returned by getImageUri, which is null when
        // the insert fails.
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap, Bitmap.CompressFormat.PNG, 100));
        safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image using"));
        try {
            safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            // Shown only when starting the chooser inside the try throws
            // ActivityNotFoundException.
            Toast.makeText(getApplicationContext(), "Facebook have not been installed.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Follows the same steps as fb_sh and differs only in the target package and the toast text.
     */
    public void inst_sh() {
        picture.setDrawingCacheEnabled(true);
        picture.buildDrawingCache();
        Bitmap bitmap = Photo_Constant.viewToBitmap(picture, picture.getWidth(), picture.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "\n"+ "Created By :" + getResources().getString(R.string.app_name));
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap, Bitmap.CompressFormat.PNG, 100));
        safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image using"));
        try {
            safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Instagram have not been installed.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Follows the same steps as fb_sh and differs only in the target package and the toast text.
     */
    public void what_sh() {
        picture.setDrawingCacheEnabled(true);
        picture.buildDrawingCache();
        Bitmap bitmap = Photo_Constant.viewToBitmap(picture, picture.getWidth(), picture.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "\n"+ "Created By :" + getResources().getString(R.string.app_name));
        share.setPackage("com.whatsapp");
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap, Bitmap.CompressFormat.PNG, 100));
        safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image using"));
        try {
            safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
        }

    }

    public void more_sh() {
        picture.setDrawingCacheEnabled(true);
        picture.buildDrawingCache();
        Bitmap bitmap = Photo_Constant.viewToBitmap(picture, picture.getWidth(), picture.getHeight());
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_TEXT, "\n"+ "Created By :" + getResources().getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_STREAM, getImageUri(bitmap, Bitmap.CompressFormat.PNG, 100));
        safedk_Photo_MyShareScreen_startActivity(this,Intent.createChooser(share, "Share Image using"));
    }


    /**
     * Returns the content Uri of a fresh MediaStore entry titled "title", or null when insertImage
     * fails.
     */
    public Uri getImageUri(Bitmap image, Bitmap.CompressFormat format, int quality) {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(format, quality, bytes);
        // Each share tap adds another image to the device gallery, and nothing in this class
        // removes the earlier ones.
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), image, "title", null);
        return path == null ? null : Uri.parse(path);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }

    @Override
    public void onPause() {
        super.onPause();
        // is_ads_loaded starts false, so leaving the screen marks is_return_to_activity unless
        // some other code sets is_ads_loaded first.
        if (!is_ads_loaded)
            is_return_to_activity = true;
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the screen right away. The interstitial queue is asked to run, and
        // finish happens only in the dismiss callback, so the screen stays open until that
        // callback fires.
        IntertialAds.BackAdShowQue(0, Photo_MyShareScreen.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });
    }

    /**
     * Logs the call, returns without doing anything on a null intent, and otherwise starts the
     * intent from the given activity. Every launch in this class goes through it.
     */
    public static void safedk_Photo_MyShareScreen_startActivity(Photo_MyShareScreen activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvizo/imageconverterpngtojpg/main/Photo_MyShareScreen;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);

    }
}
