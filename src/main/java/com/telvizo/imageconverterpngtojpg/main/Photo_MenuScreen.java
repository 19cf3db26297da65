/*
 * Main menu screen that sends the user into one of several image tools and passes the picked
 * images on through shared static state. Each compress, resize or large-file button first stores a
 * mode string in Photo_Utils1.name, then opens the image picker with a request code.
 * onActivityResult uses that code to refill the static ImagePath and open the compress or resize
 * screen, or to ask which of the two to use. Most moves to another screen wait for the
 * IntertialAds dismiss callback, and IntertialAds.newContext is pointed at this activity whenever
 * it is created or resumed.
 */
package com.telvizo.imageconverterpngtojpg.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_ImagePickerActivity;
import com.telvizo.imageconverterpngtojpg.photo_activity.Photo_SelectActivity;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MediaObject;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils1;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressActivity;
import com.telvizo.imageconverterpngtojpg.photo_imageresize.Photo_ImageResizeActivity;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FontUtility;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;
import com.yalantis.ucrop.UCrop;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity behind the menu layout; the static fields below let other screens reach its picked
 * paths and the running instance after this activity has handed off.
 */
public class Photo_MenuScreen extends AppCompatActivity {

    /**
     * Request codes that onActivityResult tells apart: 13 leads to compress, 14 to resize, and 15
     * to a popup that offers both.
     */
    private int INTENT_REQUEST_GET_IMAGES = 13;
    private int INTENT_REQUEST_GET_IMAGES1 = 14;
    private int INTENT_REQUEST_GET_IMAGES2 = 15;
    ImageView backbutton;
    RelativeLayout largeimagebtn;
    RelativeLayout img_convert;
    RecyclerView recyclerView;
    /**
     * Static and public, so it lives beyond this activity; onItemClicked_Category replaces it with
     * an empty list.
     */
    public static ArrayList<Photo_MediaObject> selectedImagePath;
    public static Photo_MenuScreen menuScreen;
    /**
     * Paths returned by the picker; the compress and resize screens are opened with no extras, so
     * this static list is the only place the selection is left.
     */
    public static ArrayList<String> ImagePath = new ArrayList<String>();
    String[] options;
    RelativeLayout resize, compress, crop, mywork;
    CheckNetworkConnection cd;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixed to portrait, so rotation never recreates the activity and the listeners wired
        // below are not reset.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.menuscreen);
        // The ad helper holds its context statically; onResume sets it again so it points at this
        // screen whenever the screen comes back to the front.
        IntertialAds.newContext = Photo_MenuScreen.this;
        cd = new CheckNetworkConnection(Photo_MenuScreen.this);

        // Installs a process-wide handler each time the screen is created, replacing any earlier
        // one; it reports the crash message as an event and as an error, then kills the process so
        // the app does not keep running in a broken state.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash",throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });



        RelativeLayout rl_native_ad=findViewById (R.id.rl_native_ad);
        ImageView img_native=findViewById (R.id.img_native);

