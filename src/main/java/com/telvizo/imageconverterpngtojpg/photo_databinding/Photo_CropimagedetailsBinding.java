/*
 * Gives typed access to the views of the cropimagedetails layout, along with inflate and bind
 * factories. Those views include an ImageView named resultimaghe, a Button named confirmbtn, and
 * TextViews such as name, size, dimension and orignalpath. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.cropimagedetails, and each bind overload ends in
 * ViewDataBinding.bind. Overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent(). The constructor stores each view once, and callers then
 * read them through the public fields.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * Abstract: a usable instance comes from inflate or bind, never from direct construction, and its
 * concrete type is the one registered for this layout id.
 */
@SuppressWarnings("unchecked")
public abstract class Photo_CropimagedetailsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout adlayout2;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final Button confirmbtn;

  @NonNull
  public final TextView dimension;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final TextView lastmodifi;

  @NonNull
  public final RelativeLayout mainlayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namedatetaken;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final TextView orignalpath;

  @NonNull
  public final ImageView resultimaghe;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView size;

  @NonNull
  public final RelativeLayout topLe2ftArea222;

  @NonNull
  public final RelativeLayout topLeftArea222;

  /**
   * topLe2ftArea222 and topLeftArea222 are both RelativeLayout and sit next to each other in the
   * parameter list. Their order must match the caller exactly, or each field will point at the
   * other's view.
   */
  protected Photo_CropimagedetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actiobarlayout, RelativeLayout adlayout,
      RelativeLayout adlayout2, ImageView backbutton, Button confirmbtn, TextView dimension,
      FrameLayout flAdplaceholder, TextView foldername, TextView lastmodifi,
      RelativeLayout mainlayout, TextView name, TextView namedatetaken, ImageView nativeadsloding,
      TextView orignalpath, ImageView resultimaghe, ScrollView scrollView, TextView size,
      RelativeLayout topLe2ftArea222, RelativeLayout topLeftArea222) {
    // Hands the root view and listener count to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.confirmbtn = confirmbtn;
    this.dimension = dimension;
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.lastmodifi = lastmodifi;
    this.mainlayout = mainlayout;
    this.name = name;
    this.namedatetaken = namedatetaken;
    this.nativeadsloding = nativeadsloding;
    this.orignalpath = orignalpath;
    this.resultimaghe = resultimaghe;
    this.scrollView = scrollView;
    this.size = size;
    this.topLe2ftArea222 = topLe2ftArea222;
    this.topLeftArea222 = topLeftArea222;
  }

  /**
   * Passing a parent with attachToRoot false applies the parent's layout parameters but leaves
   * adding the view to the caller.
   */
  @NonNull
  public static Photo_CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Photo_CropimagedetailsBinding>inflateInternal(inflater, R.layout.cropimagedetails, root, attachToRoot, component);
  }

  /**
   * Behaves like inflate(inflater, null, false) with the default component.
   */
  @NonNull
  public static Photo_CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_CropimagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Photo_CropimagedetailsBinding>inflateInternal(inflater, R.layout.cropimagedetails, null, false, component);
  }

  /**
   * Binds to a view that was inflated elsewhere from R.layout.cropimagedetails. A view from any
   * other layout is not a valid argument.
   */
  public static Photo_CropimagedetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Photo_CropimagedetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (Photo_CropimagedetailsBinding)bind(component, view, R.layout.cropimagedetails);
  }
}
