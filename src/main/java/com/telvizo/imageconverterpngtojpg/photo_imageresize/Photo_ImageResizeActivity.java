/*
 * Lets the user set how an image is resized, either by a percentage from a seek bar and field or
 * by pixel width and height, and passes the choice to Photo_ImageResizeHandler when the resize
 * button is tapped. onCreate first looks up the views, then wires the mode buttons, the percentage
 * bar, the aspect-ratio row and the size presets, and only then attaches the text watcher, so
 * seeding the fields fires no watcher. ResizeType and IsWidth are shared state: the mode buttons
 * set the first, touch and focus listeners set the second, and onClick, SetWidthOrHeightInTextview
 * and onTextChanged read them. The kept-ratio flag and the save folder live in
 * Photo_SettingUtility, which the ratio row and onClick read or write, and which the folder picker
 * result writes.
 */
package com.telvizo.imageconverterpngtojpg.photo_imageresize;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.isabsent.filepicker.SimpleFilePickerDialog;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.ListDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_InputFilterMinMax;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_ImageResizeActivityBinding;
import com.telvizo.imageconverterpngtojpg.utility.Photo_ActionbarUtility;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.yandex.metrica.YandexMetrica;

import vn.nms.dynamic_seekbar.CustomSeekBar;

/**
 * Resize screen: the user picks a percentage (ResizeType 1) or pixel dimensions (ResizeType 2),
 * then hands the values to Photo_ImageResizeHandler. One TextWatcher instance (this) is attached
 * to both the width and height fields.
 */
