/*
 * Shows a full-screen progress dialog for a compress or resize batch and lets the worker thread
 * update it. The activity, the views, IsCancel and totalcopyfile are static, so updatetext can be
 * called without an instance. CompressDialog must run first to assign the views; until then
 * updatetext changes nothing. The bottom button works as Cancel while the batch runs and as Done
 * at 100%. Both branches finish the activity, and the details screen opens from the interstitial's
 * dismiss callback when files were processed.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CompressImageDetailsActivity;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;

public class Photo_CompressProgressDialog {

    /**
     * Static and replaced by each new dialog, so updatetext always targets the most recently
     * constructed one.
     */
    public static Activity activity;
    public static TextView percenatgeText, totalfilecopyText, copyedetailstext, cabcektext;

    String precentage = "100%";
    /**
     * Last processed count passed to updatetext; on cancel, the details screen opens only when
     * this is above zero.
     */
    public static int totalcopyfile;
    CheckNetworkConnection cd;
    /**
     * Polled by the worker loop before each file; CompressDialog resets it to false for a new
     * batch.
     */
    public static boolean IsCancel = false;
    private int progressBarStatus = 0;
    private final Handler progressBarHandler = new Handler();
    public static RelativeLayout cancelbutton;
    static ProgressBar progressBar;


    public Photo_CompressProgressDialog(Activity activity) {
        this.activity = activity;
    }


    /**
     * FileCount and TatelImage only set the first "count/total" label; the bar and percentage
     * always start at 0.
     */
    public void CompressDialog(int FileCount, int TatelImage, final boolean isresize) {
        IsCancel = false;

        final Dialog dialog = new Dialog(activity, R.style.fulldialog);

        dialog.setContentView(R.layout.compressdialog);

        RelativeLayout rl_native_ad = dialog.findViewById(R.id.rl_native_ad);
        final ImageView img_native = dialog.findViewById(R.id.img_native);
        // Loads a native ad into the dialog's ad container.
        new NativeAds(activity, img_native, rl_native_ad);

        totalfilecopyText = dialog.findViewById(R.id.totalnoofcount);
        percenatgeText = dialog.findViewById(R.id.percenatageText);
        progressBar = dialog.findViewById(R.id.progressBar);
        cancelbutton = dialog.findViewById(R.id.cancellayoyt);
        cabcektext = dialog.findViewById(R.id.canceltext);
        copyedetailstext = dialog.findViewById(R.id.textView4);
        progressBar.setProgress(0);
        totalfilecopyText.setText(FileCount + "" + "/" + TatelImage);
        percenatgeText.setText("00" + "%");
        if (isresize)
            copyedetailstext.setText("please wait Image resized..");
        else
            copyedetailstext.setText("please wait Image Compressed..");
        // The click handler branches on this exact text (ignoring case). "Done" leads to the
        // details screen; any other text means cancel. updatetext sets "Done" at 100%.
        cabcektext.setText("Cancel");

        try {
            // The empty catch covers a progress bar that has no progress drawable, leaving the
            // default colour.
            Drawable background = progressBar.getProgressDrawable();
            background.setColorFilter(activity.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            progressBar.setProgressDrawable(background);

        } catch (NullPointerException e) {
        }

        cancelbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cabcektext.getText().toString().equalsIgnoreCase("Done")) {
                    // On Done the activity finishes at once, and the details screen is started
                    // from the ad's dismiss callback.
                    IntertialAds.AdShowQue(0, (AppCompatActivity) activity, "", new IntertialAds.OnAdsListener() {
                                @Override
                                public void onAddDismissListener() {
                                    activity.startActivity(new Intent(activity, Photo_CompressImageDetailsActivity.class));

                                }
                            }
                    );
                    activity.finish();
                } else {
                    // The flag is set first, so the worker stops when it next checks before a
                    // file.
                    IsCancel = true;
                    if (totalcopyfile > 0) {
                        IntertialAds.AdShowQue(0, (AppCompatActivity) activity, "", new IntertialAds.OnAdsListener() {
                                    @Override
                                    public void onAddDismissListener() {
                                        activity.startActivity(new Intent(activity, Photo_CompressImageDetailsActivity.class));

                                    }
                                }
                        );
                    }
                    activity.finish();
                }
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.statusbarcolor));
        }

        dialog.show();
    }


    /**
     * Called from the worker thread, so all view changes are posted to the UI thread; isresize
     * picks the completion message.
     */
    public static void updatetext(final int totalfilecopy, final int copyedFile, boolean isresize) {
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (totalfilecopyText != null && percenatgeText != null && progressBar != null) {
                        totalfilecopyText.setText("" + copyedFile + "" + "/" + totalfilecopy);

                        // Integer division: 2 of 3 gives 66, and 100 is reached only when
                        // copyedFile equals the total.
                        int precentage = (copyedFile * 100) / totalfilecopy;
                        percenatgeText.setText(precentage + "%");
                        progressBar.setProgress(precentage);

                        totalcopyfile = copyedFile;
                        // Switching the text to Done at 100% changes which branch the button's
                        // click handler takes.
                        if (precentage == 100) {
                            if (isresize)
                                copyedetailstext.setText("Image resized successfully");
                            else
                                copyedetailstext.setText("Image Compressed successfully");
                            cancelbutton.setVisibility(View.VISIBLE);
                            cabcektext.setText("Done");
                        }
                    }
                }
            });
        }



    }

}
