/*
 * Holds two static helpers and a set of public static fields that any class can read and write
 * without an instance. The field values therefore last for the whole process and are shared by
 * every caller. Both methods depend only on their argument: one maps EXIF orientation codes to
 * rotation degrees, and the other strips a file extension.
 */
package com.telvizo.imageconverterpngtojpg.photo_allimage;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.net.Uri;
import android.widget.PopupWindow;

import java.util.ArrayList;

public class Photo_Utils1 {
    /**
     * Returns 0 for every code other than the three rotation constants, so normal, flipped and
     * undefined orientations all give 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Removes only the last extension, so photo.tar.gz gives photo.tar. A name with no dot comes
     * back unchanged. A name ending in a dot, such as photo., also stays unchanged because the
     * pattern needs at least one non-dot character after the dot.
     */
    public static String getName(String filename) {
        int index = filename.lastIndexOf('.');
        if (index == -1) {
            return filename;
        } else {
            return filename.replaceFirst("[.][^.]+$", "");
        }
    }

    public static ArrayList<Object> sssss;

    public static String name, s;

    public static boolean convert;

    public static ArrayList<String> createImageList = new ArrayList<>();

    public static int heightOption = 0, widthOption = 0;
    public static int h = 0;
    public static int w, width;
    public static int height = 0;
    public static Uri imageUri = null;
    public static ArrayList<Photo_SelectBucketImage> imageUri1 = new ArrayList<>();
    public static ArrayList<String> myUri = new ArrayList<>();
    public static ArrayList<String> fghfgh = new ArrayList<>();
    static PopupWindow pwindow = null;
    public static Bitmap realBitmap = null;
    public static boolean resize = false;
    public static boolean resize11 = false;
    public static int hguuuyeuy;

    static Typeface titlestyle;


    public static ArrayList<Photo_ImageSelect> selectImageList = new ArrayList<Photo_ImageSelect>();


    public static ArrayList<String> selectedImagesUri = new ArrayList<String>();
}
