/*
 * Full-screen pager over converted images, opened with the extras "IM_PO" (start index) and
 * "MYWORK" (which list to show). The flag picks one of two static lists, either the saved-work
 * list or the compression results, and builds a Photo_ViewPagerAdapter over it. The "n/total"
 * counter is first set here, and the adapter updates it later through the static TextView, so
 * onCreate must assign it before any page is selected. Each share button snapshots the pager view
 * into a bitmap, stores it with MediaStore and sends it with ACTION_SEND. Back goes through the
 * interstitial ad queue and finishes only when the ad is dismissed.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_FinalShare_WorkActivity;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_Constant;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.yandex.metrica.YandexMetrica;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class Photo_GalleryExample extends AppCompatActivity {
    /**
     * Static handle to the live activity; imagedetails_dilog_Call passes it to the details dialog,
     * and it is replaced on every onCreate.
     */
    public static Photo_GalleryExample galleryExample;
    /**
     * These views are static so other classes can reach them; Photo_ViewPagerAdapter writes the
     * page counter into totalnumberofimage.
     */
    public static RelativeLayout uperlayout;
    public static RelativeLayout bottomlayout;
    public static RelativeLayout fulllayout;
    public static TextView totalnumberofimage;
    Photo_NonSwipeableViewPager viewPager;
    PagerAdapter adapter;
    ImageView backbyttono;
    ImageView imagedetailsbtn;
    ImageView shareimagebtn;
    Uri outputFileUri;
    File sdImageMainDirectory;
    Bitmap bitmap;

    String sharerimgpath;
    ImageView ivIFb;
    ImageView ivInsta;
    ImageView ivWhatsApp;
    ImageView ivOther;
    /**
     * True when opened from saved work (list Photo_FinalShare_WorkActivity.allimage); false means
     * Photo_CompressImageHandler.compressResultList. The adapter, the counter, the share path and
     * the details dialog all branch on it.
     */
    boolean IsMyWork = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        galleryExample = this;
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);
        // The ad helper keeps a static context; onResume sets it again so it points to whichever
        // screen is in front.
        IntertialAds.newContext=this;


        RelativeLayout ll_ad_detail_scr = findViewById(R.id.rl_native_banner_ad);
        ImageView img_native_banner = findViewById(R.id.img_native_banner);

        // 	Find-native-banner-ads
        NativeBannerAds ad = new NativeBannerAds(this, img_native_banner, ll_ad_detail_scr);


        // This replaces the process-wide default handler for every thread, not only this screen.
        // It reports the throwable's message, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                YandexMetrica.reportEvent(ex.getMessage());
                YandexMetrica.reportError("crash", ex.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.colorPrimary));

        // getExtras() must be non-null here. A missing "IM_PO" reads as 0 and a missing "MYWORK"
        // as false, which selects the compression list.
        Bundle bundle = getIntent().getExtras();
        int currentitem = bundle.getInt("IM_PO");
        IsMyWork = bundle.getBoolean("MYWORK");

        viewPager = findViewById(R.id.pager);
        uperlayout = findViewById(R.id.uperlayout);
        bottomlayout = findViewById(R.id.botomlayout);
        fulllayout = findViewById(R.id.fulllayout);
        totalnumberofimage = findViewById(R.id.totalnumberofimage);
        backbyttono = findViewById(R.id.backbutton);
        imagedetailsbtn = findViewById(R.id.details);
        shareimagebtn = findViewById(R.id.sharebtn);
        ivInsta = findViewById(R.id.ivInsta);
        ivIFb = findViewById(R.id.ivIFb);
        ivWhatsApp = findViewById(R.id.ivWhatsApp);
        ivOther = findViewById(R.id.ivOther);

        // The counter is 1-based: for example, IM_PO = 2 with 5 images shows "3/5".
        if (IsMyWork) {
            adapter = new Photo_ViewPagerAdapter(this, Photo_FinalShare_WorkActivity.allimage, viewPager);
            totalnumberofimage.setText((currentitem + 1) + "/" + Photo_FinalShare_WorkActivity.allimage.size());
        } else {
            adapter = new Photo_ViewPagerAdapter(this, Photo_CompressImageHandler.compressResultList, viewPager, currentitem);
            totalnumberofimage.setText((currentitem + 1) + "/" + Photo_CompressImageHandler.compressResultList.size());
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(currentitem);

        backbyttono.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imagedetailsbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    YandexMetrica.getReporter(Photo_GalleryExample.this,
                            "YOUR_YANDEX_API_KEY").reportEvent(Photo_GalleryExample.this.getClass().getSimpleName() + " -> menu click");

                }
                imagedetails_dilog_Call();
            }
        });

        // The path is taken once, for the opening index, and is not updated when the user swipes.
        if (IsMyWork) {
            sharerimgpath = Photo_FinalShare_WorkActivity.allimage.get(currentitem).getPath();
        } else {
            sharerimgpath = Photo_CompressImageHandler.compressResultList.get(currentitem).getImahePath();
        }
        sdImageMainDirectory = new File("" + sharerimgpath);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            outputFileUri = FileProvider.getUriForFile(this, "com.telvizo.imageconverterpngtojpg.provider", sdImageMainDirectory);
        } else {
            outputFileUri = Uri.fromFile(sdImageMainDirectory);
        }
        // setImage returns null when the file is missing or cannot be decoded, and the pager is
        // then left unchanged.
        bitmap = setImage(String.valueOf(sharerimgpath));
        if (bitmap != null) {
            viewPager.setImageBitmap(bitmap);
        }
        // Lets vector drawables load from resources on older platform versions through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        ivOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    YandexMetrica.getReporter(Photo_GalleryExample.this,
                            "YOUR_YANDEX_API_KEY").reportEvent(Photo_GalleryExample.this.getClass().getSimpleName() + " -> menu click");

                }
                more_sh();
            }
        });
        ivInsta.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    YandexMetrica.getReporter(Photo_GalleryExample.this,
                            "YOUR_YANDEX_API_KEY").reportEvent(Photo_GalleryExample.this.getClass().getSimpleName() + " -> menu click");

                }
                inst_sh();
            }
        });
        ivIFb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    YandexMetrica.getReporter(Photo_GalleryExample.this,
                            "YOUR_YANDEX_API_KEY").reportEvent(Photo_GalleryExample.this.getClass().getSimpleName() + " -> menu click");

                }
                fb_sh();
            }
        });
        ivWhatsApp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                {
                    YandexMetrica.getReporter(Photo_GalleryExample.this,
                            "YOUR_YANDEX_API_KEY").reportEvent(Photo_GalleryExample.this.getClass().getSimpleName() + " -> menu click");

                }
                what_sh();
            }
        });
    }

    /**
     * Decodes the whole file at full resolution with no sampling. It returns null if the path does
     * not exist or BitmapFactory cannot decode it.
     */
    private Bitmap setImage(String path) {
        Bitmap bmp = null;
        File imgFile = new File(path);
        if (imgFile.exists()) {
            bmp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return bmp;
    }

    /**
     * Shares what the pager is drawing right now, at the view's own width and height, rather than
     * the original file. setPackage limits the intent to one target package, and a toast appears
     * when that start throws ActivityNotFoundException.
     */
    public void fb_sh() {
        viewPager.setDrawingCacheEnabled(true);
        viewPager.buildDrawingCache();
        Bitmap bmp = Photo_Constant.viewToBitmap(viewPager, viewPager.getWidth(), viewPager.getHeight());
        Intent tShare = new Intent(Intent.ACTION_SEND);
        tShare.setType("image/*");
        // The text extra starts with a line break so it sits under any caption the receiving app
        // adds.
        String ShareSub = "\nCreated By :" + getResources().getString(R.string.app_name);
        tShare.putExtra(Intent.EXTRA_TEXT, ShareSub);

        tShare.setPackage("com.facebook.katana");
        tShare.putExtra(Intent.EXTRA_STREAM, getImageUri(bmp, Bitmap.CompressFormat.PNG, 100));

        startActivity(Intent.createChooser(tShare, "Share Image using"));

        try {
            startActivity(Intent.createChooser(tShare, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Facebook have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like fb_sh, with the target package and the toast text changed.
     */
    public void inst_sh() {
        viewPager.setDrawingCacheEnabled(true);
        viewPager.buildDrawingCache();
        Bitmap bmp = Photo_Constant.viewToBitmap(viewPager, viewPager.getWidth(), viewPager.getHeight());

        Intent tShare = new Intent(Intent.ACTION_SEND);
        tShare.setType("image/*");
        String ShareSub = "\nCreated By :" + getResources().getString(R.string.app_name);
        tShare.putExtra(Intent.EXTRA_TEXT, ShareSub);

        tShare.setPackage("com.instagram.android");
        tShare.putExtra(Intent.EXTRA_STREAM, getImageUri(bmp, Bitmap.CompressFormat.PNG, 100));

        startActivity(Intent.createChooser(tShare, "Share Image using"));
        try {
            startActivity(Intent.createChooser(tShare, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "Instagram have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Works like fb_sh, with the target package and the toast text changed.
     */
    public void what_sh() {
        viewPager.setDrawingCacheEnabled(true);
        viewPager.buildDrawingCache();
        Bitmap bmp = Photo_Constant.viewToBitmap(viewPager, viewPager.getWidth(), viewPager.getHeight());

        Intent tShare = new Intent(Intent.ACTION_SEND);
        tShare.setType("image/*");
        String ShareSub = "\nCreated By :" + getResources().getString(R.string.app_name);
        tShare.putExtra(Intent.EXTRA_TEXT, ShareSub);

        tShare.setPackage("com.whatsapp");
        tShare.putExtra(Intent.EXTRA_STREAM, getImageUri(bmp, Bitmap.CompressFormat.PNG, 100));

        startActivity(Intent.createChooser(tShare, "Share Image using"));
        try {
            startActivity(Intent.createChooser(tShare, "Share Image"));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getApplicationContext(), "WhatsApp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /*
    ###### IMAGE SHARE ON SOCIAL FUNCTION
     */

    public void more_sh() {
        viewPager.setDrawingCacheEnabled(true);
        viewPager.buildDrawingCache();
        Bitmap bmp = Photo_Constant.viewToBitmap(viewPager, viewPager.getWidth(), viewPager.getHeight());

        Intent tShare = new Intent(Intent.ACTION_SEND);
        tShare.setType("image/*");
        String ShareSub = "\nCreated By :" + getResources().getString(R.string.app_name);
        tShare.putExtra(Intent.EXTRA_TEXT, ShareSub);
        tShare.putExtra(Intent.EXTRA_STREAM, getImageUri(bmp, Bitmap.CompressFormat.PNG, 100));
        startActivity(Intent.createChooser(tShare, "Share Image using"));
    }

    /**
     * The returned URI comes from MediaStore.Images.Media.insertImage, which saves bmp as a new
     * gallery image titled "title". Each share therefore adds one more entry to the device
     * gallery.
     */
    public Uri getImageUri(Bitmap bmp, Bitmap.CompressFormat type, int quality) {
        ByteArrayOutputStream ostream = new ByteArrayOutputStream();
        bmp.compress(type, quality, ostream);
        return Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bmp, "title", null));
    }

    /**
     * Gives the details dialog the same list the pager shows. The four-argument constructor, with
     * its trailing true, is the one used for compression results.
     */
    public void imagedetails_dilog_Call() {
        Photo_DetailsImageDilog dilog;
        if (IsMyWork) {
            dilog = new Photo_DetailsImageDilog(galleryExample, viewPager, Photo_FinalShare_WorkActivity.allimage);
        } else {
            dilog = new Photo_DetailsImageDilog(galleryExample, viewPager, Photo_CompressImageHandler.compressResultList, true);
        }
        Window window = dilog.getWindow();
        // requestFeature has to run before show(), because a window rejects feature requests once
        // its content is set.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dilog.show();
        dilog.setCanceledOnTouchOutside(false);
        // A transparent window background lets only the dialog layout's own shape show.
        dilog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext=this;

    }

    /**
     * super is not called, so the activity finishes only from the ad dismiss callback; pressing
     * back starts the ad flow instead of closing the screen at once.
     */
    @Override
    public void onBackPressed() {
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                Photo_GalleryExample.this.finish();
            }
        });
    }





    @Override
    public void onPause() {
        super.onPause();
    }
}
