/*
 * Builds and creates the app's storage folders: crop, resize and compress subfolders sit under one
 * main folder, whose parent depends on the Android version. It also offers file helpers for
 * deleting with a media-scan broadcast, formatting readable sizes, resolving a content URI to a
 * file path, and renaming. Every subfolder getter calls mainfolder first, which recreates the main
 * folder and resets the shared mainDirectory. Callers therefore need no setup call beforehand.
 */
package com.telvizo.imageconverterpngtojpg.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

public class Photo_FolderUtility {
    public static File compressDirectory;
    public static File mainDirectory;
    public static final String CropFolderName = "CropImage_km";
    public static final String ResizeFoldername = "Resize_km";
    public static final String CompressFolderName = "Compress_km";
    public static String MainFolderName = "Photo Compress & Resize";


    /**
     * Builds the app folder under DCIM on API 30 and later, and under Pictures on earlier
     * versions. It also overwrites the static mainDirectory on every call.
     */
    public static File mainfolder(Context context) {

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mainDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/" + MainFolderName);

        } else {
            mainDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + MainFolderName);


        }
        mainDirectory.mkdirs();

        return mainDirectory;
    }

    /**
     * Deletes only when the path exists, then broadcasts a media-scanner intent for the same file
     * so the media store can update its entry. A missing file does nothing and sends no broadcast.
     */
    public static void DeleteFiles(String imageInSD, Context context) {

        File fdelete = new File(imageInSD);
        if (fdelete.exists()) {
            new File(imageInSD).delete();
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(imageInSD))));
        }
    }

    /**
     * Function to get a exact location for saving resized image in the device.
     */
    public static File ResizeImageFolder(Context context) {

        // Calling mainfolder here recreates the main folder if it was removed and resets
        // mainDirectory as a side effect. The result of mkdirs is ignored, so a failed creation
        // still returns the File.
        File ResizeDirectory = new File(mainfolder(context) + "/" + ResizeFoldername);
        ResizeDirectory.mkdirs();
        return ResizeDirectory;
    }

    public static File CompressImageFolder(Context context) {
        File CompressDirectory = new File(mainfolder(context) + "/" + CompressFolderName);
        CompressDirectory.mkdirs();
        return CompressDirectory;
    }

    public static File CropImageFolder(Context context) {
        File CropDirectory = new File(mainfolder(context) + "/" + CropFolderName);
        CropDirectory.mkdirs();
        return CropDirectory;
    }

    public static String FileSize(long size, Context context) {
        if (size <= 0) {
            return "0";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
        // The unit index is the floor of log base 1024 of size. For 1536 the log is about 1.06,
        // giving index 1, and 1536/1024 formats as "1.5 KB". 1023 stays at index 0 as "1,023 B".
        // The largest long gives index 6, so units is never overrun.
        int unitIndex = (int) (Math.log10(size) / Math.log10(1024.0d));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024.0d, unitIndex)) + " " + units[unitIndex];
    }

    public static String getRealPathFromURI(Uri uri, Activity activity) {
        Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        // Reads the "_data" column of the first row. With no row or no such column, the path part
        // of the URI is used, as above.
        if (!cursor.moveToFirst() || cursor.getColumnIndex("_data") < 0) {
            cursor.close();
            return uri.getPath();
        }
        String path = cursor.getString(cursor.getColumnIndex("_data"));
        cursor.close();
        return path;
    }

    /**
     * Returns true only when the source's parent folder exists, the source exists and renameTo
     * succeeds. The file must have a parent path, since getParentFile returns null otherwise.
     */
    public static boolean renameFiles(File file, File target) {
        if (file.getParentFile().exists() && file.exists() && file.renameTo(target)) {
            return true;
        }
        return false;
    }




}
