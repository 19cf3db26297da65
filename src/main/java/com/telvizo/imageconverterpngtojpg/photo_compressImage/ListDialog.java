/*
 * Shows one of three fixed option lists in a dialog that is as wide as the screen, and passes the
 * tapped index to the subclass through OnIteamClick. A subclass implements OnIteamClick and then
 * calls BottoamListDialog with a list type. That method builds a RecyclerView backed by
 * Photo_BottomListDialogAdpter, connects the adapter's click callback to OnIteamClick, and
 * dismisses the dialog after each pick. Every call overwrites the dialog and adapter fields, so
 * only the latest dialog can be reached through them.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.utility.ScreenDimension;

public abstract class ListDialog {
    private static final int MODULE_VERSION = 10;

    /**
     * These are the labels for list type 1. The index passed to OnIteamClick is a position in this
     * array, so reordering the array changes what each index means.
     */
    public static final String[] ImageResultType = {"Orignal", "JPEG", "PNG", "WEBP"};
    public static final String[] SkipPhotoSize = {"Below 30K", "Below 50K", "Below 100K", "Below 500K", "Below 1000K", "Unlimited"};


    /**
     * Kilobyte thresholds that line up with SkipPhotoSize by index. Index 2 gives 100 for "Below
     * 100K", and index 5 pairs "Unlimited" with 0.
     */
    public static final int[] SkipSize = {30, 50, 100, 500, 1000, 0};

    /**
     * imageHeight and imageWidth line up with resizeImageWH by index: index 2 gives 640 wide by
     * 480 high. Index 0 ("Custom") holds 0x0.
     */
    public static final int[] imageHeight = {0, 240, 480, 600, 768, 800, 1024};
    public static final int[] imageWidth = {0, 320, 640, 800, 1024, 1280, 1280};

    public static final String[] resizeImageWH = {"Custom", "320x240 - QVGA", "640x480 - VGA", "800x600 - SVGA", "1024x768 - XGA", "1280x800 - WXGA", "1280x1024 - SXGA"};

    /**
     * listType picks the list: 1 is result type, 2 is skip size, 3 is resize presets. Any other
     * value leaves items null for the adapter.
     */
    public void BottoamListDialog(Activity activity, int listType) {
        dialog = new Dialog(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        View convertView = inflater.inflate(R.layout.bottomlistdialog, null);
        dialog.setContentView(convertView);
        RecyclerView recyclerView = convertView
                .findViewById(R.id.meurecyleview);
        // This runs after setContentView, which attaches the view and gives it layout params to
        // change. The width is set in pixels from ScreenDimension.
        convertView.getLayoutParams().width = ScreenDimension.getWidth(activity);

        String items[] = null;
        if (listType == 1) {
            items = ImageResultType;
        } else if (listType == 2) {
            items = SkipPhotoSize;
        } else if (listType == 3) {
            items = resizeImageWH;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mbottomListDialogAdpter = new Photo_BottomListDialogAdpter(activity, items, new Photo_BottomListDialogAdpter.ViewHolder.ClickListener() {
            @Override
            public void onItemClicked_Category(int position) {
                // The clicked index is passed as both arguments. It indexes the array chosen by
                // listType.
                OnIteamClick(position, position);
                dialog.dismiss();
            }
        });
        recyclerView.setAdapter(mbottomListDialogAdpter);


        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background lets the layout draw its own look instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        // Any touch that reaches the root view without a child consuming it dismisses the dialog.
        // Returning false lets the event carry on to other handlers.
        convertView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dialog.dismiss();

                return false;
            }
        });

    }

    /**
     * Holds the dialog from the latest BottoamListDialog call. Both the click callback and the
     * touch callback dismiss it through this field.
     */
    Dialog dialog;


    Photo_BottomListDialogAdpter mbottomListDialogAdpter;


    /**
     * Runs on the UI thread before the dialog is dismissed, so an implementation can still use the
     * dialog field.
     */
    public abstract void OnIteamClick(int posiGroup, int postChaild);


}
