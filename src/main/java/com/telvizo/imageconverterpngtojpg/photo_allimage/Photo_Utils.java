/*
 * Converts MediaStore cursor rows into Photo_MediaObject lists and holds static values shared
 * across screens, such as the chosen file path in myfile. extractMediaList reads path, width and
 * height for each row, fills defaults, keeps only non-empty files and closes any non-null cursor.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.database.Cursor;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The static fields are shared state. filePath, width and height are overwritten for every row
 * extracted.
 */
public class Photo_Utils {
	

	public static final int DEFAULT_NOT_VISIBLE_BANNER_RELOAD_INTERVAL = 3600;
	/**
	 * Set by Photo_MyFinalImageAdpter to the clicked image's path.
	 */
	public static String myfile;
	static String filePath;
	static String width, height;
	public static String name;
	public static int pos,IM_PO;
	public static boolean MYWORK;
	public static ArrayList<Object> allimages;
	

	public static List<Photo_MediaObject> extractMediaList(Cursor mPhotoCursor, Photo_MediaType type) {

		List<Photo_MediaObject> mediaList = new ArrayList<Photo_MediaObject>();

		if (mPhotoCursor != null && mPhotoCursor.moveToFirst()) {

			do {

				// VIDEO reads the video DATA column but still takes width and height from the
				// image column names.
				if (type.equals(Photo_MediaType.PHOTO)) {

					filePath = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
					width = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH));
					height = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT));

				} else {

					filePath = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));

					width = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH));
					height = mPhotoCursor.getString(
							mPhotoCursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT));
				}


				// If either value is missing both become "0", so a half-known size is never kept.
				if(width==null||height==null){
					width="0";
					height="0";
				}

				File file = new File(filePath);

				
				// File.length is 0 for a missing or empty file, so rows without real content are
				// dropped; the id is column 0 of the cursor, and the date is the file's
				// last-modified time rather than DATE_TAKEN.
				if (file.length() > 0)
					mediaList.add(new Photo_MediaObject(mPhotoCursor.getInt(0), filePath,
							type, getCreationDate(filePath),string_to_float(width),string_to_float(height)));
				
				
				
			} while (mPhotoCursor.moveToNext());

			// Closed here, so callers must not reuse the cursor afterwards.
			mPhotoCursor.close();
		} else if (mPhotoCursor != null) {
			mPhotoCursor.close();
		}

		return mediaList;
	}



	private static long getCreationDate(String path) {
		File file = new File(path);
		return file.lastModified();
	}
	
	
	/**
	 * For example "1080" gives 1080.0, and unparseable text gives 0.
	 */
	private static float string_to_float(String text){
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException nfe) {
			return 0;
		}
	}
}
