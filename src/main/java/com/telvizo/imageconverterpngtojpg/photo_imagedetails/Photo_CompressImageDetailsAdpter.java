/*
 * Binds each Photo_CompressResult to a row showing its path, its size text, a status label and a
 * Glide thumbnail loaded from the path. Every row layout carries both native ad containers. Rows
 * whose position is a multiple of getList_Counter show one of them, and the rest hide both. Taps
 * on a row's ripple layout report its adapter position to the ClickListener supplied by the
 * hosting activity.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressResult;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeAds;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.NativeBannerAds;
import com.ralrirex.app_advertise.AddUtils_1.preferences.PrefManager_data;

import java.io.File;
import java.util.ArrayList;

public class Photo_CompressImageDetailsAdpter extends RecyclerView.Adapter<com.telvizo.imageconverterpngtojpg.photo_imagedetails.Photo_CompressImageDetailsAdpter.ViewHolder> {

    /**
     * Glide and the ad views use this activity.
     */
    AppCompatActivity activity;
    public LayoutInflater inflater;
    private ViewHolder.ClickListener clickListener;
    ArrayList<Photo_CompressResult> compressResultList;
    PrefManager_data prefManager_data;

    public Photo_CompressImageDetailsAdpter(AppCompatActivity activity, ArrayList<Photo_CompressResult> compressResultList, ViewHolder.ClickListener clickListener) {
        this.activity = activity;
        this.clickListener = clickListener;
        this.compressResultList = compressResultList;
        prefManager_data = new PrefManager_data(this.activity);
        notifyDataSetChanged();
    }

    @Override
    public Photo_CompressImageDetailsAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.compressimagedetailsadpter, null), clickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Photo_CompressResult result = compressResultList.get(position);
        holder.pathTextview.setText(result.getImahePath());
        holder.sizeTExtview.setText(result.getSize());
        // Status 1 means success, 2 means skipped, and any other value is shown as an error.
        // Skipped and error rows show the original size details. A recycled row gets the
        // layout's text colour back; the error branch sets red.
        holder.resultTextview.setTextColor(activity.getResources().getColor(R.color.text));
        if (result.getStatus() == 1) {
            holder.resultTextview.setText("Success");
            holder.resultTextview.setAlpha(1);
            holder.skipdetailsTextview.setVisibility(View.GONE);
            holder.result.setText("Result:");
        } else if (result.getStatus() == 2) {
            holder.result.setText("Original:");
            holder.resultTextview.setText("Skip");
            holder.resultTextview.setAlpha(0.4f);
            holder.skipdetailsTextview.setText(result.getSelectionSkipPhotoSize());
            holder.skipdetailsTextview.setVisibility(View.VISIBLE);
        } else {
            holder.resultTextview.setTextColor(Color.parseColor("#FFF44336"));
            holder.result.setText("Original:");
            holder.resultTextview.setText("Error");
            holder.resultTextview.setAlpha(1);
            holder.skipdetailsTextview.setText(result.getSelectionSkipPhotoSize());
            holder.skipdetailsTextview.setVisibility(View.VISIBLE);
        }
        Glide.with(activity).load(Uri.fromFile(new File(result.getImahePath())).toString()).placeholder(R.drawable.imageloding).centerCrop().into(holder.imageview);


        // Native Ads
        if (prefManager_data.getList_Counter() != 0) {
            if ((position % prefManager_data.getList_Counter()) == 0) {
                // A value of 1 picks the native container and any other value the native banner.
                // The unused one is hidden, and each bind creates a new ad object.
                if (prefManager_data.getList_ad_Type() == 1) {
                    holder.rl_native_banner.setVisibility(View.GONE);
                    holder.rl_native.setVisibility(View.VISIBLE);
                    NativeAds show_nativeAds = new NativeAds(activity, holder.img_native, holder.rl_native_ad);
                } else {
                    holder.rl_native_banner.setVisibility(View.VISIBLE);
                    holder.rl_native.setVisibility(View.GONE);
                    NativeBannerAds nativeAds = new NativeBannerAds(activity, holder.img_native_banner, holder.rl_native_banner_ad);
                }
            } else {
                // Both are hidden explicitly because a recycled row may still show an ad from its
                // previous position.
                holder.rl_native_banner.setVisibility(View.GONE);
                holder.rl_native.setVisibility(View.GONE);
            }
        } else {
            holder.rl_native_banner.setVisibility(View.GONE);
            holder.rl_native.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return compressResultList.size();
    }

    /**
     * A tap anywhere on the ripple layout reports this row's adapter position. The ad containers
     * sit inside the same row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView resultTextview;
        TextView sizeTExtview;
        TextView pathTextview;
        TextView skipdetailsTextview;
        ImageView imageview;
        TextView size;
        TextView result;
        private ClickListener listener;
        MaterialRippleLayout materialRippleLayout;


        // Native Ads
        RelativeLayout rl_native, rl_native_ad, rl_native_banner, rl_native_banner_ad;
        ImageView img_native, img_native_banner;


        /**
         * Implemented by Photo_CompressImageDetailsActivity, which receives the tapped row index.
         */
        public interface ClickListener {
            void onItemClicked_Category(int position);
        }

        public ViewHolder(View v, ClickListener listener) {
            super(v);
            this.listener = listener;
            resultTextview = v.findViewById(R.id.resulttitle);
            sizeTExtview = v.findViewById(R.id.txtTitle);
            pathTextview = v.findViewById(R.id.discrption);
            skipdetailsTextview = v.findViewById(R.id.skipdiscpration);
            imageview = v.findViewById(R.id.image);
            size = v.findViewById(R.id.size);
            result = v.findViewById(R.id.result);
            materialRippleLayout = v.findViewById(R.id.ripple);
            materialRippleLayout.setOnClickListener(this);

            // Native Ads
            rl_native = v.findViewById(R.id.rl_native);
            rl_native_ad = v.findViewById(R.id.rl_native_ad);
            img_native = v.findViewById(R.id.img_native);
            rl_native_banner = v.findViewById(R.id.rl_native_banner);
            rl_native_banner_ad = v.findViewById(R.id.rl_native_banner_ad);
            img_native_banner = v.findViewById(R.id.img_native_banner);
        }

        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // being removed or awaiting layout; the value is passed on unchanged.
                listener.onItemClicked_Category(getAdapterPosition());
            }
        }
    }
}
