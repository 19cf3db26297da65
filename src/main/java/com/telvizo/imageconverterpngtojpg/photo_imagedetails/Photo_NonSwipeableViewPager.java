package com.telvizo.imageconverterpngtojpg.photo_imagedetails;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * A ViewPager that ignores swipes; pages change only through setCurrentItem.
 */
public class Photo_NonSwipeableViewPager extends ViewPager {

    public Photo_NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    /** Shows the bitmap in the page image, once a page has been laid out. */
    public void setImageBitmap(Bitmap bitmap) {
        ImageView image = findViewById(R.id.flag);
        if (image != null) {
            image.setImageBitmap(bitmap);
        }
    }
}
