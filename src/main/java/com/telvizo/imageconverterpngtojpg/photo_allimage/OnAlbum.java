/*
 * Callback for a click on an album, identified by its list position.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

public interface OnAlbum {
	
	void OnItemAlbumClick(int position);
}