        NativeAds nativeAds = new NativeAds (this,img_native,rl_native_ad);
        // Starts each menu session with an empty path list, and publishes this instance through
        // the static menuScreen.
        ImagePath = new ArrayList<>();
        menuScreen = this;
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.statusbarcolor));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());
        Photo_FontUtility.LoadFont_ArialRegular(this);
        recyclerView = findViewById(R.id.meurecyleview);
        largeimagebtn = findViewById(R.id.largefilebtn);
        backbutton = findViewById(R.id.backbutton);
        img_convert = findViewById(R.id.convertor);
        compress = findViewById(R.id.compress);
        resize = findViewById(R.id.btn_resize);
        crop = findViewById(R.id.cropp);
        mywork = findViewById(R.id.mywork);

        // Compress flow: sets mode "compress" and opens the picker for 1 to 30 images; the result
        // comes back under code 13.
        compress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo_Utils1.name="compress";
                YandexMetrica.getReporter (Photo_MenuScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent (Photo_MenuScreen.this.getClass ().getSimpleName () + " -> menu click");
                    Intent intent = new Intent(Photo_MenuScreen.this, Photo_ImagePickerActivity.class);
                    intent.putExtra("KEY_LIMIT_MAX_IMAGE", 30);
                    intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                    startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES);

            }
        });
        // Resize flow: the same picker limits as compress, but mode "resize" and code 14, so the
        // result is read from "KEY_DATA_RESULT1".
        resize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo_Utils1.name="resize";
                YandexMetrica.getReporter (Photo_MenuScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent (Photo_MenuScreen.this.getClass ().getSimpleName () + " -> menu click");
                    Intent intent = new Intent(Photo_MenuScreen.this, Photo_ImagePickerActivity.class);
                    intent.putExtra("KEY_LIMIT_MAX_IMAGE", 30);
                    intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                    startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES1);

            }
        });
        // Crop uses startActivity rather than startActivityForResult, so nothing returns to
        // onActivityResult; the picker only has the "crop" mode string to go on.
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo_Utils1.name="crop";
                    Intent intent = new Intent(Photo_MenuScreen.this, Photo_ImagePickerActivity.class);
                    intent.putExtra("KEY_LIMIT_MAX_IMAGE", 30);
                    intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                    startActivity(intent);

            }
        });
        mywork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter (Photo_MenuScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent (Photo_MenuScreen.this.getClass ().getSimpleName () + " -> menu click");
                    // Asks for storage read and write together; the work screen opens only when
                    // both are granted, and a denial does nothing except that the dialog closes.
                    Dexter.withContext(Photo_MenuScreen.this)
                            .withPermissions(
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {

                                        // Navigation waits for the ad's dismiss callback instead
                                        // of starting at once, so the next screen opens only after
                                        // the ad step ends.
                                        IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                                            @Override
                                            public void onAddDismissListener() {

                                                Intent intent = new Intent(Photo_MenuScreen.this, ActivityMain_Creation.class);
                                                startActivity(intent);
                                            }
                                        });



                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(
                                        List<PermissionRequest> list,
                                        PermissionToken permissionToken) {
                                    // Continues the request without showing any explanation, so
                                    // the system dialog appears again.
                                    permissionToken.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(
                                    error -> Toast.makeText(Photo_MenuScreen.this, "Error occurred! ", Toast.LENGTH_SHORT)
                                            .show())
                            .onSameThread()
                            .check();


            }
        });
        img_convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter (Photo_MenuScreen.this, "YOUR_APPMETRICA_API_KEY").reportEvent (Photo_MenuScreen.this.getClass ().getSimpleName () + " -> menu click");

                // The converter opens its own selection screen, so no picker mode or request code
                // is set here.
                IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                    @Override
                    public void onAddDismissListener() {

                        startActivity(new Intent(Photo_MenuScreen.this, Photo_SelectActivity.class));

                    }
                });



            }
        });

        // Large-file flow: the picker gets KEY_LARGE_FILES set to true, and on return under code
        // 15 the user chooses between compress and resize through optionPoup.
        largeimagebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Photo_Utils1.name = "compress";
                Intent intent = new Intent(Photo_MenuScreen.this, Photo_ImagePickerActivity.class);
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 30);
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                intent.putExtra("KEY_LARGE_FILES", true);
                startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES2);

            }
        });

        GridLayoutManager grid = new GridLayoutManager(this, 2);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        // The back icon goes through onBackPressed, so it gets the same ad-gated finish as the
        // hardware back key.
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }




    /**
     * Only position 1 does anything: it opens the picker for 4 to 30 images under the resize code.
     * Every call clears selectedImagePath, whatever the position.
     */
    public void onItemClicked_Category(int pos) {
        selectedImagePath = new ArrayList<>();
        if (pos == 1) {
            YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> menu click");
            Intent intent = new Intent(Photo_MenuScreen.this, Photo_ImagePickerActivity.class);
            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 30);
            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 4);
                startActivityForResult(intent, INTENT_REQUEST_GET_IMAGES1);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1000 expects a single image URI in data; the path read from the media store becomes
        // the UCrop source, and the app's main folder becomes the destination.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            UCrop.of(Uri.fromFile(new File(getImagepath(data))),
                    Uri.fromFile(new File(Photo_FolderUtility.mainfolder(this).getAbsolutePath())))
                    .start(this);

        } else if (requestCode == INTENT_REQUEST_GET_IMAGES) {
            if (data != null) {
                // Clears before adding, so the list holds only this pick and not the paths from a
                // previous one.
                ImagePath.clear();
                ImagePath.addAll(data.getExtras().getStringArrayList("KEY_DATA_RESULT"));
                // An empty result opens no screen; the user simply stays on the menu.
                if (ImagePath.size() > 0) {
                    IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                        @Override
                        public void onAddDismissListener() {

                            startActivity(new Intent(Photo_MenuScreen.this, Photo_CompressActivity.class));

                        }
                    });


                }
            }
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES1) {
            if (data != null) {
                ImagePath.clear();
                // The resize flow reads a different extra key from the compress and large-file
                // flows, and that key has to match what the picker writes for code 14.
                ImagePath.addAll(data.getExtras().getStringArrayList("KEY_DATA_RESULT1"));
                if (ImagePath.size() > 0) {
                    IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                        @Override
                        public void onAddDismissListener() {
                            startActivity(new Intent(Photo_MenuScreen.this, Photo_ImageResizeActivity.class));

                        }
                    });


                }
            }
        } else if (requestCode == INTENT_REQUEST_GET_IMAGES2) {
            if (data != null) {
                ImagePath.clear();
                ImagePath.addAll(data.getExtras().getStringArrayList("KEY_DATA_RESULT"));

                // Sets the mode back to "compress" before the popup, so the shared mode is
                // "compress" even if the user then chooses resize.
                Photo_Utils1.name = "compress";

                optionPoup();
            }
        }
    }

    /**
     * Turns a content URI into a file path: it queries the MediaStore DATA column, reads it from
     * the first row and closes the cursor before returning.
     */
    private String getImagepath(Intent data) {
        Uri selectImageUri = data.getData();
        String[] storeImage = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectImageUri, storeImage, null, null, null);
        // The return value of moveToFirst is not checked, so the method assumes the URI matches at
        // least one row.
        cursor.moveToFirst();
        int colm = cursor.getColumnIndex(storeImage[0]);
        String pathimg = cursor.getString(colm);
        cursor.close();
        return pathimg;


    }

    /**
     * Builds a two-item chooser whose labels change with the count: one path shows "Compress
     * Image", while 3 paths show "Compress Images".
     */
    private void optionPoup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        options = new String[2];
        if (ImagePath.size() > 1) {
            options[0] = "Compress Images";
            options[1] = "Resize Images";
        } else {
            options[0] = "Compress Image";
            options[1] = "Resize Image";
        }
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The item index decides the target: 0 opens the compress screen and 1 opens the
                // resize screen, each after the ad dismiss callback.
                if (id == 0) {
                    IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                        @Override
                        public void onAddDismissListener() {
                            startActivity(new Intent(Photo_MenuScreen.this, Photo_CompressActivity.class));

                        }
                    });


                } else if (id == 1) {
                    IntertialAds.AdShowQue(0,Photo_MenuScreen.this,"", new IntertialAds.OnAdsListener() {
                        @Override
                        public void onAddDismissListener() {
                            startActivity(new Intent(Photo_MenuScreen.this, Photo_ImageResizeActivity.class));
                        }
                    });


                }


            }
        });
        builder.create().show();
    }
    @Override
    public void onBackPressed() {
        // Back press does not call super; the activity closes only through finish in the dismiss
        // callback of BackAdShowQue.
        IntertialAds.BackAdShowQue(0,this,"", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repoints the static ad context here after returning from any sub-screen, which may have
        // set it to its own context.
        IntertialAds.newContext = Photo_MenuScreen.this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
