/*
 * RecyclerView adapter for the four resize settings rows, whose titles come from compressoption.
 * Each row reads and writes Photo_SettingUtility. Row 0 shows the save folder path and opens the
 * activity's folder picker. Row 1 toggles deletion of originals, asking first before turning it
 * on. Rows 2 and 3 open ListDialog bottom lists for the result format and the skip-size threshold.
 * The activity sits in a static field so that the static helpers can reach the settings, and each
 * new adapter overwrites it.
 */
package com.telvizo.imageconverterpngtojpg.photo_imageresize;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.github.isabsent.filepicker.SimpleFilePickerDialog;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.ListDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.utility.ScreenDimension;

public class Photo_ImagreRezizeAdpter extends RecyclerView.Adapter<Photo_ImagreRezizeAdpter.ViewHolder> {
    public LayoutInflater inflater;
    String rootPath;
    /**
     * Static, so every adapter instance and the static helpers share the activity passed to the
     * most recent constructor.
     */
    static Photo_ImageResizeActivity activity;
    /**
     * onClick and onBindViewHolder choose behaviour by position in this array, so reordering it
     * changes what each row does. getItemCount returns its length, 4.
     */
    String compressoption[] = {"Storage path for compressed photos",
            "Delete original photos", "Result Photo Format", "Skip selection photo with the size"};

    public Photo_ImagreRezizeAdpter(Photo_ImageResizeActivity activity) {
        this.activity = activity;
        // start folder offered by the folder picker
        rootPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitle, discptration;
        SwitchCompat switchbutton;
        View lineimageview;
        ImageView editbtn;
        TextView otheroptionTextview;
        MaterialRippleLayout materialRippleLayout;


        public ViewHolder(View view) {
            super(view);
            txtTitle = view.findViewById(R.id.txtTitle);
            discptration = view.findViewById(R.id.discrption);
            switchbutton = view.findViewById(R.id.settingcheckbox);
            // Hidden by default, because only row 1 makes the switch visible when bound.
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = view.findViewById(R.id.lineimageview);
            editbtn = view.findViewById(R.id.editbtn);
            otheroptionTextview = view.findViewById(R.id.textview);
            materialRippleLayout = view.findViewById(R.id.ripple);

            // Shorter screens, by ScreenDimension's measure, get a smaller switch.
            if (ScreenDimension.getHeight(activity) <= 900) {
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }


            materialRippleLayout.setOnClickListener(this);
            // Every holder gets the stored save path as its description, but binding hides it on
            // all rows except 0.
            updateText(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == 1) {
                // Turning the option on goes through the confirmation dialog. Turning it off takes
                // effect at once, and the switch is refreshed from the setting.
                if (!Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
                    deleteImageConfirmationDialog(getAdapterPosition(), this);
                } else {
                    Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(false);
                    setchaked_unchaked(1, this);
                }
            } else if (getAdapterPosition() == 2) {
                new ListDialog() {
                    @Override
                    public void OnIteamClick(int pos, int Type) {
                        otheroptionTextview.setText(ListDialog.ImageResultType[pos]);
                        // The list position picks the format string, and that string is both shown
                        // and stored.
                        Photo_SettingUtility.getInstance(activity).setResultPhotoFormate(ListDialog.ImageResultType[pos]);
                    }
                }.BottoamListDialog(activity, 1);

            } else if (getAdapterPosition() == 3) {
                new ListDialog() {
                    @Override
                    public void OnIteamClick(int pos, int Type) {
                        otheroptionTextview.setText(ListDialog.SkipPhotoSize[pos]);
                        // The label comes from SkipPhotoSize and the stored value from SkipSize at
                        // the same index, so the two arrays must stay aligned. Binding maps the
                        // value back to a label the same way.
                        Photo_SettingUtility.getInstance(activity).setSkipphoto(ListDialog.SkipSize[pos]);
                    }
                }.BottoamListDialog(activity, 2);

            } else if (getAdapterPosition() == 0) {

                // The holder is handed to the activity before the picker opens at the public
                // Pictures folder.
                activity.CallRefreance(this);
                activity.showListItemDialog("Select your folder", rootPath, SimpleFilePickerDialog.CompositeMode.FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE, "pick");

            }
        }
    }

    @Override
    public Photo_ImagreRezizeAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row is not attached here; RecyclerView attaches it
        // later.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.setting_adpter, null);

        // create ViewHolder
        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.txtTitle.setText(compressoption[position]);
        if (position == 0) {
            holder.discptration.setVisibility(View.VISIBLE);
            holder.editbtn.setVisibility(View.VISIBLE);
        } else {
            holder.discptration.setVisibility(View.GONE);
            holder.editbtn.setVisibility(View.GONE);
        }

        if (position == 1) {

            holder.switchbutton.setVisibility(View.VISIBLE);
            setchaked_unchaked(position, holder);
            Radio_Buttonclick(holder.switchbutton, position);


        } else {
            holder.switchbutton.setVisibility(View.INVISIBLE);
        }
        if (position == 2 || position == 3) {

            holder.otheroptionTextview.setVisibility(View.VISIBLE);
        } else {
            holder.otheroptionTextview.setVisibility(View.GONE);
        }

        // Binding shows the stored settings: the skip label at the SkipSize index that holds the
        // stored size, and the stored format.
        if (position == 3) {
            // If no SkipSize entry equals the stored value, the text is not set and a recycled
            // holder keeps its previous label.
            for (int k = 0; k < ListDialog.SkipSize.length; k++)
                if (ListDialog.SkipSize[k] == Photo_SettingUtility.getInstance(activity).getSkipphoto()) holder.otheroptionTextview.setText(ListDialog.SkipPhotoSize[k]);
        } else if (position == 2) {
            holder.otheroptionTextview.setText(Photo_SettingUtility.getInstance(activity).getResultPhotoFormate());
        }


    }


    private void Radio_Buttonclick(SwitchCompat switchbutton, final int position) {
    }

    @Override
    public int getItemCount() {
        return compressoption.length;
    }

    /**
     * Shows as checked only on row 1 with deletion enabled. Any other row gets unchecked.
     */
    public static void setchaked_unchaked(int position, ViewHolder holder) {
        if (position == 1 && Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }
    }

    public static void deleteImageConfirmationDialog(int position, ViewHolder viewHolder) {
        AlertDialog.Builder abuilder = new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Original photos will be removed after the process.Do you want to continue?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // "Yes" flips the stored flag. Since the dialog opens only while the flag
                        // is off, this turns it on. "No" changes nothing.
                        if (Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
                            Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(false);
                        } else {
                            Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(true);
                        }
                        setchaked_unchaked(position, viewHolder);

                    }
                }).setNegativeButton("No", null);
        abuilder.show();
    }

    /**
     * Reads the current stored path, so calling it again after the folder changes shows the new
     * value.
     */
    public void updateText(ViewHolder holder) {
        holder.discptration.setText(Photo_SettingUtility.getInstance(activity).getSaveImageFolderPath());
    }

}
