/*
 * Compresses one image file toward a target size in KB by writing it again at lower quality. Each
 * pass decodes the source with the given sample size and writes it in the stored result format to
 * a new file in the compress folder. It then measures that file and, if it is still too large,
 * deletes it and recurses with quality divided by quDevide. The fields carry state between passes
 * and stay set on the instance after a call; the final path is announced to the media scanner and
 * returned.
 */
package com.telvizo.imageconverterpngtojpg.photo_compress_and_resize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.telvizo.imageconverterpngtojpg.photo_compressImage.ListDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressProgressDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class Photo_CompressImageBySize {
    /**
     * Divisor for quality on each pass, so 90 becomes about 81.8 and then 74.4; setting it to 1.0
     * makes the next size check end the recursion.
     */
    float quDevide = 1.1f;
    /**
     * Whole-KB sizes; the previous pass's size ends the loop when a pass fails to shrink the file.
     */
    long currentlengthInKb, privouslengthInKb;
    String path;
    Bitmap selectedBitmap;

    public String compressImageBySize(Activity activity, File file, int sampleSize, float quality, int mbl, String type) {

        try {

            BitmapFactory.Options options = new BitmapFactory.Options();


            // A sample size of -1 decodes at full size and also turns off recompression, because
            // the loop condition requires sampleSize != -1.
            if (sampleSize != -1) {
                options.inSampleSize = sampleSize;
                System.out.println("jdgshgf==" + sampleSize);
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            selectedBitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
            fileInputStream.close();
            // Each pass writes a new timestamped file, and a pass that recompresses deletes its
            // own first. Since path is a field, the outer call returns the innermost pass's file.
            path = Photo_FolderUtility.CompressImageFolder(activity).getAbsolutePath()
                    + "/" + "comp_" + System.currentTimeMillis() + "." + Photo_SettingUtility.getInstance(activity).getResultPhotoFormate();
            FileOutputStream fileOutputStream = new FileOutputStream(path);
            // quality is a float after division, so it is rounded for compress: 81.818 becomes 82.
            selectedBitmap.compress(imageFormate(), Math.round(quality), fileOutputStream);
            fileOutputStream.close();
            // Integer division truncates, so a 1500-byte file counts as 1 KB.
            currentlengthInKb = new File(path).length() / 1024;
            System.out.println("jdgshgf==" + isInRange(mbl + 100, 1, (int) currentlengthInKb) + ">>>" + currentlengthInKb);
            // Recompress with lower quality until the size fits or stops changing
            if (currentlengthInKb > mbl && quDevide != 1.0f && currentlengthInKb != privouslengthInKb && sampleSize != -1
                    && !isInRange(mbl + 100, 1, (int) currentlengthInKb)) {
                // Division never takes a positive quality to 0, so this only catches a starting
                // quality of 0: the next pass runs at quality 1 and, with quDevide now 1.0, it is
                // the last.
                if (quality == 0) {
                    quDevide = 1.0f;
                    quality = 1f;
                }
                privouslengthInKb = currentlengthInKb;
                new File(path).delete();
                // For a non-negative sample size the cast returns it unchanged, so only quality
                // drops between passes.
                compressImageBySize(activity, file, (int) (sampleSize + 0.5), (quality / quDevide), mbl, type);

            }
            selectedBitmap.recycle();

        } catch (Exception e) {
            e.printStackTrace();
            // A failed pass leaves no output file and reports null.
            if (path != null) new File(path).delete();
            return null;
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        return path;

    }

    /**
     * Matches the stored format case-insensitively against ImageResultType: entries 0 and 1 both
     * give JPEG, 2 gives PNG, 3 gives WEBP and anything else gives null. It reads settings through
     * Photo_CompressProgressDialog.activity, not through the activity passed to
     * compressImageBySize.
     */
    private Bitmap.CompressFormat imageFormate() {
        if (Photo_SettingUtility.getInstance(Photo_CompressProgressDialog.activity).getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[0])) {
            return Bitmap.CompressFormat.JPEG;
        } else if (Photo_SettingUtility.getInstance(Photo_CompressProgressDialog.activity).getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[1])) {
            return Bitmap.CompressFormat.JPEG;
        } else if (Photo_SettingUtility.getInstance(Photo_CompressProgressDialog.activity).getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[2])) {
            return Bitmap.CompressFormat.PNG;
        } else if (Photo_SettingUtility.getInstance(Photo_CompressProgressDialog.activity).getResultPhotoFormate().equalsIgnoreCase(ListDialog.ImageResultType[3])) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return null;
        }
    }

    /**
     * Inclusive range test that accepts the bounds in either order, so isInRange(600, 1, 580) is
     * true.
     */
    private boolean isInRange(int a, int b, int c) {
        if (b > a) return c >= a && c <= b;
        else return c >= b && c <= a;
    }
}
