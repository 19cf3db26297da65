/*
 * Converts one image, whose path comes in the launching intent, to a format picked from a grid
 * dialog and scales it by a percentage typed by the user, writing the result into a folder under
 * the public Pictures directory. On create, LoadImageTask shows a spinner while loadImage decodes
 * the image with the magick library and puts a reduced preview into the image view. The convert
 * button needs image_type set and a passing checksize, which also stores scale_size; ConvertTask
 * then shows a percentage dialog, runs convertImage in the background and opens the menu screen.
 * The image path is saved to Photo_Prefs in onStop and read back when the activity is recreated.
 */
package com.telvizo.imageconverterpngtojpg.photo_activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Selection;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.main.Photo_MenuScreen;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_AndroidMagick;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_ConverterAdapter;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_Prefs;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import magick.ImageInfo;
import magick.MagickException;
import magick.MagickImage;
import magick.util.MagickBitmap;

import me.itangqi.waveloadingview.WaveLoadingView;

public class Photo_ConverterActivity extends AppCompatActivity {
    static final private String LOGTAG = "PhotoConverterActivity.java";
    /**
     * Last text read from the size field; checksize refreshes it before parsing.
     */
    String size;
    EditText edtimgsize;
    RelativeLayout relative;
    ImageView backbtn;
    TextView text;
    RelativeLayout convertbtn;
    private WaveLoadingView mWaveLoadingView;
    /**
     * Bare file name chosen by getOutputFileName and later handed to the media scanner.
     */
    String fname = null;
    Context context;
    /**
     * Scale percentage stored by checksize and applied to both dimensions in convertImage.
     */
    double scale_size;
    public String SaveFolderName;
    /**
     * Null until a format is chosen in the dialog; used as the output file's extension.
     */
    String image_type = null;
    ProgressDialog pd;


    /**
     * Preview bitmap written by the loadImage thread and read on the UI thread.
     */
    public Bitmap m_Bitmap = null;

