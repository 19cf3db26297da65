/*
 * Resizes an image either by percentage or to explicit bounds with the Compressor library, and
 * hands the result to a subclass. Each resize method builds a timestamped "resize_" output name in
 * the resize folder and lets Compressor write the scaled image into the saved-folder path. It then
 * passes that file and the new name to Photo_FolderUtility.renameFiles and calls
 * OnImageResizeSuccess with the new path and true, or with "" and false on any exception or
 * OutOfMemoryError. The static helpers compute percentage sizes and dimensions that keep the
 * aspect ratio.
 */
package com.telvizo.imageconverterpngtojpg.photo_compress_and_resize;

import android.content.Context;

import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import id.zelory.compressor.Compressor;

import java.io.File;

public abstract class Photo_ResizeImageUtility {
    /**
     * Max width is imageWidth * quality / 100 and max height is imageHeight * quality / 100. Any exception or
     * OutOfMemoryError reports failure as ("", false).
     */
    public  void resizeImageByPercentage(Context context,File imagePath, int quality, String od_path, int imageWidth, int imageHeight) {
        try {

            // The name is fixed before compressing, so its timestamp is the start of the call; the
            // extension follows the stored result format.
            String od_OutFilePath = Photo_FolderUtility.ResizeImageFolder(context)
                    .getAbsolutePath()+ "/" + "resize_" + System.currentTimeMillis()
                    + "." + Photo_SettingUtility.getInstance(context).getResultPhotoFormate();
            String destinationDirectoryPath = Photo_SettingUtility.getInstance(context).getSaveImageFolderPath();

            // Quality 100 leaves all size reduction to the dimensions, and the width and height
            // given here are upper bounds passed to Compressor.
            File destination = new Compressor.Builder(context)
                    .setMaxWidth(CalculateImageWidth(imageWidth,quality))
                    .setMaxHeight(CalculateImageHeight(imageHeight, quality ))
                    .setQuality(100)
                    .setDestinationDirectoryPath(destinationDirectoryPath)
                    .build()
                    .compressToFile(imagePath);
            File newname = new File(od_OutFilePath);
            Photo_FolderUtility.renameFiles(destination, newname);
            // The path reported is the new name built above, not the file Compressor returned.
            OnImageResizeSuccess(newname.getAbsolutePath(), true);
        } catch (Exception | OutOfMemoryError e) {
            OnImageResizeSuccess("", false);
        }

    }
    /**
     * Takes the target bounds as floats and rounds them, so 799.6 by 1066.5 becomes 800 by 1067.
     */
    public  void resizeImageByWidthAndHeight(Context context ,File imagePath, String od_path, float comWidth, float comHeight) {
        try {

            String od_OutFilePath = Photo_FolderUtility.ResizeImageFolder(context)
                    .getAbsolutePath()+ "/" + "resize_" + System.currentTimeMillis()
                    + "." + Photo_SettingUtility.getInstance(context).getResultPhotoFormate();
            String destinationDirectoryPath = Photo_SettingUtility.getInstance(context).getSaveImageFolderPath();

            File destination = new Compressor.Builder(context)
                    .setMaxWidth(Math.round(comWidth))
                    .setMaxHeight(Math.round(comHeight))
                    .setQuality(100)
                    .setDestinationDirectoryPath(destinationDirectoryPath)
                    .build()
                    .compressToFile(imagePath);
            File newname = new File(od_OutFilePath);
            Photo_FolderUtility.renameFiles(destination, newname);
            // OutOfMemoryError and other exceptions report failure as ("", false).
            OnImageResizeSuccess(newname.getAbsolutePath(), true);
        } catch (OutOfMemoryError e) {
            OnImageResizeSuccess("",false);
        } catch (Exception e) {
            OnImageResizeSuccess("", false);
        }

    }



    /**
     * Dividing by 100f keeps the fraction, so 33 percent of 1000 gives 330 where integer division
     * would give 0. Because the arguments are multiplied, swapping them gives the same result.
     */
    public static int CalculateImageWidth(int sizequality, int imageWidth) {
        return Math.round(sizequality / 100f * imageWidth);
    }

    public static int CalculateImageHeight(int sizequality, int imageheight) {
        return Math.round(sizequality / 100f * imageheight);
    }



    /**
     * Called with the image's width and height and the new height; gives the width that keeps the
     * aspect ratio: 3000, 4000, 1067 gives 800.
     */
    public static float CalculateNewWidth(float oldwidth,float newwidth, float oldheight) {
        // Math.round on a float returns an int that is widened back, so the result is always a
        // whole number.
        return Math.round((oldheight) * (oldwidth/ newwidth)) ;
    }

    /**
     * Called with the image's width and height and the new width; gives the height that keeps the
     * aspect ratio: 3000, 4000, 800 gives 1067.
     */
    public static float CalculateNewHeight(float oldwidth,float newwidth, float oldheight) {
        return Math.round((oldheight) * (newwidth/ oldwidth)) ;
    }


    /**
     * Receives the output path and true on success, or "" and false on failure; subclasses decide
     * what happens next.
     */
    public abstract void OnImageResizeSuccess(String  path, boolean bool);
}
