/*
 * Displays one user-chosen image and hands its path on to the converter screen. The select button
 * requests permissions and shows an interstitial ad, then opens Photo_ImagePickerActivity for
 * exactly one image. onActivityResult takes the returned path into m_ImagePath and starts
 * LoadImageTask. That task calls loadImage, which decodes the file with the magick library on a
 * worker thread and posts the preview and file details back to the UI thread. The next button
 * moves on only when m_Bitmap is non-null, so a successful decode is the gate for leaving this
 * screen.
 */
package com.telvizo.imageconverterpngtojpg.photo_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Prefs;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Utils1;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import magick.ImageInfo;
import magick.MagickException;
import magick.MagickImage;
import magick.util.MagickBitmap;

public class Photo_SelectActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Self reference used by loadImage's worker thread to post its result back to the UI thread.
     */
    public Photo_SelectActivity m_This;
    ImageView select_photo;
    public ImageView m_ImageView;
    TextView imagedetails;
    ImageView backbtn;
    Context context;
    public RelativeLayout imaglay;
    RelativeLayout txt_gotonext;
    ImageView img;
    TextView text;
    ProgressDialog pd;
    private Photo_Prefs m_Prefs;

    /**
     * Stays null until a decode succeeds; the gotonext click checks it to decide whether an image
     * has been selected.
     */
    public Bitmap m_Bitmap = null;
    public MagickImage m_EffectImage = null;
    public String m_ImagePath = null;
    public String m_ImagePath1 = null;
    /**
     * Static, so it is shared by every instance of this activity; this class only ever appends to
     * it and never clears it.
     */
    public static ArrayList<String> ImagePath = new ArrayList<>();
    public MagickImage m_MagickImage = null;

    @SuppressLint("MissingInflatedId")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_photoselect1);

        RelativeLayout rl_native_banner_ad = findViewById(R.id.rl_native_banner_ad);
        ImageView img_native_banner = findViewById(R.id.img_native_banner);
        new NativeBannerAds(Photo_SelectActivity.this, img_native_banner, rl_native_banner_ad);

        this.m_This = this;
        this.context = getApplicationContext();
        select_photo = findViewById(R.id.btn_select);
        m_ImageView = findViewById(R.id.selectedimage);
        imagedetails = findViewById(R.id.txt_imagedetails);
        backbtn = findViewById(R.id.back);
        txt_gotonext = findViewById(R.id.gotonext);
        imaglay = findViewById(R.id.imagelay);
        img = findViewById(R.id.img);
        text = findViewById(R.id.text);
        imagedetails.setText("");

        select_photo.setOnClickListener(this);
        txt_gotonext.setOnClickListener(this);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        m_Prefs = new Photo_Prefs(this);
        // On recreation only the path comes back from Photo_Prefs; m_Bitmap stays null until
        // loadImage runs again.
        if (savedInstanceState != null)
            this.m_ImagePath = m_Prefs.getImagePath();
    }

    @Override
    public void onBackPressed() {
        // finish() is deferred to the ad's dismiss callback, so the activity closes only after the
        // back interstitial has been dismissed.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-points the ad helper's shared static context at this activity each time it returns to
        // the foreground.
        IntertialAds.newContext = Photo_SelectActivity.this;
    }

    private class LoadImageTask extends AsyncTask<Void, Void, Boolean> {
        private LoadImageTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
            // The dialog is kept in the outer field pd so that onPostExecute can check it and
            // dismiss it.
            pd = new ProgressDialog(Photo_SelectActivity.this);
            pd.setMessage("Loading...");
            pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            pd.setIndeterminate(true);
            pd.show();
        }

        public Boolean doInBackground(Void... params) {
            loadImage();
            return null;
        }

        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 99 matches the request code used when opening the picker.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // Clears the layout background so the chosen image is not drawn over it.
            imaglay.setBackground(null);
            ImagePath.addAll(data.getExtras().getStringArrayList("KEY_DATA_RESULT"));
            Log.e("m_ImagePath123",ImagePath+"");
            // Each pass overwrites m_ImagePath, so it ends up as the last entry; because the list
            // is static and accumulates, after picks a then b it holds [a, b] and b is the one
            // loaded.
            for (int i = 0; i < ImagePath.size(); i++) {
                Log.e("sleddddd123",ImagePath.size()+"");
                this.m_ImagePath = ImagePath.get(i);
            }
            new LoadImageTask().execute();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_select:
                // The callback below runs once Dexter finishes the request; it then queues an
                // interstitial and opens the picker only after that ad is dismissed.
                Dexter.withContext(Photo_SelectActivity.this)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                IntertialAds.AdShowQue(0, Photo_SelectActivity.this, "", new IntertialAds.OnAdsListener() {
                                    @Override
                                    public void onAddDismissListener() {
                                        // Sets Photo_Utils1's shared static flags before the
                                        // picker starts.
                                        Photo_Utils1.convert = true;
                                        Photo_Utils1.name = "compress";
                                        Intent mIntent = new Intent(Photo_SelectActivity.this, Photo_ImagePickerActivity.class);
                                        // Equal min and max limits of 1 make the picker return
                                        // exactly one image.
                                        mIntent.putExtra("KEY_LIMIT_MAX_IMAGE", 1);
                                        mIntent.putExtra("KEY_LIMIT_MIN_IMAGE", 1);
                                        startActivityForResult(mIntent, 99);
                                    }
                                });
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();

                break;
            case R.id.gotonext:
                if (this.m_Bitmap != null) {
                    IntertialAds.AdShowQue(0, Photo_SelectActivity.this, "", new IntertialAds.OnAdsListener() {
                        @Override
                        public void onAddDismissListener() {
                            Intent intent = new Intent(Photo_SelectActivity.this, Photo_ConverterActivity.class);
                            // Only the path is passed on, not the decoded bitmap; finish() then
                            // removes this screen from the back stack.
                            intent.putExtra("imagepath", m_ImagePath);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(), "Please Select image", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void loadImage() {
        // Clears the previous preview first, so the gotonext check fails while a new decode is in
        // progress or after one fails.
        m_Bitmap = null;
        (new Thread(new Runnable() {
            public void run() {
                if (m_ImagePath != null) {

                    try {
                        // A MagickException leaves both the image and the bitmap null, which makes
                        // the UI step below show the placeholder together with the hint views.
                        m_MagickImage = new MagickImage(new ImageInfo(m_ImagePath));
                    } catch (MagickException e) {
                        m_MagickImage = null;
                        m_Bitmap = null;
                    }
                    if (m_MagickImage != null) {
                        try {
                            // Builds a reduced preview bitmap with the limit 720 rather than
                            // showing the full image; if this conversion fails, m_MagickImage
                            // stays set but m_Bitmap is null.
                            m_Bitmap = MagickBitmap.ToReducedBitmap(m_MagickImage, 720);
                        } catch (MagickException e) {
                            m_Bitmap = null;
                        }
                    }
                }
                // showDetails reads the file name from m_EffectImage, so it has to point at the
                // image that was just loaded.
                m_EffectImage = m_MagickImage;
                m_This.runOnUiThread(new Runnable() {
                    public void run() {
                        // Three outcomes: a decoded bitmap hides the hint views and shows details;
                        // a failed read shows the hint views and the launcher icon; a failed
                        // conversion shows the icon and leaves the hint views unchanged.
                        if (m_Bitmap != null) {
                            img.setVisibility(View.GONE);
                            text.setVisibility(View.GONE);
                            m_ImageView.setImageBitmap(m_Bitmap);
                            showDetails();
                        } else if (m_MagickImage == null) {
                            img.setVisibility(View.VISIBLE);
                            text.setVisibility(View.VISIBLE);
                            m_Bitmap = null;
                            m_ImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        } else {
                            m_Bitmap = null;
                            m_ImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }
                    }
                });
            }
        })).start();
    }

    /**
     * Shows the file path followed by its size in whole kilobytes, using integer division; for
     * example, a 2560-byte file gives 2560 / 1024 = 2, shown as "Size: 2 K". A read error shows
     * "Image error", and no image shows "No image".
     */
    public void showDetails() {
        String details = "No image";
        if (m_EffectImage != null) {
            try {
                details = m_EffectImage.getFileName();
                details = details + "\nSize: " + new File(details).length() / 1024 + " K";
            } catch (MagickException e) {
                details = "Image error";
            }
            this.imagedetails.setText(details);
        } else {
            imagedetails.setText(details);
        }
    }


    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Returns true without inflating anything, so the options menu has no items.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Reports every menu selection as handled.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }
}
