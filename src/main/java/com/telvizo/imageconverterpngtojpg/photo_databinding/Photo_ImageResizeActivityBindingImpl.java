/*
 * Builds the resize screen's binding: each view is found by id in the inflated root and passed in
 * a fixed order to the base binding constructor. The two included setting rows are wrapped in
 * Photo_SettingAdpterBinding objects of their own, so the screen reaches their inner views through
 * those nested bindings rather than as plain views.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.View;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * What the databinding compiler generates for image_resize_activity: the binding's views looked up by id in
 * the inflated layout; the two included setting_adpter rows get bindings of their own.
 */
public class Photo_ImageResizeActivityBindingImpl extends Photo_ImageResizeActivityBinding {

  public Photo_ImageResizeActivityBindingImpl(Object bindingComponent, View root) {
    // Positional arguments: swapping two of them would hand views to the wrong fields of the base
    // class. The two bind calls build the nested row bindings from the include roots found by id,
    // with the same binding component.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.actiobarlayout),
        root.findViewById(R.id.actiobarlayout2),
        root.findViewById(R.id.adlayout),
        root.findViewById(R.id.adlayout2),
        root.findViewById(R.id.backbutton),
        Photo_SettingAdpterBinding.bind(root.findViewById(R.id.custamoptionsize), bindingComponent),
        root.findViewById(R.id.flAdplaceholder),
        root.findViewById(R.id.foldername),
        root.findViewById(R.id.height),
        root.findViewById(R.id.heighttextview),
        root.findViewById(R.id.kbtext),
        root.findViewById(R.id.l1),
        root.findViewById(R.id.l3),
        root.findViewById(R.id.l44),
        Photo_SettingAdpterBinding.bind(root.findViewById(R.id.mainteainraion), bindingComponent),
        root.findViewById(R.id.meurecyleview),
        root.findViewById(R.id.moreoption),
        root.findViewById(R.id.nativeadsloding),
        root.findViewById(R.id.notetextview),
        root.findViewById(R.id.percentageTextview),
        root.findViewById(R.id.percentagebar),
        root.findViewById(R.id.percntagelayout),
        root.findViewById(R.id.pixcellayout),
        root.findViewById(R.id.qulitybtn),
        root.findViewById(R.id.scrollView),
        root.findViewById(R.id.sizebtn),
        root.findViewById(R.id.startCompress),
        root.findViewById(R.id.toplayoutwww),
        root.findViewById(R.id.weight),
        root.findViewById(R.id.weighttextview));
  }
}
