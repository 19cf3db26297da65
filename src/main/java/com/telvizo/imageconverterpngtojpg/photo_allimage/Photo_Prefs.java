package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the path of the image being converted, so the convert screens find it after recreation.
 */
public class Photo_Prefs {

	private final SharedPreferences prefs;

	public Photo_Prefs(Context context) {
		prefs = context.getSharedPreferences("photo_prefs", Context.MODE_PRIVATE);
	}

	public String getImagePath() {
		return prefs.getString("image_path", null);
	}

	public void setImagePath(String imagePath) {
		prefs.edit().putString("image_path", imagePath).apply();
	}
}
