/*
 * Holds two shared static fields and draws a View into a new ARGB_8888 bitmap of the given width
 * and height, clipping whatever falls outside.
 */
package com.telvizo.imageconverterpngtojpg.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class Photo_Constant {
    public static int path = 0;
    public static String image;

    public static Bitmap viewToBitmap(View view, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