public class Photo_ImageResizeActivity extends AppCompatActivity implements View.OnClickListener, SimpleFilePickerDialog.InteractionListenerString, TextWatcher {
    /**
     * View fields filled by onbind; every setup step in onCreate dereferences them, so none may
     * run before onbind.
     */
    ImageView backbutton, editbtn;
    RecyclerView meurecyleview;
    Button startCompress, sizebtn, qulitybtn;
    RelativeLayout pixcellayout, percntagelayout;
    /**
     * Path of the shared Pictures directory, filled in onCreate.
     */
    String rootPath;
    CustomSeekBar percentagebar;
    SwitchCompat settingcheckbox;
    AppCompatEditText percentageTextview, width, height;
    TextView discrption, textview;
    Photo_ImagreRezizeAdpter mimageresizeadpter;
    /**
     * Adapter row handed over through CallRefreance; onResult asks the adapter to refresh this row
     * after a folder is picked.
     */
    Photo_ImagreRezizeAdpter.ViewHolder viewHolder;
    TextView txtTitle;
    MaterialRippleLayout ripple;
    /**
     * True while width is the field the user last touched, false after touching height. It
     * decides which dimension is stored when the ratio is kept, and which field's watcher is
     * detached during an edit.
     */
    boolean IsWidth = true;
    /**
     * Set only by the two mode buttons and passed unchanged to the handler in onClick.
     */
    int ResizeType = 1;
    Photo_ImageResizeActivityBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hands this activity to IntertialAds through its static field before any ad call,
        // including the one in onBackPressed.
        IntertialAds.newContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.image_resize_activity);

        // custom exception handling: report uncaught exceptions to analytics, then end the process
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                YandexMetrica.reportEvent(e.getMessage());
                YandexMetrica.reportError("crash", e.getMessage());
                // Killing the process here means no other crash handling runs after the two
                // reports.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        Photo_ActionbarUtility.Statusbarcolor(this, this.getResources().getColor(R.color.statusbarcolor));
        Photo_ActionbarUtility.HideActionBar(getSupportActionBar());
        Bundle b = this.getIntent().getExtras();
        // Must run before the setup calls below, since each of them uses the view fields it fills.
        onbind();
        RelativeLayout rl_native_ad = findViewById(R.id.rl_native_ad);
        ImageView img_native = findViewById(R.id.img_native);
        NativeAds nativeAds = new NativeAds(this, img_native, rl_native_ad);
        rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        CallAdpter();
        UperButtonClick();
        PercentageBarAndEditTextview();
        maintainRaionLayout();
        SizePresets();
        // Seeds both fields from the preset at index 3. runOnUiThread runs the block at once from
        // onCreate, and the watcher is only attached by EdittextviewChangeListner afterwards, so
        // this text triggers no onTextChanged. The label it writes is replaced right after.
        SetWidthOrHeightInTextview(ListDialog.imageWidth[3], ListDialog.imageHeight[3], true);
        // The screen opens in percentage mode, so the label names the percentage.
        startCompress.setText("RESIZE (" + percentageTextview.getText().toString() + "% )");
        EdittextviewChangeListner();
        // Both size fields get the same bounds filter; the percentage field gets its own in
        // PercentageBarAndEditTextview.
        height.setFilters(new InputFilter[]{new Photo_InputFilterMinMax("1", "10000000", this)});
        width.setFilters(new InputFilter[]{new Photo_InputFilterMinMax("1", "10000000", this)});

    }

    /**
     * The ratio row's views come from the included mainteainraion binding, the rest by id; note
     * the width field is found under the id weight. Only the resize and back buttons use this
     * activity's onClick, all other clicks get their own listeners.
     */
    private void onbind() {
        backbutton = findViewById(R.id.backbutton);
        sizebtn = findViewById(R.id.sizebtn);
        startCompress = findViewById(R.id.startCompress);
        meurecyleview = findViewById(R.id.meurecyleview);
        qulitybtn = findViewById(R.id.qulitybtn);
        pixcellayout = findViewById(R.id.pixcellayout);
        percntagelayout = findViewById(R.id.percntagelayout);
        percentagebar = findViewById(R.id.percentagebar);
        percentageTextview = findViewById(R.id.percentageTextview);
        discrption = binding.mainteainraion.discrption;
        editbtn = binding.mainteainraion.editbtn;
        textview = binding.mainteainraion.textview;
        txtTitle = binding.mainteainraion.txtTitle;
        settingcheckbox = binding.mainteainraion.settingcheckbox;
        ripple = binding.mainteainraion.ripple;
        width = findViewById(R.id.weight);
        height = findViewById(R.id.height);
        startCompress.setOnClickListener(this);
        backbutton.setOnClickListener(this);
    }


    /**
     * The adapter is kept in mimageresizeadpter so onResult can ask it to refresh a row.
     */
    private void CallAdpter() {
        meurecyleview.setLayoutManager(new LinearLayoutManager(this));
        mimageresizeadpter = new Photo_ImagreRezizeAdpter(this);
        meurecyleview.setAdapter(mimageresizeadpter);

    }


    /**
     * Each mode button sets ResizeType, shows its own layout, hides the other one and swaps the
     * filled and outlined styles, so exactly one button looks selected.
     */
    private void UperButtonClick() {
        sizebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YandexMetrica.getReporter(Photo_ImageResizeActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(Photo_ImageResizeActivity.this.getClass().getSimpleName() + " -> menu click");
                // The label names the width and height, as after an edit of the fields.
                onTextChanged(width.getText(), 0, 0, 0);
                // Pixel mode; onClick passes 2 to the handler.
                ResizeType = 2;
                pixcellayout.setVisibility(View.VISIBLE);
                percntagelayout.setVisibility(View.GONE);
                sizebtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                qulitybtn.setTextColor(getResources().getColor(R.color.white));
                sizebtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                qulitybtn.setBackgroundResource(R.drawable.outlinebtn);


            }
        });


        qulitybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YandexMetrica.getReporter(Photo_ImageResizeActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(Photo_ImageResizeActivity.this.getClass().getSimpleName() + " -> menu click");
                // The label names the percentage, as the percentage bar writes it.
                startCompress.setText("RESIZE (" + percentageTextview.getText().toString() + "% )");
                // Percentage mode; onClick passes 1 to the handler.
                ResizeType = 1;
                pixcellayout.setVisibility(View.GONE);
                percntagelayout.setVisibility(View.VISIBLE);
                sizebtn.setBackgroundResource(R.drawable.outlinebtn);
                qulitybtn.setBackgroundResource(R.drawable.withoutoutlinebtn);
                qulitybtn.setTextColor(getResources().getColor(R.color.colorPrimary));
                sizebtn.setTextColor(getResources().getColor(R.color.white));

            }
        });

    }


    /**
     * The width and height check runs in both modes, so pixel values must be present even when
     * resizing by percentage.
     */
    @Override
    public void onClick(View v) {
        YandexMetrica.getReporter(Photo_ImageResizeActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(getClass().getSimpleName() + " -> menu click");

        if (v.getId() == R.id.startCompress) {

            String ImageWidths = width.getText().toString();
            String ImageHeights = height.getText().toString();
            // A cleared height field gives an empty string and stops here with a toast, before
            // anything is parsed or stored.
            if ((ImageWidths.isEmpty() || ImageHeights.isEmpty()) == true) {
                Toast.makeText(getApplicationContext(), "weight and height must be greater than 0", Toast.LENGTH_SHORT).show();
                return;
            }


            // Without a kept ratio, both dimensions are stored. With a kept ratio, only the
            // dimension the user last touched is stored, and IsWidth is passed on so the handler
            // knows which one that is.
            if (!Photo_SettingUtility.getInstance(this).isIsmainRation()) {
                // Float.parseFloat turns the text 800 into 800.0 for the stored setting.
                Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setImageWidth(Float.parseFloat(width.getText().toString()));
                Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setImageHeight(Float.parseFloat(height.getText().toString()));
            } else {
                if (IsWidth) {
                    Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setImageWidth(Float.parseFloat(ImageWidths));

                } else {
                    Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setImageHeight(Float.parseFloat(ImageHeights));

                }
            }

            // percentageTextview must hold an integer here; its filter limits it to 1 to 100 but
            // lets the user clear it.
            if (percentageTextview.getText().toString().isEmpty()) {
                // The dimensions are already stored by this point, so returning here on an empty
                // percentage still leaves the new values in the settings.
                Toast.makeText(getApplicationContext(), "percentage must be between 1 and 100", Toast.LENGTH_SHORT).show();
                return;
            }
            // The handler gets the percentage, the mode and IsWidth in every mode; the untouched
            // screen passes 50, 1 and true.
            Photo_ImageResizeHandler photo_imageResizeHandler = new Photo_ImageResizeHandler(this, Integer.parseInt(percentageTextview.getText().toString()), ResizeType, IsWidth);
            photo_imageResizeHandler.StartResize();

        } else if (v.getId() == R.id.backbutton) {
            // Goes through the overridden onBackPressed, so this button also waits for the ad.
            onBackPressed();
        }


    }


    private void PercentageBarAndEditTextview() {


        // Bar and field both start at 50 so they agree before the user moves anything.
        percentagebar.setProgress(50);
        percentageTextview.setText("50");
        percentageTextview.setFilters(new InputFilter[]{new Photo_InputFilterMinMax("1", "100", this)});
        // Only the bar drives the field: nothing maps typed text back onto the bar, and onClick
        // reads the field, not the bar. Progress is copied whether or not fromUser is set, so a
        // setProgress from code also updates the field and the label.
        percentagebar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                percentageTextview.setText("" + progress);
                startCompress.setText("RESIZE (" + progress + "% )");

            }

            // Empty; the listener interface requires both tracking methods.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }


    @Override
    public void showListItemDialog(String requestKey, String path, SimpleFilePickerDialog.CompositeMode mode, String note) {

        // Opens a picker at path, titled with requestKey and with a neutral Back button; its
        // choice comes back through onResult.
        SimpleFilePickerDialog.build(path, mode)
                .title(requestKey)
                .neut("Back")
                .show(this, note);
    }


    @Override
    public boolean onResult(String requestKey, int which, Bundle result) {
        Log.e("str222", "simpleListDialogselectedSinglePath" + "");
        // Only a result holding the selected-path key changes anything: the path becomes the save
        // folder and the row held in viewHolder is redrawn. Every path through this method returns
        // false.
        if (result.containsKey("simpleListDialogselectedSinglePath")) {
            String path = result.getString("simpleListDialogselectedSinglePath");
            System.out.println("PAth===" + path);
            Log.e("bdstring222", "" + "PAth===" + path);
            Photo_SettingUtility.getInstance(this).setSaveImageFolderPath(path);
            mimageresizeadpter.updateText(viewHolder);

        }
        return false;
    }

    public void CallRefreance(Photo_ImagreRezizeAdpter.ViewHolder viewholder) {
        // A later call replaces the stored row, so onResult refreshes only the most recent one.
        this.viewHolder = viewholder;
    }

    /**
     * Reuses the included row as an on/off switch: description, edit button and text are hidden,
     * the switch is shown checked, and the whole ripple is the tap target.
     */
    private void maintainRaionLayout() {
        discrption.setVisibility(View.GONE);
        editbtn.setVisibility(View.GONE);
        textview.setVisibility(View.GONE);
        txtTitle.setText("Maintain Aspect Ratio");
        settingcheckbox.setVisibility(View.VISIBLE);
        settingcheckbox.setChecked(true);
        ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag, not the switch, decides the direction, and each branch flips
                // both. Turning it off with fields 800 and 600 gives the label Resize (800x600);
                // turning it on with width driving gives Resize (800xRatio).
                if (Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).isIsmainRation()) {
                    settingcheckbox.setChecked(false);
                    Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setIsmainRation(false);
                    startCompress.setText("Resize (" + width.getText().toString() + "x" + height.getText().toString() + ")");
                    // With IsSeting true the fields are rewritten with their own values, which
                    // fires the attached watcher on both fields.
                    SetWidthOrHeightInTextview(Integer.parseInt(width.getText().toString()), Integer.parseInt(height.getText().toString()), true);

                } else {
                    settingcheckbox.setChecked(true);
                    Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).setIsmainRation(true);
                    SetWidthOrHeightInTextview(Integer.parseInt(width.getText().toString()), Integer.parseInt(height.getText().toString()), true);

                }

            }
        });

    }

    /**
     * Sets up the included custamoptionsize row as the preset chooser; its text shows the current
     * preset name, Custom at first.
     */
    private void SizePresets() {
        binding.custamoptionsize.discrption.setVisibility(View.GONE);
        binding.custamoptionsize.editbtn.setVisibility(View.GONE);
        binding.custamoptionsize.settingcheckbox.setVisibility(View.GONE);
        binding.custamoptionsize.textview.setVisibility(View.VISIBLE);
        binding.custamoptionsize.txtTitle.setText("Size Presets");
        binding.custamoptionsize.textview.setText("Custom");
        binding.custamoptionsize.ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.getReporter(Photo_ImageResizeActivity.this, "YOUR_YANDEX_METRICA_API_KEY").reportEvent(Photo_ImageResizeActivity.this.getClass().getSimpleName() + " -> menu click");
                ListDialog listDialog = new ListDialog() {
                    @Override
                    public void OnIteamClick(int pos, int listype) {
                        // A chosen preset makes width the driving dimension again. The preset's
                        // width and height are then written into both fields.
                        IsWidth = true;
                        binding.custamoptionsize.textview.setText(ListDialog.resizeImageWH[pos]);
                        SetWidthOrHeightInTextview(ListDialog.imageWidth[pos], ListDialog.imageHeight[pos], true);


                    }
                };
                // The dialog is shown with list kind 3; the override above then reads the name,
                // width and height from the ListDialog arrays at the tapped index pos.
                listDialog.BottoamListDialog(Photo_ImageResizeActivity.this, 3);

            }
        });

    }


    /**
     * Empty; TextWatcher requires it, and only onTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Updates the button label and, when IsSeting is true, the field text. runOnUiThread runs the
     * block at once when called from the UI thread. Labels: 800 and 600 without a kept ratio give
     * "Resize (800x600)". With a kept ratio they give "Resize (800xRatio)" when width drives, or
     * "Resize (Ratiox600)" when height drives.
     */
    public void SetWidthOrHeightInTextview(final int width, final int height, final boolean IsSeting) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Without a kept ratio both values appear in the label; with one, the two branches
                // below differ only in the order they write the fields and in which value the
                // label keeps.
                if (!Photo_SettingUtility.getInstance(Photo_ImageResizeActivity.this).isIsmainRation()) {

                    if (IsSeting) {
                        Photo_ImageResizeActivity.this.width.setText("" + width);
                        Photo_ImageResizeActivity.this.height.setText("" + height);
                    }

                    startCompress.setText("Resize (" + width + "x" + height + ")");
                } else {
                    if (IsWidth) {
                        if (IsSeting) {
                            Photo_ImageResizeActivity.this.height.setText("" + height);
                            Photo_ImageResizeActivity.this.width.setText("" + width);
                        }

                        startCompress.setText("Resize (" + width + "xRatio)");


                    } else {
                        if (IsSeting) {
                            Photo_ImageResizeActivity.this.width.setText("" + width);
                            Photo_ImageResizeActivity.this.height.setText("" + height);
                        }

                        startCompress.setText("Resize (Ratiox" + height + ")");

                    }
                }
            }
        });


    }


    /**
     * Refreshes only the label: it passes IsSeting false, so no field text is set and the watcher
     * cannot re-enter itself. The watcher is taken off the field IsWidth names and put back
     * afterwards, and the cursor is moved to that field's end. In the width branch s is read as
     * the width text, and the size button passes width's text to match.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (IsWidth) {
            width.removeTextChangedListener(this);
            String widthText = s.toString();
            String heightText = height.getText().toString();
            System.out.println("WH=" + widthText + "--" + heightText);

            // Either field empty, such as while the user clears it to type anew, leaves the label
            // as it was and skips parsing.
            if (!widthText.equalsIgnoreCase("") && !heightText.equalsIgnoreCase(""))
                SetWidthOrHeightInTextview(Integer.parseInt(widthText), Integer.parseInt(heightText), false);
            width.addTextChangedListener(this);
            width.setSelection(width.getText().length());


        } else {
            height.removeTextChangedListener(this);

            String widthText = width.getText().toString();
            String heightText = height.getText().toString();

            if (!widthText.equalsIgnoreCase("") && !heightText.equalsIgnoreCase(""))
                SetWidthOrHeightInTextview(Integer.parseInt(widthText), Integer.parseInt(heightText), false);

            height.addTextChangedListener(this);
            height.setSelection(height.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * One watcher instance serves both fields; the touch and focus listeners below keep IsWidth
     * pointing at the field being edited.
     */
    private void EdittextviewChangeListner() {
        height.addTextChangedListener(this);
        width.addTextChangedListener(this);

        width.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IsWidth = true;
                // Returning false leaves the touch to the field, so focus and the cursor still
                // work as usual.
                return false;
            }
        });
        height.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                IsWidth = false;
                return false;
            }
        });
        // Focus reached without a touch, e.g. by keyboard navigation, records the field too.
        height.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) IsWidth = false;
            }
        });
        width.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) IsWidth = true;
            }
        });


    }


    @Override
    public void onPause() {
        super.onPause();


    }


    @Override
    public void onBackPressed() {
        // finish runs only from the dismiss callback, so the screen stays open until IntertialAds
        // calls onAddDismissListener.
        IntertialAds.BackAdShowQue(0, this, "", new IntertialAds.OnAdsListener() {
            @Override
            public void onAddDismissListener() {
                finish();
            }
        });

    }

    private void changeButtonText() {


    }


}
