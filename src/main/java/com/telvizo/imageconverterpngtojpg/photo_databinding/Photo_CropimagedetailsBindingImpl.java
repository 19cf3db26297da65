/*
 * Builds the crop-details screen's binding: each view is found by id in the inflated root and
 * passed, in a fixed order, to the base binding constructor, which holds them for the activity.
 */
package com.telvizo.imageconverterpngtojpg.photo_databinding;

import android.view.View;

import com.telvizo.imageconverterpngtojpg.R;

/**
 * What the databinding compiler generates for cropimagedetails: the binding's views looked up by id in
 * the inflated layout.
 */
public class Photo_CropimagedetailsBindingImpl extends Photo_CropimagedetailsBinding {

  public Photo_CropimagedetailsBindingImpl(Object bindingComponent, View root) {
    // The 0 means no observable local fields. The arguments after it are positional, so their
    // order must match the base constructor's parameters, and an id missing from the inflated
    // layout is passed as null.
    super(bindingComponent, root, 0,
        root.findViewById(R.id.actiobarlayout),
        root.findViewById(R.id.adlayout),
        root.findViewById(R.id.adlayout2),
        root.findViewById(R.id.backbutton),
        root.findViewById(R.id.confirmbtn),
        root.findViewById(R.id.dimension),
        root.findViewById(R.id.flAdplaceholder),
        root.findViewById(R.id.foldername),
        root.findViewById(R.id.lastmodifi),
        root.findViewById(R.id.mainlayout),
        root.findViewById(R.id.name),
        root.findViewById(R.id.namedatetaken),
        root.findViewById(R.id.nativeadsloding),
        root.findViewById(R.id.orignalpath),
        root.findViewById(R.id.resultimaghe),
        root.findViewById(R.id.scrollView),
        root.findViewById(R.id.size),
        root.findViewById(R.id.topLe2ftArea222),
        root.findViewById(R.id.topLeftArea222));
  }
}