    public MagickImage m_EffectImage = null;
    public Photo_ConverterActivity m_This;
    public ImageView m_ImageView;
    public String m_ImagePath = null;
    /**
     * Set by loadImage; convertImage declares a local with the same name, so it decodes the file
     * again instead of reusing this one.
     */
    public MagickImage m_MagickImage = null;
    public String outputfilepath = null;
    ArrayList<String> formats = new ArrayList<>();
    String image_path;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_photoconverter);

        // Installed as the process-wide default handler, so it catches uncaught exceptions from
        // every thread. It reports only the exception message, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                //reporting errors to yandex metrica
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        //Yandex Metrica analytics tool for reporting issues
        YandexMetrica.getReporter(this, "YOUR_APPMETRICA_API_KEY").reportEvent(getClass().getSimpleName());

        relative = findViewById(R.id.relative);
        SaveFolderName = "Image Converter";
        convertbtn = findViewById(R.id.btnconvert);
        backbtn = findViewById(R.id.btn_back);
        mWaveLoadingView = findViewById(R.id.waveLoadingView);
        edtimgsize = findViewById(R.id.edt_size);
        text = findViewById(R.id.text);
        context = getApplicationContext();
        m_This = this;
        m_Prefs = new Photo_Prefs(this);
        // Read before the user types anything, so it only holds the layout's initial text.
        size = edtimgsize.getText().toString();

        // Places the cursor at the end of the size field's text.
        Selection.setSelection(edtimgsize.getText(), edtimgsize.length());
        Bundle b = getIntent().getExtras();

        // Without extras image_path stays null, so the preview falls back to the launcher icon and
        // convertImage returns false.
        if (b != null) {
            image_path = b.getString("imagepath");
        }

        Photo_AndroidMagick.setCacheDir(this);
        m_ImageView = findViewById(R.id.imageView);

        m_ImagePath = image_path;
        // Starts loading right away with the intent's path; the path saved in prefs is applied
        // only further down.
        new LoadImageTask(m_This).execute();
        enableUI(true);

        // The same formats list backs the picker adapter, so positions passed to onConvert index
        // straight into it.
        String[] items = getResources().getStringArray(R.array.formats);
        for (int i = 0; i < items.length; i++) {
            formats.add(items[i]);

        }

        // Opens a non-cancelable format picker in a three-column grid; it closes only through the
        // close icon or a choice.
        relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(Photo_ConverterActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dilougeconverter);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                RecyclerView recyclerView = dialog.findViewById(R.id.rec);
                ImageView btnclose = dialog.findViewById(R.id.close);
                btnclose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                Photo_ConverterAdapter.onConvertListener conLis = new Photo_ConverterAdapter.onConvertListener() {
                    @Override
                    public void onConvert(int pos) {
                        // The chosen label is both shown and kept in image_type, which becomes the
                        // output extension.
                        text.setText(formats.get(pos));
                        image_type = formats.get(pos);
                        dialog.dismiss();
                    }
                };
                Photo_ConverterAdapter adapter = new Photo_ConverterAdapter(Photo_ConverterActivity.this, formats, conLis);
                recyclerView.setLayoutManager(new GridLayoutManager(Photo_ConverterActivity.this, 3));
                recyclerView.setAdapter(adapter);
                dialog.show();
            }
        });

        if (savedInstanceState != null) {
            // On recreation the path saved in onStop replaces the intent's path for later
            // conversions.
            m_ImagePath = m_Prefs.getImagePath();
        }
        convertbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Conversion starts only once a format is chosen and checksize reports valid input.
                if (image_type == null) {
                    Toast.makeText(getApplicationContext(), "Choose format", Toast.LENGTH_SHORT).show();
                } else if (!checksize()) {
                    new ConvertTask().execute();
                }
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.formats, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        RelativeLayout rl_native_ad = findViewById(R.id.rl_native_ad);
        ImageView img_native = findViewById(R.id.img_native);
        NativeAds nativeAds = new NativeAds(Photo_ConverterActivity.this,img_native,rl_native_ad);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Points the ad helper's static context at this activity each time it comes to the
        // foreground.
        IntertialAds.newContext=this;
    }

    /**
     * Returns true when the size is invalid and false when it is usable, showing a toast for each
     * rejection. Text that is empty or not numeric returns true without touching scale_size.
     * Accepted values lie in (0, 300]: "50" stores 50 and returns false, "0" and "300.5" return
     * true. Out-of-range numbers are still stored in scale_size, but the caller does not start a
     * conversion then.
     */
    public boolean checksize() {
        size = edtimgsize.getText().toString();
        double size1;
        try {
            size1 = Double.parseDouble(size);
        } catch (NumberFormatException e) {
            Toast.makeText(getApplicationContext(), "please enter greater than 0 size", Toast.LENGTH_SHORT).show();
            return true;
        }
        scale_size = size1;
        boolean isValid = true;
        if (size1 <= 0) {
            Toast.makeText(getApplicationContext(), "please enter greater than 0 size", Toast.LENGTH_SHORT).show();
        } else if (!(size1 <= 300)) {
            Toast.makeText(getApplicationContext(), "Please enter number less then 300", Toast.LENGTH_SHORT).show();
        } else {
            isValid = false;

        }
        return isValid;
    }

    public void showDetails() {
        if (m_EffectImage != null) {
            try {
                String path = m_EffectImage.getFileName();
                File file = new File(path);
                long length = file.length() / 1024;
            } catch (MagickException e) {
            }
        }
    }

    /**
     * Hands fname to the media scanner; the completion callback only logs the scanned path and
     * URI.
     */
    public void RefreshGallery() {
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{fname}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scanned " + path + ":");
                        Log.i("ExternalStorage", "-> uri=" + uri);
                    }
                }
        );
    }


    /**
     * dstFile is the extension. Makes sure Pictures/Image Converter exists, then draws a number
     * from 0 to 9999: n = 4271 with "png" gives "Image4271.png". Sets fname and outputfilepath as
     * side effects and returns the full path, for example ending in "/Image
     * Converter/Image4271.png".
     */
    public String getOutputFileName(String dstFile) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath(), "Image Converter");
        if (!photo.exists()) {
            photo.mkdirs();
        }
        int n = 10000;
        Random generator = new Random();
        n = generator.nextInt(n);
        fname = "Image" + n + "." + dstFile;
        // A name already taken is drawn again, so no earlier image is overwritten.
        while (new File(photo, fname).exists()) fname = "Image" + generator.nextInt(10000) + "." + dstFile;
        outputfilepath = photo + "/" + fname;
        return outputfilepath;
    }


    /**
     * Decodes the file at m_ImagePath, scales width and height by scale_size percent, and writes
     * to a fresh name from getOutputFileName. A 1200x800 image at 50 becomes 600x400. Returns true
     * after the write, false when the path is null or the library throws MagickException.
     */
    public boolean convertImage() {
        try {
            if (m_ImagePath != null) {
                MagickImage m_MagickImage = new MagickImage(new ImageInfo(m_ImagePath));

                MagickImage resampledImage = m_MagickImage.scaleImage(
                        scaleValue(m_MagickImage.getWidth(), (scale_size)),
                        scaleValue(m_MagickImage.getHeight(), (scale_size)));

                // image_type is non-null here because the convert button checks it before starting
                // ConvertTask.
                String outputFilePath = getOutputFileName(image_type);

                resampledImage.setFileName(outputFilePath);
                resampledImage.setCompression(5);

                resampledImage.writeImage(new ImageInfo(outputFilePath));
                if (fname != null) {
                    RefreshGallery();
                }
                return true;
            }
        } catch (MagickException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Fits a bitmap inside a maxImageSize square while keeping its aspect ratio: 2000x1000 with
     * 500 gives ratio min(0.25, 0.5) = 0.25, so 500x250. A smaller image gets a ratio above 1 and
     * is enlarged.
     */
    public static Bitmap scaleDown(Bitmap realImage, float maxImageSize, boolean filter) {
        float ratio = Math.min(maxImageSize / realImage.getWidth(), maxImageSize / realImage.getHeight());
        int width = Math.round(ratio * realImage.getWidth());
        int height = Math.round(ratio * realImage.getHeight());
        return Bitmap.createScaledBitmap(realImage, width, height, filter);
    }

    private Photo_Prefs m_Prefs;


    public void onStart() {
        super.onStart();
    }

    // Scales a dimension by a percentage
    public static int scaleValue(int value, double scale) {
        // Rounds to the nearest pixel: 1001 at 25 gives 250.25, so 250. Small values can reach
        // zero, as 3 at 10 gives 0.3, so 0.
        return (int) Math.round((value) * (scale / 100));
    }

    public void onStop() {
        // Saved so that the recreation branch in onCreate can restore the path.
        if (m_ImagePath != null) {
            m_Prefs.setImagePath(m_ImagePath);
        }
        super.onStop();
    }

    /**
     * Request code 1 with RESULT_OK turns the returned URI into a file path and reloads the
     * preview; any other request code goes to the superclass.
     */
    public void onActivityResult(
            final int requestCode,
            final int resultCode,
            final Intent intent) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    m_ImagePath = getRealPathFromUri(intent.getData());
                    loadImage();
                } else {
                    enableUI(true);
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void enableUI(final boolean enabled) {

    }

    /**
     * Clears the old preview, then decodes on a new thread and builds a reduced bitmap with
     * MagickBitmap.ToReducedBitmap. A failed decode leaves m_MagickImage null, and a failed
     * reduction leaves m_Bitmap null. The UI thread then shows the bitmap, or the launcher icon if
     * either step failed. Returns as soon as the thread starts.
     */
    public void loadImage() {
        enableUI(false);
        m_Bitmap = null;
        new Thread(new Runnable() {
            public void run() {
                if (m_ImagePath != null) {
                    try {
                        m_MagickImage = new MagickImage(new ImageInfo(m_ImagePath));
                    } catch (MagickException e) {
                        m_MagickImage = null;
                        m_Bitmap = null;
                    }

                    if (m_MagickImage != null) {
                        try {
                            m_Bitmap = MagickBitmap.ToReducedBitmap(
                                    m_MagickImage,
                                    720);
                        } catch (MagickException e) {
                            m_Bitmap = null;
                        }
                    }
                }
                // Set even when decoding failed, so m_EffectImage may be null afterwards.
                m_EffectImage = m_MagickImage;

                // View changes must happen on the UI thread, so the result is posted back through
                // the activity.
                m_This.runOnUiThread(new Runnable() {
                    public void run() {
                        enableUI(true);

                        if (m_Bitmap != null) {
                            m_ImageView.setImageBitmap(m_Bitmap);
                            showDetails();
                        } else if (m_MagickImage == null) {
                            m_ImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        } else {
                            m_ImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Shows an indeterminate spinner around the call to loadImage.
     */
    private class LoadImageTask extends AsyncTask<Void, Void, Boolean> {
        ProgressDialog progress;
        Context ctx;

        public LoadImageTask(Context context) {
            ctx = context;
            progress = new ProgressDialog(ctx);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Replaces the dialog built in the constructor with one tied to the activity.
            progress = new ProgressDialog(Photo_ConverterActivity.this);
            progress.setMessage("Loading...");
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setIndeterminate(true);
            progress.show();
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // loadImage only starts its own thread, so this returns, and the spinner closes,
            // without waiting for the decode; null is passed on to onPostExecute.
            loadImage();
            return null;
        }

        @Override
        public void onPostExecute(Boolean p) {
            super.onPostExecute(p);
            if (progress.isShowing()) {
                progress.dismiss();
            }
        }
    }

    /**
     * Resolves a picked image URI to a file path. For "content" it reads the first row of the
     * MediaStore DATA column and returns null for a null cursor or an empty result; for "file" it
     * uses the URI path; any other scheme gives null.
     */
    private String getRealPathFromUri(final Uri selectedImageUri) {
        String scheme = selectedImageUri.getScheme();
        String fileName = null;
        String colName = MediaStore.Images.Media.DATA;

        if (scheme.equals("content")) {
            fileName = null;
            Cursor cursor = MediaStore.Images.Media.query(
                    this.getContentResolver(),
                    selectedImageUri,
                    new String[]{colName},
                    null,
                    null,
                    null);
            if (cursor == null) {
                return null;
            }
            int columnIndex = cursor.getColumnIndexOrThrow(colName);
            if (cursor.moveToFirst()) {
                fileName = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        else if (scheme.equals("file")) {
            fileName = selectedImageUri.getPath();
        } else {
            fileName = null;
        }
        return fileName;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The activity finishes only when the ad helper calls onAddDismissListener.
        IntertialAds.BackAdShowQue(0,this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });

    }


    /**
     * Shows a timed percentage dialog, then runs convertImage and reports the outcome.
     */
    private class ConvertTask extends AsyncTask<Integer, Integer, Boolean> {
        WaveLoadingView mWaveLoadView;
        TextView percent;
        Dialog dialog;
        int count = 0;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(Photo_ConverterActivity.this, R.style.DialogAnimation);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.setContentView(R.layout.wave_dialog);
            mWaveLoadView = new WaveLoadingView(Photo_ConverterActivity.this);
            mWaveLoadView = findViewById(R.id.waveLoadingView);
            percent = dialog.findViewById(R.id.txt_percent);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Published counts are doubled: count 25 shows "50%", 50 shows "100%", and 51 gives
            // 102, which switches to the wait message.
            int val = values[0] * 2;

            // Comparing the text form with "100" is the same as testing val == 100.
            if (String.valueOf(val).equals("100")) {
                percent.setText("100%");


            } else if (val < 100) {
                percent.setText(values[0] * 2 + "%");

            } else {
                percent.setText("             Almost Done...\nPlease Wait..while preparing..");
                percent.setTextSize(11);
            }
        }

        @Override
        public Boolean doInBackground(Integer... params) {
            // Shadows the field of the same name. The loop publishes path length plus one steps,
            // 100 ms apart: a 60-character path gives 61 steps, about 6.1 s, with the display
            // going past 100 after step 51. A null path skips the loop.
            int count = 0;
            while (m_ImagePath != null && count <= m_ImagePath.length()) {
                try {
                    Thread.sleep(100);
                    publishProgress(count);
                    count++;

                } catch (Exception e) {
                    // An interrupted sleep is logged and count is not advanced, so that step is
                    // retried.
                    Log.i("makemachine", e.getMessage());
                }
            }
            // Conversion runs on this background thread only after the progress loop has finished.
            // The result tells whether the image was written.
            return convertImage();
        }

        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The menu screen opens whenever the dialog was still showing, whether or not the
            // conversion succeeded.
            if (dialog.isShowing()) {
                dialog.dismiss();
                Intent intent = new Intent(Photo_ConverterActivity.this, Photo_MenuScreen.class);
                startActivity(intent);
            }
            // The success message follows the outcome of convertImage.
            if (aBoolean) {
                Toast.makeText(getApplicationContext(), " Converted Image Save Successfully in " + SaveFolderName+" Folder", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), " Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }
}
