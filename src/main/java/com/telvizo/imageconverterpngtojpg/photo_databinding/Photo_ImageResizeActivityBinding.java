/*
 * Holds the views of the image_resize_activity layout and exposes static inflate and bind
 * factories for it. Those views include AppCompatEditText fields named height, weight and
 * percentageTextview, a CustomSeekBar named percentagebar, and two nested
 * Photo_SettingAdpterBinding instances for included layouts. The factories resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.image_resize_activity,
 * using DataBindingUtil.getDefaultComponent() when no component is given. The constructor stores
 * the views, then registers custamoptionsize and mainteainraion as contained bindings. As a
 * result, this binding and its two nested ones rebind as one unit.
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
 * Abstract, so a caller obtains an instance from inflate or bind. The returned object is the
 * concrete subclass the data binding library maps to this layout.
 */
@SuppressWarnings("unchecked")
public abstract class Photo_ImageResizeActivityBinding extends ViewDataBinding {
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

  /**
   * A whole nested binding rather than a single view. Its own fields, such as settingcheckbox and
   * txtTitle, reach the views inside that included block.
   */
  @NonNull
  public final Photo_SettingAdpterBinding custamoptionsize;

  @NonNull
  public final FrameLayout flAdplaceholder;

  @NonNull
  public final TextView foldername;

  @NonNull
  public final AppCompatEditText height;

  @NonNull
  public final TextView heighttextview;

  @NonNull
  public final TextView kbtext;

  @NonNull
  public final LinearLayout l1;

  @NonNull
  public final LinearLayout l3;

  @NonNull
  public final LinearLayout l44;

  /**
   * Same type as custamoptionsize, so the two could be swapped at construction without a compile
   * error. The field name, not the type, decides which included block is reached.
   */
  @NonNull
  public final Photo_SettingAdpterBinding mainteainraion;

  @NonNull
  public final RecyclerView meurecyleview;

  @NonNull
  public final RelativeLayout moreoption;

  @NonNull
  public final ImageView nativeadsloding;

  @NonNull
  public final TextView notetextview;

  @NonNull
  public final AppCompatEditText percentageTextview;

  @NonNull
  public final CustomSeekBar percentagebar;

  @NonNull
  public final RelativeLayout percntagelayout;

  @NonNull
  public final RelativeLayout pixcellayout;

  @NonNull
  public final Button qulitybtn;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button sizebtn;

  @NonNull
  public final Button startCompress;

  @NonNull
  public final RelativeLayout toplayoutwww;

  @NonNull
  public final AppCompatEditText weight;

  @NonNull
  public final TextView weighttextview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable-field listener slots to allocate.
   */
  protected Photo_ImageResizeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout actiobarlayout, RelativeLayout actiobarlayout2,
      RelativeLayout adlayout, RelativeLayout adlayout2, ImageView backbutton,
      Photo_SettingAdpterBinding custamoptionsize, FrameLayout flAdplaceholder, TextView foldername,
      AppCompatEditText height, TextView heighttextview, TextView kbtext, LinearLayout l1,
      LinearLayout l3, LinearLayout l44, Photo_SettingAdpterBinding mainteainraion,
      RecyclerView meurecyleview, RelativeLayout moreoption, ImageView nativeadsloding,
      TextView notetextview, AppCompatEditText percentageTextview, CustomSeekBar percentagebar,
      RelativeLayout percntagelayout, RelativeLayout pixcellayout, Button qulitybtn,
      ScrollView scrollView, Button sizebtn, Button startCompress, RelativeLayout toplayoutwww,
      AppCompatEditText weight, TextView weighttextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actiobarlayout = actiobarlayout;
    this.actiobarlayout2 = actiobarlayout2;
    this.adlayout = adlayout;
    this.adlayout2 = adlayout2;
    this.backbutton = backbutton;
    this.custamoptionsize = custamoptionsize;
    // Must follow the assignment above because it registers the stored field. It makes this
    // binding the container of the nested one, so a rebind requested by the nested binding is
    // forwarded here and runs in this binding's pass.
    setContainedBinding(this.custamoptionsize);
    this.flAdplaceholder = flAdplaceholder;
    this.foldername = foldername;
    this.height = height;
    this.heighttextview = heighttextview;
    this.kbtext = kbtext;
    this.l1 = l1;
    this.l3 = l3;
    this.l44 = l44;
    this.mainteainraion = mainteainraion;
    // Same registration for the second nested binding. Without it, that included block would
    // schedule its rebinds on its own instead of through this binding.
    setContainedBinding(this.mainteainraion);
    this.meurecyleview = meurecyleview;
    this.moreoption = moreoption;
    this.nativeadsloding = nativeadsloding;
    this.notetextview = notetextview;
    this.percentageTextview = percentageTextview;
    this.percentagebar = percentagebar;
    this.percntagelayout = percntagelayout;
    this.pixcellayout = pixcellayout;
    this.qulitybtn = qulitybtn;
    this.scrollView = scrollView;
    this.sizebtn = sizebtn;
    this.startCompress = startCompress;
    this.toplayoutwww = toplayoutwww;
    this.weight = weight;
    this.weighttextview = weighttextview;
  }

  /**
   * A non-null root supplies the layout parameters for the inflated root view, and attachToRoot
   * true also adds the view to root.
   */
  @NonNull
  public static Photo_ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Photo_ImageResizeActivityBinding>inflateInternal(inflater, R.layout.image_resize_activity, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and returns a detached hierarchy, which suits handing the root view
   * to setContentView.
   */
  @NonNull
  public static Photo_ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_ImageResizeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Photo_ImageResizeActivityBinding>inflateInternal(inflater, R.layout.image_resize_activity, null, false, component);
  }

  /**
   * The view must be the root of an image_resize_activity hierarchy. The nested bindings are then
   * reachable through the fields of the returned object.
   */
  public static Photo_ImageResizeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static Photo_ImageResizeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (Photo_ImageResizeActivityBinding)bind(component, view, R.layout.image_resize_activity);
  }
}
