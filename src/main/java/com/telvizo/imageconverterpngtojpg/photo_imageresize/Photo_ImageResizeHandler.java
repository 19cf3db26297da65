/*
 * Resizes every path in Photo_MenuScreen.ImagePath on a background thread, either to a target
 * width and height from the settings or by a percentage. Each image gets one Photo_CompressResult,
 * added through AddResultIteam to the static Photo_CompressImageHandler.compressResultList. The
 * constructor replaces that list, so each run should build a new handler before calling
 * StartResize. The thread checks the files in order and records files at or under the skip size at
 * once. It hands every other file to an anonymous Photo_ResizeImageUtility, whose
 * OnImageResizeSuccess callback counts and records the outcome.
 */
package com.telvizo.imageconverterpngtojpg.photo_imageresize;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.telvizo.imageconverterpngtojpg.main.Photo_MenuScreen;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressImageHandler;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressProgressDialog;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_CompressResult;
import com.telvizo.imageconverterpngtojpg.photo_compressImage.Photo_SettingUtility;
import com.telvizo.imageconverterpngtojpg.photo_compress_and_resize.Photo_ResizeImageUtility;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;
import com.sokolov.androidsizes.ISize;
import com.sokolov.androidsizes.SizeFromImage;

import java.io.File;
import java.util.ArrayList;

public class Photo_ImageResizeHandler {
    Activity mactivity;
    int percentage;
    int compressType;
    boolean aspectToWidth;
    /**
     * imageCount is fixed when StartResize begins. processedCount rises once per recorded image
     * and drives the progress dialog text.
     */
    int imageCount = 0;
    int processedCount = 0;
    /**
     * Holds the measured dimensions of the latest output file. Only AddResultIteam sets it, and it
     * reads it only for status 1.
     */
    ISize size;
    Thread thread = null;
    Photo_CompressProgressDialog compressDialog;
    /**
     * A field rather than a loop local, so the anonymous resize callbacks can read the current
     * path with ImagePath.get(index). They see whatever value it holds when they run.
     */
    int index;

    public Photo_ImageResizeHandler(Activity mactivity, int percentage, int compressType, boolean aspectToWidth) {
        // Replacing the static list drops results from any earlier run before this one adds
        // entries.
        Photo_CompressImageHandler.compressResultList = new ArrayList<>();
        this.mactivity = mactivity;
        this.percentage = percentage;
        this.compressType = compressType;
        this.aspectToWidth = aspectToWidth;

    }

