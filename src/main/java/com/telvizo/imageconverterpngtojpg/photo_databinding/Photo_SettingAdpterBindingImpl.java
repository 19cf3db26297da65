package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.View;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * What the databinding compiler generates for setting_adpter: the binding's views looked up by id in
 * the inflated layout.
 */
public class Photo_SettingAdpterBindingImpl extends Photo_SettingAdpterBinding {

  public Photo_SettingAdpterBindingImpl(Object bindingComponent, View root) {
    super(bindingComponent, root, 0,
        root.findViewById(R.id.discrption),
        root.findViewById(R.id.editbtn),
        root.findViewById(R.id.lineimageview),
        root.findViewById(R.id.ril),
        root.findViewById(R.id.ripple),
        root.findViewById(R.id.settingcheckbox),
        root.findViewById(R.id.textview),
        root.findViewById(R.id.txtTitle));
  }
}
