/*
 * Wraps the views of the setting_adpter layout. These are TextViews named discrption, textview and
 * txtTitle, an ImageView named editbtn, a plain View named lineimageview, a RelativeLayout, a
 * MaterialRippleLayout and a SwitchCompat. Photo_ImageResizeActivityBinding holds two instances of
 * this type as its custamoptionsize and mainteainraion fields. It can also be created on its own
 * through inflate or bind with R.layout.setting_adpter.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telvizo.imageconverterpngtojpg.R;

/**
 * Abstract; the inflate and bind factories return the concrete subclass for setting_adpter,
 * whether it is used standalone or nested inside another binding.
 */
@SuppressWarnings("unchecked")
public abstract class Photo_SettingAdpterBinding extends ViewDataBinding {
  @NonNull
  public final TextView discrption;

  @NonNull
  public final ImageView editbtn;

  @NonNull
  public final View lineimageview;

  @NonNull
  public final RelativeLayout ril;

  @NonNull
  public final MaterialRippleLayout ripple;

  @NonNull
  public final SwitchCompat settingcheckbox;

  @NonNull
  public final TextView textview;

  @NonNull
  public final TextView txtTitle;

  /**
   * lineimageview is typed as View rather than a widget subclass, so only View methods are
   * available on it without a cast.
   */
  protected Photo_SettingAdpterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discrption, ImageView editbtn, View lineimageview, RelativeLayout ril,
      MaterialRippleLayout ripple, SwitchCompat settingcheckbox, TextView textview,
      TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discrption = discrption;
    this.editbtn = editbtn;
    this.lineimageview = lineimageview;
    this.ril = ril;
    this.ripple = ripple;
    this.settingcheckbox = settingcheckbox;
    this.textview = textview;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static Photo_SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Ends the three-argument inflate chain, passing R.layout.setting_adpter to inflateInternal with
   * the caller's root and attach flag.
   */
  @NonNull
  @Deprecated
  public static Photo_SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Photo_SettingAdpterBinding>inflateInternal(inflater, R.layout.setting_adpter, root, attachToRoot, component);
  }

  @NonNull
  public static Photo_SettingAdpterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Photo_SettingAdpterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Photo_SettingAdpterBinding>inflateInternal(inflater, R.layout.setting_adpter, null, false, component);
  }

  /**
   * For a setting_adpter view that already exists; view must be the root of that layout.
   */
  public static Photo_SettingAdpterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Photo_SettingAdpterBinding bind(@NonNull View view, @Nullable Object component) {
    return (Photo_SettingAdpterBinding)bind(component, view, R.layout.setting_adpter);
  }
}
