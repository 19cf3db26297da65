/*
 * This screen lets the user pick compression by size or by quality and then start compression.
 * onCreate installs a process-wide crash handler and finds the views. It then sets up, in order,
 * the option list, the size/quality toggle, the size slider with its linked text field, and the
 * quality slider. Compresstype holds the mode, and the start button passes it with the size text
 * to Photo_CompressImageHandler. The activity also listens for the file picker: a chosen folder is
 * saved in Photo_SettingUtility, and the row holder registered through CallRefreance is refreshed.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.isabsent.filepicker.SimpleFilePickerDialog;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_CompressimageBinding;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import vn.nms.dynamic_seekbar.CustomSeekBar;

public class Photo_CompressActivity extends AppCompatActivity implements View.OnClickListener , SimpleFilePickerDialog.InteractionListenerString{
    Photo_CompressimageBinding binding;
    CustomSeekBar imageslider, imagesize;
    RecyclerView meurecyleview;
    AppCompatEditText sizeedittextview;
    TextView valumePercnt;
    ImageView backbutton, AdIconView;
    Button startCompress, sizebtn, qulitybtn;
    RelativeLayout sizelayout, qulatylayout;
    Photo_compressoptionAdpter mCompressoptionAdpter;
    String rootPath;
    /**
     * Compression mode passed to the handler: 1 means by size and 2 means by quality. It starts at
     * 2 before either button is clicked.
     */
    int Compresstype = 2;
    /**
     * Set by CallRefreance and read in onResult. It stays null until CallRefreance is called.
     */
    Photo_compressoptionAdpter.ViewHolder viewHolder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.compressimage);

        // This replaces the default handler for the whole process, not just this screen. It
        // reports the message, which may be null, then ends the process.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                YandexMetrica.reportEvent(throwable.getMessage());
                YandexMetrica.reportError("crash", throwable.getMessage());
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        Photo_ActionbarUtility.Statusbarcolor(this, getResources().getColor(R.color.statusbarcolor));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());

        getIntent().getExtras();
        // Points the ad class's static context at this activity. onResume sets it again, so it
        // follows whichever instance last resumed.
        IntertialAds.newContext = this;


        startCompress = findViewById(R.id.startCompress);
        backbutton = findViewById(R.id.backbutton);
        meurecyleview = findViewById(R.id.meurecyleview);
        sizebtn = findViewById(R.id.sizebtn);
        qulitybtn = findViewById(R.id.qulitybtn);
        imagesize = findViewById(R.id.imagesize);
        imageslider = findViewById(R.id.imageslider);
        valumePercnt = findViewById(R.id.valumePercnt);
        sizeedittextview = findViewById(R.id.sizeedittextview);
        sizelayout = findViewById(R.id.sizelayout);
        qulatylayout = findViewById(R.id.qulatylayout);
        rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
        ).toString();

        RelativeLayout layout = findViewById(R.id.rl_native_ad);
        ImageView imageView = findViewById(R.id.img_native);
        new NativeAds(this,imageView,layout);


        startCompress.setOnClickListener(this);
        backbutton.setOnClickListener(this);

        // These calls use the views found above, so they must come after the findViewById block.
        CallAdpter();
        UperButtonClick();
        SizeAndEdittextview();
        percentageAndTextView();

    }

    private void percentageAndTextView() {
        // The slider, the label and the stored setting all start at 80, so the saved quality
        // matches the screen even if the slider is never moved. The listener is attached
        // afterwards, so these first writes do not go through it.
        imageslider.setProgress(80);
        valumePercnt.setText("80%");
        Photo_SettingUtility.getInstance(this).setQualiotyPercentage("80");

        imageslider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                valumePercnt.setText(progress + "%");
                // Each move saves the quality as a string, so progress 65 is stored as "65".
                Photo_SettingUtility.getInstance(Photo_CompressActivity.this).setQualiotyPercentage(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void SizeAndEdittextview() {
        // The slider starts at 500 and fills the text field. onClick reads only the field, so the
        // slider affects compression only through this text.
        imagesize.setProgress(500);
        sizeedittextview.setText("500");
        // The filter is installed after the initial "500" is written. Later text, including what
        // the slider writes with setText, passes through the filter.
        sizeedittextview.setFilters(new InputFilter[]{new Photo_InputFilterMinMax("1", "2048", this)});
        imagesize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each slider move overwrites whatever the user typed, so dragging to 750 sets the
                // field to "750".
                sizeedittextview.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * The two buttons work as a toggle. Each one sets Compresstype, shows its own layout, hides
     * the other, and swaps the filled and outlined styles between the buttons.
     */
    private void UperButtonClick() {
        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(Photo_CompressActivity.this, "YOUR_YANDEX_API_KEY").reportEvent(getClass().getSimpleName() + " -> menu click");
                Compresstype = 1;
                sizelayout.setVisibility(View.VISIBLE);
                qulatylayout.setVisibility(View.GONE);
                sizebtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                qulitybtn.setTextColor(getResources().getColor(R.color.white));

                sizebtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                qulitybtn.setBackgroundResource(R.drawable.outlinebtn);
            }
        });

        qulitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(Photo_CompressActivity.this, "YOUR_YANDEX_API_KEY").reportEvent(getClass().getSimpleName() + " -> menu click");
                Compresstype = 2;
                sizelayout.setVisibility(View.GONE);
                qulatylayout.setVisibility(View.VISIBLE);
                sizebtn.setBackgroundResource(R.drawable.outlinebtn);
                qulitybtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                qulitybtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                sizebtn.setTextColor(getResources().getColor(R.color.white));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every click routed here is reported first, including the back button.
        YandexMetrica.getReporter(Photo_CompressActivity.this, "YOUR_YANDEX_API_KEY").reportEvent(getClass().getSimpleName() + " -> menu click");
        if (view.getId() == R.id.startCompress) {
            // The size text and the mode are always passed together, whichever mode is active.
            new Photo_CompressImageHandler(this, sizeedittextview.getText().toString() , Compresstype).StartCompressBySize();

        } else if(view.getId() == R.id.backbutton){
            finish();
        }
    }

    private void CallAdpter() {
        meurecyleview.setLayoutManager(new LinearLayoutManager(this));
        mCompressoptionAdpter = new Photo_compressoptionAdpter(this);
        meurecyleview.setAdapter(mCompressoptionAdpter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntertialAds.newContext = this;
    }
    @Override
    public void onBackPressed() {
        // Back goes through the interstitial ad queue, and the activity finishes only when the ad
        // listener reports a dismissal. super.onBackPressed is not called.
        IntertialAds.BackAdShowQue(0, Photo_CompressActivity.this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });
    }
    @Override
    public void showListItemDialog(String requestKey, String path, SimpleFilePickerDialog.CompositeMode mode, String note) {
        SimpleFilePickerDialog.build(path, mode)
                .title(requestKey)
                .neut("Back")
                .show(this, note);
    }

    @Override
    public boolean onResult(String requestKey, int which, Bundle result) {
        // Only a single-path result is handled. Other results are ignored, and the method returns
        // false in every case.
        if (result.containsKey("simpleListDialogselectedSinglePath")) {
            String path = result.getString("simpleListDialogselectedSinglePath");
            System.out.println("PAth===" + path);
            Photo_SettingUtility.getInstance(this).setSaveImageFolderPath(path);
            Log.e("string222",""+path);
            // Refreshes the row holder stored by CallRefreance so that the new folder appears.
            // This depends on CallRefreance having run first.
            mCompressoptionAdpter.updateText(viewHolder);
        }
        return false;
    }

    /**
     * Stores the holder that onResult later passes to the adapter for refreshing.
     */
    public void CallRefreance(Photo_compressoptionAdpter.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;

    }
    @Override
    public void onPause() {
        super.onPause();

    }
}
