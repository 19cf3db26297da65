/*
 * Binds an array of labels to the rows of a RecyclerView and reports which row was tapped.
 * onCreateViewHolder inflates one row layout and gives the adapter's listener to each ViewHolder.
 * The holder listens for clicks on its ripple view and forwards its current adapter position. The
 * array is kept by reference, and its length is the item count.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telvizo.imageconverterpngtojpg.R;

public class Photo_BottomListDialogAdpter extends RecyclerView.Adapter<Photo_BottomListDialogAdpter.ViewHolder> {
    /**
     * This field is static, so each new adapter replaces the activity seen by every instance.
     */
    static Activity activity;
    public LayoutInflater inflater;

    private ViewHolder.ClickListener clickListener;
    String[] compressoption;


    public Photo_BottomListDialogAdpter(Activity applicationContext, String[] libraryMain, ViewHolder.ClickListener arrayList) {
        this.activity = applicationContext;
        clickListener = arrayList;
        this.compressoption = libraryMain;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent means the layout_ attributes on the row's root element are
        // not applied.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bottomlist_adpter_layout, null);
        ViewHolder viewHolder = new ViewHolder(view, clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.txtTitle.setText(compressoption[position]);
    }

    @Override
    public int getItemCount() {
        return compressoption.length;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtTitle;
        View lineimageview;
        MaterialRippleLayout materialRippleLayout;
        private ViewHolder.ClickListener listener;

        public ViewHolder(View itemView, ClickListener listener) {
            super(itemView);

            this.listener = listener;
            txtTitle = itemView.findViewById(R.id.txtTitle);
            lineimageview = itemView.findViewById(R.id.lineimageview);
            this.materialRippleLayout = itemView.findViewById(R.id.ripple);
            // The holder itself is the click listener, so taps on the ripple view go to onClick
            // below.
            materialRippleLayout.setOnClickListener(this);


        }

        public interface ClickListener {
            void onItemClicked_Category(int position);


        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition gives the row's current position, which can be
                // RecyclerView.NO_POSITION (-1) while a layout is pending. That value is passed to
                // the listener as it is.
                listener.onItemClicked_Category(getAdapterPosition());
            }
        }
    }

}
