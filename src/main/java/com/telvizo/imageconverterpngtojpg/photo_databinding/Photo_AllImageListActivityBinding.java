/*
 * Holds direct references to the views of the all_image_list_activity layout and offers static
 * factories that produce them. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * that layout id, and each bind overload ends in ViewDataBinding.bind on a view that already
 * exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The constructor only stores the views it is handed, and
 * the screen that owns the binding reads them afterward.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Abstract, so callers get instances only through inflate or bind, which return the concrete
 * subclass that the data binding library maps to R.layout.all_image_list_activity.
 */
@SuppressWarnings("unchecked")
public abstract class Photo_AllImageListActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout albumlayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final ImageView chakebutton;

  @NonNull
  public final ImageView chakebuttonbg;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final LinearLayout l33;

  @NonNull
  public final AVLoadingIndicatorView loding;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final TextView noImVText;

  @NonNull
  public final ImageView sharebtn;

  @NonNull
  public final TextView textcountimage;

  @NonNull
  public final ImageView tickimageview;

  @NonNull
  public final RelativeLayout toplayout;

  @NonNull
  public final RelativeLayout toplayoutwww;

  /**
   * The views arrive already looked up from the inflated hierarchy. _localFieldCount goes to
   * ViewDataBinding, which sizes its array of observable-field listeners by it.
   */
  protected Photo_AllImageListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actiobarlayout, RelativeLayout albumlayout,
      ImageView arrow, ImageView backbutton, ImageView chakebutton, ImageView chakebuttonbg,
      TextView foldername, LinearLayout l33, AVLoadingIndicatorView loding,
      RecyclerView meurecyleview, TextView noImVText, ImageView sharebtn, TextView textcountimage,
      ImageView tickimageview, RelativeLayout toplayout, RelativeLayout toplayoutwww) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.albumlayout = albumlayout;
    this.arrow = arrow;
    this.backbutton = backbutton;
    this.chakebutton = chakebutton;
    this.chakebuttonbg = chakebuttonbg;
    this.foldername = foldername;
    this.l33 = l33;
    this.loding = loding;
    this.meurecyleview = meurecyleview;
    this.noImVText = noImVText;
    this.sharebtn = sharebtn;
    this.textcountimage = textcountimage;
    this.tickimageview = tickimageview;
    this.toplayout = toplayout;
    this.toplayoutwww = toplayoutwww;
  }

  /**
   * With attachToRoot true and a non-null root, the new hierarchy is added to root. A non-null
   * root also supplies the layout parameters for the inflated root view.
   */
  @NonNull
  public static Photo_AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Photo_AllImageListActivityBinding>inflateInternal(inflater, R.layout.all_image_list_activity, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the returned root view is detached and the caller must add it somewhere,
   * for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static Photo_AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_AllImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Photo_AllImageListActivityBinding>inflateInternal(inflater, R.layout.all_image_list_activity, null, false, component);
  }

  /**
   * The view must be the root of a hierarchy inflated from all_image_list_activity. The cast in
   * the two-argument bind relies on the library returning the binding type mapped to that layout
   * id.
   */
  public static Photo_AllImageListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Photo_AllImageListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Photo_AllImageListActivityBinding)bind(component, view, R.layout.all_image_list_activity);
  }
}
