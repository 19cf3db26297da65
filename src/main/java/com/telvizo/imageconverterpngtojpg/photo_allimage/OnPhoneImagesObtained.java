/*
 * Callback that Photo_DeviceImageManager calls with gathered media, the album list and a position,
 * or on failure.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import java.util.ArrayList;

public interface OnPhoneImagesObtained {

	void onComplete(ArrayList<Photo_MediaObject> expListItems, ArrayList<Photo_GalleryPhotoAlbum> expListItems_al, int pos);

	void onError();
}
