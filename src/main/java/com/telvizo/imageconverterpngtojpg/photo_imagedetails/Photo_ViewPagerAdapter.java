/*
 * Supplies one page per image for the gallery pager, reading file paths from a saved-work list
 * when that list is set and from compression results otherwise. Each page inflates viewpager_item
 * and loads its file with Glide, showing a placeholder until the load ends. Selecting a page
 * rewrites the counter held in Photo_GalleryExample, so that activity's static TextView must
 * already be set.
 */
package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.telvizo.imageconverterpngtojpg.R;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_MediaObject;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressResult;

import java.io.File;
import java.util.ArrayList;

public class Photo_ViewPagerAdapter extends PagerAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList<Photo_CompressResult> imageshow;
	/**
	 * Exactly one of the two lists is set, chosen by the constructor. A non-null myworkdata takes
	 * precedence in every method.
	 */
	ArrayList<Photo_MediaObject> myworkdata;

	ViewPager viewPager;
	/**
	 * Overwritten by every instantiateItem call. Because the pager also builds neighbouring pages,
	 * it holds the most recently created page's image view, which may not be the visible one.
	 */
	public static ImageView imgflag;
	int pos;
	
	
	public Photo_ViewPagerAdapter(Context context,ArrayList<Photo_CompressResult> imageshow,ViewPager viewPager, int pos) {
		this.context = context;
		this.imageshow=imageshow;
		this.viewPager=viewPager;
		// The first argument, true, reverses the drawing order of pages while the transformer
		// runs.
		viewPager.setPageTransformer(true, new PageTransformer());
	}

	public Photo_ViewPagerAdapter(Context context, ArrayList<Photo_MediaObject> imageshow2, ViewPager viewPager2) {

		this.context=context;
		myworkdata=imageshow2;
		viewPager=viewPager2;
		
		viewPager.setPageTransformer(true, new PageTransformer());
		
	}

	@Override
	public int getCount() {
		if (myworkdata!=null) {
			return myworkdata.size();
		}else {
			return imageshow.size();
		}
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {

		// The page object is the inflated root itself, which must be a RelativeLayout for this
		// cast and the one in destroyItem to succeed.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);
		imgflag = itemView.findViewById(R.id.flag);
		if (myworkdata != null) {		
			  Glide.with(context).load(Uri.fromFile(new File(myworkdata.get(position).getPath())).toString()) .placeholder(R.drawable.imageloding).into(imgflag);
		}else {
			Glide.with(context).load(Uri.fromFile(new File((imageshow.get(position).getImahePath()))).toString()).placeholder(R.drawable.imageloding).into(imgflag);			
		}
		// The listener is set again on every page creation, replacing the previous one, so only
		// one listener is active at a time.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public void onPageScrollStateChanged(int state) {

			}

			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			public void onPageSelected(int position) {
				// The pager reports 0-based indices, so selecting index 0 of 4 images shows "1/4".
				setimage_number(position + 1);
			}
		});
		((ViewPager) container).addView(itemView);
		return itemView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);

	}
	/**
	 * The total comes from the active list's current size, so the count follows that list if it
	 * changes.
	 */
	public void setimage_number(int value) {
		
		if (myworkdata!=null) {
			Photo_GalleryExample.totalnumberofimage.setText(value+"/"+myworkdata.size());
		}
		else {
			Photo_GalleryExample.totalnumberofimage.setText(value+"/"+imageshow.size());	
		}
	}
	
	public class PageTransformer implements ViewPager.PageTransformer {
		
		/**
		 * position is the page's offset from the centre in page widths. Every branch prints only
		 * an empty line and leaves the view untouched.
		 */
		public void transformPage(View view, float position) {
			if (position < -1) { // [-Infinity,-1)
				// This page is way off-screen to the left.
				System.out.println();
			} else if (position <= 1) { // [-1,1]
				System.out.println();
			} else { // (1,+Infinity]
				// This page is way off-screen to the right.
				System.out.println();
			}
		}
	}
}
