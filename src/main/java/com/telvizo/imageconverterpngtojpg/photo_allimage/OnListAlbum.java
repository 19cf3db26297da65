/*
 * Callback for a click on a list entry, receiving that entry's Photo_ImageModel.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

public interface OnListAlbum {
	
	void OnItemListAlbumClick(Photo_ImageModel photoModel);
}
