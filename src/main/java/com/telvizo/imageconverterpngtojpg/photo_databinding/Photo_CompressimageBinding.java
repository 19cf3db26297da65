/*
 * Binds the views of the compressimage layout and exposes static inflate and bind factories for
 * it. Those views include two CustomSeekBar controls, an AppCompatEditText, a RecyclerView and
 * several buttons. The three-argument and one-argument inflate overloads delegate to the
 * component-taking versions with DataBindingUtil.getDefaultComponent(), and those call
 * ViewDataBinding.inflateInternal with R.layout.compressimage. bind follows the same chain for a
 * view that already exists. The constructor stores each view it receives in a public field.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvizo.imageconverterpngtojpg.R;

import vn.nms.dynamic_seekbar.CustomSeekBar;

/**
 * Instances are created only through the static factories, which return the concrete subclass that
 * the data binding library registers for R.layout.compressimage.
 */
@SuppressWarnings("unchecked")
public abstract class Photo_CompressimageBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actiobarlayout;

  @NonNull
  public final RelativeLayout actiobarlayout2;

  @NonNull
  public final RelativeLayout adlayout;

  @NonNull
  public final RelativeLayout adlayout2;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final CustomSeekBar imagesize;

  @NonNull
  public final CustomSeekBar imageslider;

  @NonNull
  public final TextView kbtext;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final RelativeLayout qulatylayout;

  @NonNull
  public final Button qulitybtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sizebtn;

  @NonNull
  public final AppCompatEditText sizeedittextview;

  @NonNull
  public final RelativeLayout sizelayout;

  @NonNull
  public Button startCompress;

  @NonNull
  public final RelativeLayout toplayoutwww;

  @NonNull
  public final TextView valumePercnt;

  /**
   * The parameter order must match the order the concrete subclass passes the views in. imagesize
   * and imageslider are both CustomSeekBar, so swapping them would still compile but would bind
   * the wrong widget to each field.
   */
  protected Photo_CompressimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actiobarlayout, RelativeLayout actiobarlayout2, RelativeLayout adlayout,
      RelativeLayout adlayout2, ImageView backbutton, FrameLayout flAdplaceholder,
      TextView foldername, CustomSeekBar imagesize, CustomSeekBar imageslider, TextView kbtext,
      LinearLayout l1, LinearLayout l3, RecyclerView meurecyleview, ImageView nativeadsloding,
      RelativeLayout qulatylayout, Button qulitybtn, ScrollView scrollView, Button sizebtn,
      AppCompatEditText sizeedittextview, RelativeLayout sizelayout, Button startCompress,
      RelativeLayout toplayoutwww, TextView valumePercnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.actiobarlayout2 = actiobarlayout2;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.imagesize = imagesize;
    this.imageslider = imageslider;
    this.kbtext = kbtext;
    this.l1 = l1;
    this.l3 = l3;
    this.meurecyleview = meurecyleview;
    this.nativeadsloding = nativeadsloding;
    this.qulatylayout = qulatylayout;
    this.qulitybtn = qulitybtn;
    this.scrollView = scrollView;
    this.sizebtn = sizebtn;
    this.sizeedittextview = sizeedittextview;
    this.sizelayout = sizelayout;
    this.startCompress = startCompress;
    this.toplayoutwww = toplayoutwww;
    this.valumePercnt = valumePercnt;
  }

  /**
   * When root is null, LayoutInflater ignores attachToRoot and the hierarchy is returned
   * unattached.
   */
  @NonNull
  public static Photo_CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because the component is passed per call. The overloads above route here with the
   * default component, which stays null unless DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  @Deprecated
  public static Photo_CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Photo_CompressimageBinding>inflateInternal(inflater, R.layout.compressimage, root, attachToRoot, component);
  }

  @NonNull
  public static Photo_CompressimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and attachToRoot false. The layout parameters on the layout's root element
   * are therefore not resolved against any container until the caller adds the view.
   */
  @NonNull
  @Deprecated
  public static Photo_CompressimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Photo_CompressimageBinding>inflateInternal(inflater, R.layout.compressimage, null, false, component);
  }

  public static Photo_CompressimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind for R.layout.compressimage, which expects view to be
   * the root of that layout.
   */
  public static Photo_CompressimageBinding bind(@NonNull View view, @Nullable Object component) {
    return (Photo_CompressimageBinding)bind(component, view, R.layout.compressimage);
  }
}
