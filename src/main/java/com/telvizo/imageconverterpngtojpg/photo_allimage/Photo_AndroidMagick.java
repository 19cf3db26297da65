package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.content.Context;

import java.io.File;

/**
 * Prepares the folder that magick uses for its temporary files, inside the app's cache.
 */
public class Photo_AndroidMagick {

	public static String cacheDir;

	public static void setCacheDir(Context context) {
		File dir = new File(context.getCacheDir(), "magick");
		dir.mkdirs();
		cacheDir = dir.getAbsolutePath();
	}
}
