/*
 * Maps a layout resource id to the binding class for an inflated view of that layout, so
 * DataBindingUtil can build the right binding. all_image_list_activity and compress_list_activity
 * share one binding class. Any other id yields null.
 */
package com.telvizo.imageconverterpngtojpg;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_AllImageListActivityBindingImpl;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_CropimagedetailsBindingImpl;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_ImageResizeActivityBindingImpl;
import com.telvizo.imageconverterpngtojpg.photo_databinding.Photo_SettingAdpterBindingImpl;

/**
 * What the databinding compiler generates for the app: the binding class of each bound layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
        // Each case builds a binding whose constructor looks up the layout's views by id in the
        // given root view.
        switch (layoutId) {
            case R.layout.all_image_list_activity:
            // Falls through to the picker's binding, so compress_list_activity is read through the
            // same view ids as all_image_list_activity.
            case R.layout.compress_list_activity:
                return new Photo_AllImageListActivityBindingImpl(bindingComponent, view);
            case R.layout.cropimagedetails:
                return new Photo_CropimagedetailsBindingImpl(bindingComponent, view);
            case R.layout.image_resize_activity:
                return new Photo_ImageResizeActivityBindingImpl(bindingComponent, view);
            case R.layout.setting_adpter:
                return new Photo_SettingAdpterBindingImpl(bindingComponent, view);
            default:
                // Any id not listed here gets no binding.
                return null;
        }
    }
}
