/*
 * Shows the device's images in a three-column grid once a background task has loaded them, and
 * opens a details screen for the result of a crop. onCreate clears shared compression state, binds
 * the views with the loader showing, and then starts Photo_AllImageAsyncTask with this activity as
 * its listener. The task reports back through onComplete or onError, which post their view updates
 * with runOnUiThread. The loaded list and its size are kept in public static fields that other
 * classes can read after loading.
 */
package com.telvizo.imageconverterpngtojpg.photo_activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.OnPhoneImagesObtained;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_DeviceImageManager;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_GalleryPhotoAlbum;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MediaObject;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MyFinalImageAdpter;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CropImageDetails;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_AllImageAsyncTask;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.safedk.android.utils.Logger;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;

public class Photo_FinalShare_WorkActivity extends AppCompatActivity implements OnPhoneImagesObtained, View.OnClickListener {

    String filename = "image";
    TextView foldernameBottom;
    ImageView backbtn;

    RecyclerView recyclerView;
    /**
     * Static, so the lists outlive this activity and are shared across instances; allimage is
     * replaced on each completed load.
     */
    public static ArrayList<Photo_MediaObject> selectedImagePath,allimage;
    ArrayList<Photo_GalleryPhotoAlbum> arrayListAlbum;
    public static final String OPTIONTYPE = "Option";
    RelativeLayout relativeLayout_top;
    Photo_DeviceImageManager deviceImageManager;
    int size;
    /**
     * Holds the position value the loader passes to onComplete.
     */
    int possition=0;
    ArrayList<File> selectedShareVidePath=new ArrayList<>();
    /**
     * Starts at 30, but onComplete overwrites it with the number of loaded images, so 12 loaded
     * images set it to 12 for every reader of this static field.
     */
    public static int MaxSelectesImage=30;
    AVLoadingIndicatorView avLoadingIndicatorView;
    TextView no_im_v_text;
    Photo_MyFinalImageAdpter allImageAdpter;
    RelativeLayout albumlayout;
    CheckNetworkConnection cd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.final_share_work_activity);
        // Installs a process-wide handler that replaces any earlier default handler. A crash is
        // reported by its message, which can be null, and then the process ends.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                 @Override
                public void uncaughtException(Thread thread,
                                              Throwable throwable) {
                    YandexMetrica.reportEvent(throwable.getMessage());
                    YandexMetrica.reportError("crash",throwable.getMessage());
                    android.os.Process.killProcess(android.os.Process.myPid());

                 }
             });

        // Runs before any loading so that compression results and settings from an earlier session
        // are not carried into this one.
        resetallData();
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.colorPrimary));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());

        deviceImageManager = new Photo_DeviceImageManager();

        // Must run before the task below starts, because the callbacks use the loader and grid
        // views that init binds.
        init();
        cd = new CheckNetworkConnection(Photo_FinalShare_WorkActivity.this);
        RelativeLayout relativeLayout = findViewById(R.id.rl_native_ad);
        ImageView imageView = findViewById(R.id.img_native);
        new NativeAds(this, imageView,relativeLayout);
        // No input URIs are passed; the task reads images itself through deviceImageManager.
        new Photo_AllImageAsyncTask(
                this, this, deviceImageManager, 1).execute();
    }


    private void init() {

        foldernameBottom = findViewById(R.id.foldername);
        backbtn = findViewById(R.id.backbutton);
        recyclerView = findViewById(R.id.meurecyleview);
        relativeLayout_top= findViewById(R.id.toplayout);
        avLoadingIndicatorView= findViewById(R.id.loding);
        no_im_v_text= findViewById(R.id.no_im_v_text);
        albumlayout= findViewById(R.id.albumlayout);

        backbtn.setOnClickListener(this);
        // The loader stays visible until onComplete or onError hides it.
        loadingVisiableInvisable(true);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backbutton) {
            finish();
        }

    }


    /**
     * Builds a new adapter on each call; with 3 columns, 10 images fill four rows holding 3, 3, 3
     * and 1 items.
     */
    public void setGridRecyclerView(ArrayList<Photo_MediaObject> allmediafiles) {
        allImageAdpter = new Photo_MyFinalImageAdpter(Photo_FinalShare_WorkActivity.this, allmediafiles);
        recyclerView.setLayoutManager(new GridLayoutManager(Photo_FinalShare_WorkActivity.this, 3));
        recyclerView.setAdapter(allImageAdpter);

    }


    /**
     * May be called off the UI thread, so the fields are set here and only the view changes are
     * posted; allmedia must not be null, since its size is read.
     */
    @Override
    public void onComplete(final ArrayList<Photo_MediaObject> allmedia, ArrayList<Photo_GalleryPhotoAlbum> photoAlbum, int possitionAdapter) {

        allimage=allmedia;

        arrayListAlbum = photoAlbum;
        possition = possitionAdapter;
        // The limit follows the loaded count, so an empty result sets it to 0.
        MaxSelectesImage=allmedia.size();

        // Hiding the loader before setting the adapter shows the grid in place of the spinner in
        // one UI pass.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingVisiableInvisable(false);
                setGridRecyclerView(allimage);
            }
        });

    }

    @Override
    public void onError() {
        // The loader is hidden, as after a finished load, so the screen does not wait forever.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingVisiableInvisable(false);
            }
        });
    }


    /**
     * Only a successful crop with the crop request code opens the details screen, and a crop error
     * closes this screen; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, since RESULT_OK alone could come from another started activity.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);

                Intent i = new Intent(this, Photo_CropImageDetails.class);
                // The details screen receives a file path converted from the cropped output URI,
                // not the URI itself.
                i.putExtra("impath", Photo_FolderUtility.getRealPathFromURI(resultUri, this));
                safedk_Photo_FinalShare_WorkActivity_startActivity(Photo_FinalShare_WorkActivity.this, i);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            UCrop.getError(data);
            System.out.println();
            // A crop failure closes this screen instead of returning to the grid.
            finish();
        }
    }

    /**
     * GONE, rather than INVISIBLE, removes the loader from the layout so it takes no space.
     */
    public void loadingVisiableInvisable(boolean visiabel) {
        if (visiabel)
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        else
            avLoadingIndicatorView.setVisibility(View.GONE);
    }


    /**
     * Both targets are static, so the reset also affects every other screen that reads them.
     */
    private  void resetallData(){
        Photo_CompressImageHandler.compressResultList=new ArrayList<>();
        Photo_SettingUtility.settingUtility=null;
    }


    /**
     * super is not called, so back only closes the screen once the ad listener reports dismissal.
     */
    @Override
    public void onBackPressed() {

        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {

               finish();
            }
        });
    }


    /**
     * Adds nothing to the base pause behaviour.
     */
    @Override
    public void onPause() {
        super.onPause();
    }


    // Logs the call and starts the activity, skipping a null intent.
    public static void safedk_Photo_FinalShare_WorkActivity_startActivity(Photo_FinalShare_WorkActivity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/telvizo/imageconverterpngtojpg/photo_activity/Photo_FinalShare_WorkActivity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
