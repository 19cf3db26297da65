/*
 * Binds a list of Photo_ImageModel albums to RecyclerView rows, each showing a name and a
 * Glide-loaded thumbnail. Clicks are passed to an OnAlbum listener with the row's position. Some
 * rows also show a native ad or a native banner ad. Which rows get an ad, and which kind, depends
 * on the counter and type stored in PrefManager_data.
 */
package com.telvizo.imageconverterpngtojpg.photo_adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.OnAlbum;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_ImageModel;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

import java.io.File;
import java.util.ArrayList;

public class Photo_AlbumAdapter extends RecyclerView.Adapter<Photo_AlbumAdapter.RecordHolder> {
    AppCompatActivity context;
    ArrayList<Photo_ImageModel> data = new ArrayList<>();
    AppCompatActivity activity;
    /**
     * Static, so each new adapter replaces the instance every other adapter reads in
     * onBindViewHolder.
     */
    public static PrefManager_data prefManager_data;
    OnAlbum onItem;

    public OnAlbum getOnItem() {
        return onItem;
    }

    public void setOnItem(OnAlbum onItem) {
        this.onItem = onItem;
    }


    /**
     * Reads the default display's size in pixels through the activity's window manager.
     */
    public static DisplayMetrics getDisplayInfo(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    int pWidthItem = 0;
    int pHeightItem = 0;

    public Photo_AlbumAdapter(AppCompatActivity context, ArrayList<Photo_ImageModel> data) {
        this.context = context;
        this.data = data;
        activity = context;
        prefManager_data = new PrefManager_data(activity);
        // Scales 200 px from a 1080x1920 reference to the current screen; a 720-wide screen gives
        // 720 * 200 / 1080 = 133 after integer division.
        pWidthItem = getDisplayInfo(activity).widthPixels * 200 / 1080;
        pHeightItem = getDisplayInfo(activity).heightPixels * 200 / 1920;
    }

    class RecordHolder extends RecyclerView.ViewHolder {
        TextView txtTitle;
        LinearLayout layoutRoot;
        ImageView imageItem;
        RelativeLayout rl_native, rl_native_ad, rl_native_banner, rl_native_banner_ad;
        ImageView img_native,img_native_banner;

        public RecordHolder(View itemView) {
            super(itemView);
            this.txtTitle = itemView.findViewById(R.id.name_album);
            this.imageItem = itemView.findViewById(R.id.icon_album);

            this.rl_native = itemView.findViewById(R.id.rl_native);
            this.img_native = itemView.findViewById(R.id.img_native);
            this.rl_native_ad = itemView.findViewById(R.id.rl_native_ad);

            this.rl_native_banner = itemView.findViewById(R.id.rl_native_banner);
            this.rl_native_banner_ad = itemView.findViewById(R.id.rl_native_banner_ad);
            this.img_native_banner = itemView.findViewById(R.id.img_native_banner);
            // A row click is ignored when no OnAlbum listener is set; otherwise the listener gets
            // the holder's position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getOnItem() != null)
                        getOnItem().OnItemAlbumClick(getPosition());
                }
            });

        }
    }

    @Override
    public RecordHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.piclist_row_album, viewGroup, false);
        return new RecordHolder(v);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecordHolder recordHolder, int position) {

        Photo_ImageModel folder = data.get(position);


        recordHolder.txtTitle.setText(folder.getName());
        // Decodes the album's file as a bitmap into the thumbnail, with the default icon shown
        // until it loads.
        Glide.with(context)
                .asBitmap()
                .load(new File(folder.getPathFile()))
                .placeholder(R.drawable.piclist_icon_default)
                .into(recordHolder.imageItem);

        // A counter of 0 turns ads off and also avoids a modulo by zero; otherwise every row whose
        // position is a multiple of the counter shows an ad, e.g. a counter of 5 gives rows 0, 5
        // and 10.
        if (prefManager_data.getList_Counter() != 0) {
            if (position % prefManager_data.getList_Counter() == 0) {
                // Ad type 1 selects the full native ad; any other value selects the native banner.
                // Only the chosen container is made visible.
                if (prefManager_data.getList_ad_Type() == 1) {
                    recordHolder.rl_native_banner.setVisibility(View.GONE);
                    recordHolder.rl_native.setVisibility(View.VISIBLE);
                    new NativeAds(activity, recordHolder.img_native, recordHolder.rl_native_ad);
                } else {
                    recordHolder.rl_native_banner.setVisibility(View.VISIBLE);
                    recordHolder.rl_native.setVisibility(View.GONE);
                    new NativeBannerAds(activity, recordHolder.img_native_banner, recordHolder.rl_native_banner_ad);
                }
            } else {
                // Recycled holders may still have an ad container visible from an earlier bind, so
                // both containers are hidden explicitly.
                recordHolder.rl_native_banner.setVisibility(View.GONE);
                recordHolder.rl_native.setVisibility(View.GONE);
            }
        } else {
            recordHolder.rl_native_banner.setVisibility(View.GONE);
            recordHolder.rl_native.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }
}