    public void StartResize() {
        try {
            // Read once, so later changes to ImagePath do not move the loop bound.
            imageCount = Photo_MenuScreen.ImagePath.size();
            compressDialog = new Photo_CompressProgressDialog(mactivity);
            // The dialog opens showing 0 of imageCount, because processedCount is still 0 here.
            compressDialog.CompressDialog(processedCount, imageCount, true);
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    try {
                        processedCount = 0;
                        if (thread != null && thread.isAlive()) {
                            thread.stop();
                        }

                    } catch (Exception v) {

                    }
                }
            };
            // The loop runs on this worker thread, so StartResize returns at once and results
            // arrive as each image finishes.
            thread = new Thread() {
                @Override
                public void run() {
                    super.run();
                        index = 0;
                        for (index = 0; index < imageCount; index++) try {

                            // Cancel is checked only between images, so an image already passed to
                            // the resize utility still completes.
                            if (Photo_CompressProgressDialog.IsCancel) {
                                break;
                            }
                            File imgFile = new File(Photo_MenuScreen.ImagePath.get(index));
                            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                            // The full bitmap is decoded only to read its width and height. If the
                            // file cannot be decoded this is null, the getWidth calls below throw,
                            // and the catch records the file as failed and goes on.
                            Bitmap photoBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), bmOptions);
                            // This local long, the file length in bytes, shadows the ISize field
                            // within the loop.
                            long size = new File(Photo_MenuScreen.ImagePath.get(index)).length();

                            // Integer division gives whole KB. For example, 150,000 bytes gives
                            // 146, so with a skip setting of 200 the file is recorded as status 2
                            // and not resized.
                            if ((size / 1024) <= Photo_SettingUtility.getInstance(mactivity).getSkipphoto()) {
                                processedCount++;
                                Photo_CompressProgressDialog.updatetext(imageCount, processedCount, true);
                                AddResultIteam(null, new File(Photo_MenuScreen.ImagePath.get(index)), "" + photoBitmap.getWidth(), "" + photoBitmap.getHeight(), 2);
                                System.out.println("compressResult21==" + Photo_MenuScreen.ImagePath.get(index));
                                // The stored save path is what the settings adapter's first row
                                // shows as its description.
                                Photo_SettingUtility.getInstance(mactivity).setSaveImageFolderPath(Photo_FolderUtility.ResizeImageFolder(mactivity).getAbsolutePath());

                            } else {

                                // compressType 2 resizes to the width and height from settings.
                                // Any other value resizes by percentage.
                                if (compressType == 2) {

                                    // When the ratio is kept, one target dimension is derived from
                                    // the source's proportions and written back into the settings.
                                    // aspectToWidth keeps the stored width and derives the height;
                                    // otherwise the height is kept and the width derived. The
                                    // stored value then changes for each image.
                                    if (Photo_SettingUtility.getInstance(mactivity).isIsmainRation()) {
                                        if (aspectToWidth) {
                                            Photo_SettingUtility.getInstance(mactivity).setImageHeight(Photo_ResizeImageUtility.CalculateNewHeight(photoBitmap.getWidth(), photoBitmap.getHeight(), Photo_SettingUtility.getInstance(mactivity).getImageWidth()));
                                        } else {
                                            Photo_SettingUtility.getInstance(mactivity).setImageWidth(Photo_ResizeImageUtility.CalculateNewWidth(photoBitmap.getWidth(), photoBitmap.getHeight(), Photo_SettingUtility.getInstance(mactivity).getImageHeight()));
                                        }

                                    }
                                    System.out.println("ere==" + Photo_SettingUtility.getInstance(mactivity).getImageWidth() + "----" + Photo_SettingUtility.getInstance(mactivity).getImageHeight());

                                    Photo_ResizeImageUtility compressImageUtility = new Photo_ResizeImageUtility() {
                                        @Override
                                        public void OnImageResizeSuccess(String compressResult, boolean Issucess) {
                                            // On success the new file is measured and recorded as
                                            // status 1. The original is deleted only if that
                                            // setting is on, and the media scanner is asked to
                                            // index the output.
                                            if (Issucess) {
                                                processedCount++;
                                                Photo_CompressProgressDialog.updatetext(imageCount, processedCount, true);
                                                AddResultIteam(new File(compressResult), null, "" + photoBitmap.getWidth(), "" + photoBitmap.getHeight(), 1);
                                                if (Photo_SettingUtility.getInstance(mactivity).isDeleteOrignalPhoto())
                                                    Photo_FolderUtility.DeleteFiles(Photo_MenuScreen.ImagePath.get(index), mactivity);
                                                mactivity.sendBroadcast(
                                                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(compressResult))));

                                            } else if (!Issucess) {
                                                // On failure the original is recorded as status 3
                                                // and left in place.
                                                processedCount++;
                                                compressDialog.updatetext(imageCount, processedCount, true);
                                                AddResultIteam(null, new File(Photo_MenuScreen.ImagePath.get(index)), "" + photoBitmap.getWidth(), "" + photoBitmap.getHeight(), 3);
                                                System.out.println("compressResult21==" + Photo_MenuScreen.ImagePath.get(index));
                                                Photo_SettingUtility.getInstance(mactivity).setSaveImageFolderPath(Photo_FolderUtility.ResizeImageFolder(mactivity).getAbsolutePath());
                                            }
                                        }
                                    };
                                    // The output keeps the source file's name, with the target
                                    // size read from the settings just updated above.
                                    compressImageUtility.resizeImageByWidthAndHeight(mactivity, new File(Photo_MenuScreen.ImagePath.get(index)), new File(Photo_MenuScreen.ImagePath.get(index)).getName(), Photo_SettingUtility.getInstance(mactivity).getImageWidth(), Photo_SettingUtility.getInstance(mactivity).getImageHeight());


                                } else {

                                    // Success records status 1 with the new file and failure status
                                    // 3 with the original, which is then kept.
                                    Photo_ResizeImageUtility compressImageUtility = new Photo_ResizeImageUtility() {

                                        @Override
                                        public void OnImageResizeSuccess(String compressResult, boolean Issucess) {
                                            // Both outcomes are counted and recorded here, and
                                            // Issucess chooses between status 1 and status 3.
                                            processedCount++;
                                            Photo_SettingUtility.getInstance(mactivity).setSaveImageFolderPath(Photo_FolderUtility.ResizeImageFolder(mactivity).getAbsolutePath());
                                            Photo_CompressProgressDialog.updatetext(imageCount, processedCount, true);
                                            AddResultIteam(Issucess ? new File(compressResult) : null, new File(Photo_MenuScreen.ImagePath.get(index)), "" + photoBitmap.getWidth(), "" + photoBitmap.getHeight(), Issucess ? 1 : 3);
                                            if (Issucess && Photo_SettingUtility.getInstance(mactivity).isDeleteOrignalPhoto())
                                                Photo_FolderUtility.DeleteFiles(Photo_MenuScreen.ImagePath.get(index), mactivity);
                                            System.out.println("compressResult21==" + compressResult);
                                            mactivity.sendBroadcast(
                                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(compressResult))));
                                        }
                                    };

                                    File filename = new File(Photo_MenuScreen.ImagePath.get(index));
                                    // The source's pixel size is passed so the utility can scale
                                    // it by percentage.
                                    compressImageUtility.resizeImageByPercentage(mactivity, filename, percentage, new File(Photo_MenuScreen.ImagePath.get(index)).getName(), photoBitmap.getWidth(), photoBitmap.getHeight());


                                }
                            }

                        } catch (Exception e) {
                            // Set to index + 1 rather than incremented, so the count matches
                            // images visited so far. For example, a throw at index 4 gives 5. The
                            // entry is recorded as failed with "0" dimensions.
                            processedCount = index + 1;
                            Photo_CompressProgressDialog.updatetext(imageCount, processedCount, true);
                            AddResultIteam(null, new File(Photo_MenuScreen.ImagePath.get(index)), "0", "0", 3);
                        }

                }

            };
        } catch (Exception e) {

        }
        thread.start();
    }

    /**
     * Status 1: output is the resized file. Status 2: skipped for size. Status 3: resize failed.
     * For 2 and 3, original is the source file. Each call appends one entry to the shared list and
     * returns that list.
     */
    public ArrayList<Photo_CompressResult> AddResultIteam(File output, File original, String beforeW, String beforeH, int status) {
        // Only outputs are measured. Status 2 and 3 pass null here and never read size.
        if (output != null) {
            size = new SizeFromImage(output.getAbsolutePath());
        }
        Photo_CompressResult compressResult = new Photo_CompressResult();
        compressResult.setStatus(status);
        // Status 3 gets the resolution message. Statuses 1 and 2 both get the skip-size message.
        if (status == 3) {
            compressResult.setSelectionSkipPhotoSize("The resolution (" + beforeW + " x " + beforeH + ") of the photo is to large to handle");
        } else {
            compressResult.setSelectionSkipPhotoSize("The size of photo is less then " + Photo_SettingUtility.getInstance(mactivity).getSkipphoto() + "K");
        }

        if (status == 1) {
            // Produces text such as " 4000x3000  →  800x600", from the source dimensions and the
            // output measured above.
            compressResult.setSize(" " + beforeW + "x" + beforeH + "  \u2192  " + size.width() + "x" + size.height());
            compressResult.setImahePath(output.getPath());

        } else {
            compressResult.setImahePath(original.getAbsolutePath());
            // Non-success entries show the original's path, its formatted file size and its
            // dimensions.
            compressResult.setSize("Size " + Photo_FolderUtility.FileSize(original.length(), mactivity) + " " + beforeW + "x" + beforeH);
        }
        System.out.println("compressResult==" + compressResult);

        Photo_CompressImageHandler.compressResultList.add(compressResult);
        return Photo_CompressImageHandler.compressResultList;

    }
}
