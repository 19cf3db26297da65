/*
 * Shows the details of one image file whose path comes in the launching intent's extras under
 * CROPIMAGEPATH. onCreate sets up the screen, ads and a process-wide crash handler, then calls
 * onbind to look up the views and setImagedetails to fill them. setImagedetails uses the static
 * helpers of Photo_DetailsImageDilog for the date, size and resolution, and loads a preview with
 * Glide. The confirm button closes the screen directly, while back navigation closes it only after
 * the interstitial ad flow reports a dismissal.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.content.pm.ActivityInfo;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_CropimagedetailsBinding;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.io.IOException;

public class Photo_CropImageDetails extends AppCompatActivity {
    Photo_CropimagedetailsBinding binding;

    /**
     * View fields assigned in onbind and written in setImagedetails, so onbind has to run first.
     */
    TextView textname, namedatetaken, lastmodifi, size, dimension, orignalpath;
    Button confirmbtn;
    ImageView resultimaghe, backbutton;
    /**
     * Label fields are replaced by string resources in setImagedetails; takentime keeps its empty
     * start value unless EXIF data is read.
     */
    String takentime = "", name = "", datetkn = "", Last_Modified = "", Size = "", Dimension = "", OriginalPath = "";
    String imagepath, resolution;
    /**
     * Extra key the caller must use to pass the image file path.
     */
    public static final String CROPIMAGEPATH = "impath";
    CheckNetworkConnection cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = DataBindingUtil.setContentView(this, R.layout.cropimagedetails);
        // Handing this activity to IntertialAds as its static context before any ad call, such as
        // the one in onBackPressed.
        IntertialAds.newContext = Photo_CropImageDetails.this;
        cd = new CheckNetworkConnection(Photo_CropImageDetails.this);

        // Replaces the default handler for every thread in the process, not just this screen, and
        // it stays installed after the activity finishes. A crash is reported both as an event and
        // as an error named "crash", then the process is killed.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        RelativeLayout relativeLayout = findViewById(R.id.rl_native_banner_ad);
        ImageView imageView = findViewById(R.id.img_native_banner);
        // Native banner ad is given the image view and container it draws into.
        new NativeBannerAds(Photo_CropImageDetails.this, imageView, relativeLayout);

        Photo_ActionbarUtility.Statusbarcolor(Photo_CropImageDetails.this, getResources().getColor(R.color.colorPrimary));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());

        Bundle extras = getIntent().getExtras();
        // Views are bound before setImagedetails runs, because it writes straight into them.
        onbind();
        if (extras != null) {
            imagepath = extras.getString(CROPIMAGEPATH);
            Log.e("imageparh123", imagepath + "");
        }
        setImagedetails();
    }

    private void onbind() {
        textname = findViewById(R.id.name);
        namedatetaken = findViewById(R.id.namedatetaken);
        lastmodifi = findViewById(R.id.lastmodifi);
        size = findViewById(R.id.size);
        dimension = findViewById(R.id.dimension);
        orignalpath = findViewById(R.id.orignalpath);
        resultimaghe = findViewById(R.id.resultimaghe);
        backbutton = findViewById(R.id.backbutton);
        confirmbtn= findViewById(R.id.confirmbtn);
    }

    /**
     * The date taken depends on EXIF opening. If it fails, the date taken stays empty; the
     * resolution is read either way.
     */
    private void setImagedetails() {
        File file = new File(imagepath);
        // This local name shadows the field of the same name, which is why the label below is read
        // and written as this.name.
        String name = file.getName();
        // lastModified gives milliseconds since the epoch, formatted as dd/MM/yyyy; length in
        // bytes becomes text such as "1.5 KB" for 1536.
        String lastModify = Photo_DetailsImageDilog.lastmodifardate(new File(imagepath).lastModified());
        String imagesize = Photo_DetailsImageDilog.getFileSize(new File(imagepath).length());
        this.name = getResources().getString(R.string.Name_V);
        datetkn = getResources().getString(R.string.Date_taken_V);
        Last_Modified = getResources().getString(R.string.Last_Modified_V);
        Size = getResources().getString(R.string.Size_V);
        Dimension = getResources().getString(R.string.Dimension_V);
        OriginalPath = getResources().getString(R.string.Orignal_Path_V);
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(imagepath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ei != null) {
            takentime = ei.getAttribute(ExifInterface.TAG_DATETIME);
            if (takentime == null) {
                // EXIF opened but without a date tag: "00:00:00" is shown instead of leaving the
                // value empty.
                takentime = "00:00:00";
            }
        }
        resolution = Photo_DetailsImageDilog.getImageResolution(Uri.fromFile(new File(imagepath)));
        // Each row reads "label : value", with the label coming from resources.
        textname.setText(this.name + " : " + name);
        namedatetaken.setText(datetkn + " : " + takentime);
        lastmodifi.setText(Last_Modified + " : " + lastModify);
        size.setText(Size + " : " + imagesize);
        dimension.setText(Dimension + " : " + resolution);
        orignalpath.setText(OriginalPath + " : " + imagepath);
        // The placeholder shows until the file decodes, and centerCrop fills the view, trimming
        // the longer side.
        Glide.with(this).load(Uri.fromFile(new File(imagepath))).placeholder(R.drawable.imageloding).centerCrop().into(resultimaghe);
        confirmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes at once, without going through the ad flow used for back
                // navigation.
                finish();
            }
        });
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // super.onBackPressed is not called, so the screen closes only when the ad listener fires
        // its dismiss callback.
        IntertialAds.BackAdShowQue(0, Photo_CropImageDetails.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

}
