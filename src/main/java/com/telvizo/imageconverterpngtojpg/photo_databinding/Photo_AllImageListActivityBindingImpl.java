/*
 * Builds the binding that the picker and compress-list layouts share: each view is found by id in
 * the inflated root and passed in a fixed order to the base binding constructor. Because both
 * layouts use this class, each id is looked up in whichever of the two was inflated.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.View;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * What the databinding compiler generates for all_image_list_activity and compress_list_activity: the binding's views looked up by id in
 * the inflated layout.
 */
public class Photo_AllImageListActivityBindingImpl extends Photo_AllImageListActivityBinding {

  public Photo_AllImageListActivityBindingImpl(Object bindingComponent, View root) {
    // The views are positional arguments in the base constructor's order, and an id that the
    // inflated layout lacks is passed as null.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.actiobarlayout),
        root.findViewById(R.id.albumlayout),
        root.findViewById(R.id.arrow),
        root.findViewById(R.id.backbutton),
        root.findViewById(R.id.chakebutton),
        root.findViewById(R.id.chakebuttonbg),
        root.findViewById(R.id.foldername),
        root.findViewById(R.id.l33),
        root.findViewById(R.id.loding),
        root.findViewById(R.id.meurecyleview),
        root.findViewById(R.id.noImVText),
        root.findViewById(R.id.sharebtn),
        root.findViewById(R.id.textcountimage),
        root.findViewById(R.id.tickimageview),
        root.findViewById(R.id.toplayout),
        root.findViewById(R.id.toplayoutwww));
  }
}
