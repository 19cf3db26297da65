/*
 * Shows the four fixed rows of the photo compression settings screen and lets the user change each
 * one in place. Binding reads the current values from the Photo_SettingUtility singleton. A tap on
 * a row's ripple layout is routed by adapter position to a confirmation dialog, a ListDialog or
 * the activity's folder picker, and each of these writes the new value back to the settings and
 * updates the same holder's views. The static activity field is set by the constructor and shared
 * by the static helpers and every ViewHolder, so an adapter must be built before any of them run.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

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
import com.telvizo.imageconverterpngtojpg.utility.ScreenDimension;

public class Photo_compressoptionAdpter extends RecyclerView.Adapter<Photo_compressoptionAdpter.ViewHolder> {
    static Photo_CompressActivity activity;
    public LayoutInflater inflater;
    String rootPath;
    /**
     * Row order is fixed by this array: positions 0 to 3 are hard-coded in onBindViewHolder and
     * onClick, and getItemCount returns its length, so reordering or adding entries needs matching
     * changes in both places.
     */
    String[] compressoption = {"Storage path for compressed photos", "Delete original photos", "Result Photo Format", "Skip selection photo with the size"};


    public Photo_compressoptionAdpter(Photo_CompressActivity activity1) {
        activity = activity1;
        // Public Pictures directory, used only as the starting folder for the row 0 folder picker.
        rootPath = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath();

    }

    public Photo_compressoptionAdpter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new Photo_compressoptionAdpter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.setting_adpter, null));
    }

    public void onBindViewHolder(Photo_compressoptionAdpter.ViewHolder viewHolder, int position) {
        viewHolder.txtTitle.setText(compressoption[position]);
        // Recycled holders keep their old visibility, so each branch here and below sets both
        // states; only row 0 shows the folder path and edit icon.
        if (position == 0) {
            viewHolder.discptration.setVisibility(View.VISIBLE);
            viewHolder.editbtn.setVisibility(View.VISIBLE);
        } else {
            viewHolder.discptration.setVisibility(View.GONE);
            viewHolder.editbtn.setVisibility(View.GONE);
        }

        // On other rows the switch is made INVISIBLE rather than GONE, so it keeps its space in
        // the layout.
        if (position == 1) {
            viewHolder.switchbutton.setVisibility(View.VISIBLE);
            // Re-syncs the switch with the stored delete flag on every bind, since a recycled
            // holder may carry another row's checked state.
            setchaked_unchaked(position, viewHolder);
            Radio_Buttonclick(viewHolder.switchbutton, position);
        } else {
            viewHolder.switchbutton.setVisibility(View.INVISIBLE);
        }
        // Rows 2 and 3 show their current value as text; the other rows hide it entirely.
        if (position == 2 || position == 3) {
            viewHolder.otheroptionTextview.setVisibility(View.VISIBLE);
        } else {
            viewHolder.otheroptionTextview.setVisibility(View.GONE);
        }
        if (position == 3) {
            // Labels show the stored settings: the skip label at the SkipSize index that holds
            // the stored size.
            for (int k = 0; k < ListDialog.SkipSize.length; k++)
                if (ListDialog.SkipSize[k] == Photo_SettingUtility.getInstance(activity).getSkipphoto()) viewHolder.otheroptionTextview.setText(ListDialog.SkipPhotoSize[k]);
        } else if (position == 2) {
            // The format row shows the stored format string itself, the same string ListDialog's
            // callback saved.
            viewHolder.otheroptionTextview.setText(Photo_SettingUtility.getInstance(activity).getResultPhotoFormate());
        }
    }

    @Override
    public int getItemCount() {
        return compressoption.length;
    }

    private void Radio_Buttonclick(SwitchCompat switchbutton, final int posiion) {
    }

    /**
     * Checks the switch only when position is 1 and the stored flag is true; any other position
     * unchecks it. Being static, it reads settings through the shared activity field.
     */
    public static void  setchaked_unchaked(int position, final Photo_compressoptionAdpter.ViewHolder holder) {
        if (position == 1 && Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
            holder.switchbutton.setChecked(true);
        } else {
            holder.switchbutton.setChecked(false);
        }
    }

    /**
     * On Yes the stored delete flag is inverted, not set, and then the switch is re-synced; No
     * closes with no change. onClick opens this only while the flag is false, so from there Yes
     * turns deleting on.
     */
    public static void deleteImageConfirmationDialog(final int posiion, final Photo_compressoptionAdpter.ViewHolder holder) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Alert")
                .setMessage("Original photos will be removed after the process.Do you want to continue?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
                            Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(false);
                        } else {
                            Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(true);

                        }
                        setchaked_unchaked(posiion, holder);
                    }
                })
                .setNegativeButton("No", null);
        builder.show();


    }

    /**
     * Writes the saved folder path into the description. It is called from the ViewHolder
     * constructor, so a holder shows the path as it was when the holder was created unless this is
     * called again.
     */
    public void updateText(final Photo_compressoptionAdpter.ViewHolder holder) {
        holder.discptration.setText(Photo_SettingUtility.getInstance(activity).getSaveImageFolderPath());
    }


    /**
     * Only the ripple layout listens for clicks, and onClick picks its action from
     * getAdapterPosition, so the action follows whatever row the holder is bound to now.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView discptration;
        SwitchCompat switchbutton;
        TextView txtTitle;
        View lineimageview;
        ImageView editbtn;
        TextView otheroptionTextview;
        MaterialRippleLayout materialRippleLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            discptration = itemView.findViewById(R.id.discrption);
            switchbutton = itemView.findViewById(R.id.settingcheckbox);
            // Hidden until onBindViewHolder shows it for row 1.
            switchbutton.setVisibility(View.INVISIBLE);
            lineimageview = itemView.findViewById(R.id.lineimageview);
            editbtn = itemView.findViewById(R.id.editbtn);
            otheroptionTextview = itemView.findViewById(R.id.textview);
            materialRippleLayout = itemView.findViewById(R.id.ripple);
            // When ScreenDimension.getHeight reports 900 or less, the switch is shrunk to 45 by
            // 25.
            if (ScreenDimension.getHeight(activity)<=900){
                switchbutton.setSwitchMinWidth(45);
                switchbutton.setWidth(45);
                switchbutton.setHeight(25);
            }

            materialRippleLayout.setOnClickListener(this);
            updateText(this);

        }

        @Override
        public void onClick(View v) {
            // Turning deletion on needs confirmation, while turning it off is immediate; both
            // paths re-sync the switch.
            if (getAdapterPosition() == 1) {
                if (!Photo_SettingUtility.getInstance(activity).isDeleteOrignalPhoto()) {
                    deleteImageConfirmationDialog(getAdapterPosition(), this);
                } else {
                    Photo_SettingUtility.getInstance(activity).setDeleteOrignalPhoto(false);
                    setchaked_unchaked(1, this);

                }
            } else if (getAdapterPosition() == 2) {
                // The callback's index selects from ImageResultType, and the same string becomes
                // both the label and the stored format.
                new ListDialog() {
                    @Override
                    public void OnIteamClick(int position,int id) {
                        otheroptionTextview.setText(ImageResultType[position]);
                        Photo_SettingUtility.getInstance(activity).setResultPhotoFormate(ImageResultType[position]);
                    }
                }.BottoamListDialog(activity,1);
            } else if (getAdapterPosition() == 3) {

                // SkipPhotoSize and SkipSize are read at the same index: the label goes on screen
                // and the size is stored, which is the pairing onBindViewHolder searches for.
                new ListDialog() {
                    @Override
                    public void OnIteamClick(int position,int id) {
                        otheroptionTextview.setText(SkipPhotoSize[position]);
                        Photo_SettingUtility.getInstance(activity).setSkipphoto(SkipSize[position]);
                    }
                }.BottoamListDialog(activity,2);

            } else if (getAdapterPosition() == 0) {
                // This holder is handed to the activity before the folder-only picker opens at
                // rootPath with the "pick" tag.
                activity.CallRefreance(this);
                activity.showListItemDialog("Select your folder", rootPath,  SimpleFilePickerDialog.CompositeMode.FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE, "pick");

            }
        }


    }

}
