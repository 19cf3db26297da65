/*
 * RecyclerView adapter that shows a grid of thumbnails for a list of Photo_MediaObject files. Each
 * bind loads the file path through Glide as a square a third of the screen wide. A click stores
 * that path in Photo_Utils.myfile, shows an interstitial through IntertialAds, then opens
 * Photo_MyShareScreen once the ad is dismissed.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.main.Photo_MyShareScreen;
import com.telvizo.imageconverterpngtojpg.utility.ScreenDimension;
import com.ralrirex.app_advertise.AddUtils_1.AdsClasses.IntertialAds;
import com.ralrirex.app_advertise.AddUtils_1.CheckNetworkConnection;

import java.io.File;
import java.util.ArrayList;

/**
 * Each adapter keeps its own activity in mContext.
 */
public class Photo_MyFinalImageAdpter extends RecyclerView.Adapter<Photo_MyFinalImageAdpter.ViewHolder> {

	/**
	 * Recreated on every thumbnail click.
	 */
	CheckNetworkConnection cd;
	private Activity mContext;

	private LayoutInflater mLayoutInflater;
	private ArrayList<Photo_MediaObject> data;

	static class ViewHolder extends RecyclerView.ViewHolder {

		ImageView imgThumb;

		public ViewHolder(View itemview) {
			super(itemview);
			imgThumb = itemview.findViewById(R.id.imgThumbnail);
		}
	}

	/**
	 * The list is kept by reference, so changes made by the caller show up on the next bind.
	 */
	public Photo_MyFinalImageAdpter(Activity context, ArrayList<Photo_MediaObject> objects) {
		mContext = context;
		data = objects;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		// Inflates with the stored activity rather than the parent's context.
		mLayoutInflater = LayoutInflater.from(mContext);
		ViewHolder viewHolder = new ViewHolder(mLayoutInflater.inflate(R.layout.finalimageiteamlayout, parent, false));
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {


		Photo_MediaObject object = data.get(position);

		// Thumbnail side is a third of ScreenDimension.getWidth; for example 1080 gives a 360 px
		// square.
		int img = ScreenDimension.getWidth(mContext) / 3;

		// override makes Glide decode at the thumbnail size instead of the full image size.
		RequestBuilder<Drawable> load = Glide.with(mContext).load(Uri.fromFile(new File(object.getPath())).toString()).override(img, img);
		RequestBuilder<Drawable> placeholder = load.placeholder(R.drawable.imageloding);

		placeholder.centerCrop().into(holder.imgThumb);

		holder.imgThumb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				cd = new CheckNetworkConnection(mContext);
				// Set before the ad so Photo_MyShareScreen can read the chosen path after
				// dismissal; position is the one captured at bind time.
				Photo_Utils.myfile = data.get(position).getPath();
				// The cast requires the adapter's activity to be an AppCompatActivity.
				IntertialAds.AdShowQue(0, (AppCompatActivity) mContext, "", new IntertialAds.OnAdsListener() {

					@Override
					public void onAddDismissListener() {
						// Navigation happens only in the dismiss callback.
						mContext.startActivity(new Intent(mContext, Photo_MyShareScreen.class));
					}
				});
			}
		});
	}


	@Override
	public int getItemCount() {
		return data.size();
	}

}
