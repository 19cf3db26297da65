/*
 * Mutable holder for one image's position, type, URI and id; imgPos starts at -1.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.net.Uri;

public class Photo_AlbumImages {

    public int imgPos=-1,type;
    public Uri imgUri;
    public Integer imgId;

}
