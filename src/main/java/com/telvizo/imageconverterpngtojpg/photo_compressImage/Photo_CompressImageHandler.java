/*
 * Compresses every path in Photo_MenuScreen.ImagePath on a background thread and records one
 * Photo_CompressResult per file in the static compressResultList. The constructor stores the
 * activity, KB target and compress type; StartCompressBySize shows a Photo_CompressProgressDialog
 * and then starts the worker. After each file the worker reports progress through the dialog's
 * static updatetext. Before each file the loop checks Photo_CompressProgressDialog.IsCancel, so a
 * cancel from the dialog stops the batch between files. The skip threshold, quality, KB target and
 * delete flag come from the shared Photo_SettingUtility instance.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.telvizo.imageconverterpngtojpg.main.Photo_MenuScreen;
import com.telvizo.imageconverterpngtojpg.photo_compress_and_resize.Photo_CompressImageBySize;
import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

import java.io.File;
import java.util.ArrayList;

public class Photo_CompressImageHandler {
    Activity mactivity;
    Photo_CompressImageBySize compressImageBySize;
    Photo_CompressProgressDialog compressDialog;
    /**
     * Target size in KB, kept as text; it is copied into the shared settings and parsed again for
     * each file.
     */
    String compressimageInKbSize = "1";

    int compressimageSize = 0;
    /**
     * Static, so every handler instance adds to this same list; this file only ever appends to it.
     */
    public static ArrayList<Photo_CompressResult> compressResultList = new ArrayList<>();
    /**
     * Output path of the most recent compressed file; AddResultIteam reads it for status 1, so it
     * must be set earlier in the same iteration.
     */
    String path;
    /**
     * A value of 1 passes 0 and 100 to compressImageBySize; any other value passes -1 and the
     * quality percentage from the settings.
     */
    int compressType;
    /**
     * Kept as a field so the catch block can find the file that failed.
     */
    int index;

    /**
     * Count of files handled so far, which drives the dialog's "count/total" text and percentage.
     */
    int filecopycount = 0;
    Thread thread = null;

    public Photo_CompressImageHandler(Activity mactivity, String compressimageInKbSize, int compressType) {
        this.mactivity = mactivity;
        compressImageBySize = new Photo_CompressImageBySize();
        this.compressimageInKbSize = compressimageInKbSize;
        this.compressType = compressType;

    }

    public void StartCompressBySize() {

        try {
            // The total is read once, so the loop does not see entries added to or removed from
            // the list after this point.
            compressimageSize = Photo_MenuScreen.ImagePath.size();

            compressDialog = new Photo_CompressProgressDialog(mactivity);
            for (int i = 0; i < compressimageSize; i++) {
                Log.e("TAG", "StartCompressBySize: " + Photo_MenuScreen.ImagePath.get(i));
            }
            // The dialog opens before the worker starts, so the first updatetext call already
            // finds its views.
            compressDialog.CompressDialog(filecopycount, compressimageSize, false);

            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    filecopycount = 0;
                    if (thread != null) {
                        if (thread.isAlive()) {
                            thread.stop();
                        }
                    }
                }
            };


            thread = new Thread() {

                @Override
                public void run() {
                    super.run();

                        // The KB target is stored in the shared settings and parsed back with
                        // Integer.parseInt for each file. A non-numeric string throws, and the
                        // catch below then records that file as an error and goes on.
                        Photo_SettingUtility.getInstance(mactivity).setSizeInKb(compressimageInKbSize);
                        // Each iteration has its own try, so a failing file is recorded and the
                        // loop moves on to the next one.
                        for (index = 0; index < compressimageSize; index++) try {

                            if (Photo_CompressProgressDialog.IsCancel) {
                                break;
                            } else {
                                File filestatus = new File(Photo_MenuScreen.ImagePath.get(index));
                                // Integer division rounds down, so a 1535-byte file counts as 1 KB
                                // and a 900-byte file as 0 KB.
                                long length = filestatus.length() / 1024; // Size in KB

                                // Only files strictly larger than the skip threshold are
                                // compressed. With skipphoto 0, a 900-byte file gives 0, which is
                                // not greater than 0, so it is listed as skipped.
                                if (length > Photo_SettingUtility.getInstance(mactivity).getSkipphoto()) {

                                    if (compressType == 1) {

                                        path = compressImageBySize.compressImageBySize(mactivity,
                                                new File(Photo_MenuScreen.ImagePath.get(index)), 0, 100,
                                                Integer.parseInt(Photo_SettingUtility.getInstance(mactivity).getSizeInKb()),
                                                new File(Photo_MenuScreen.ImagePath.get(index)).getName());
                                    } else {

                                        path = compressImageBySize.compressImageBySize(mactivity,
                                                new File(Photo_MenuScreen.ImagePath.get(index)), -1,
                                                Integer.parseInt(Photo_SettingUtility.getInstance(mactivity).getQualiotyPercentage()),
                                                Integer.parseInt(Photo_SettingUtility.getInstance(mactivity).getSizeInKb()),
                                                new File(Photo_MenuScreen.ImagePath.get(index)).getName());
                                    }

                                    filecopycount++;
                                    File sourceFile = new File(Photo_MenuScreen.ImagePath.get(index));
                                    BitmapFactory.Options options = new BitmapFactory.Options();

                                    // Decode the image file
                                    Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
                                    // Progress after each file; for example, 3 of 4 shows 75%.
                                    Photo_CompressProgressDialog.updatetext(compressimageSize, filecopycount, false);
                                    // Width and height come from decoding the source file in full.
                                    // Status 1 marks a compressed file. A file that could not be
                                    // decoded or compressed (path null) throws here, before the
                                    // original is deleted.
                                    AddResultIteam(new File(Photo_MenuScreen.ImagePath.get(index)), "" + bitmap.getWidth(), "" + bitmap.getHeight(), 1);
                                    // The original is deleted only after its result row exists,
                                    // and only when the setting is on.
                                    if (Photo_SettingUtility.getInstance(mactivity).isDeleteOrignalPhoto())
                                        Photo_FolderUtility.DeleteFiles(Photo_MenuScreen.ImagePath.get(index), mactivity);
                                } else {

                                    filecopycount++;

                                    File sourceFile = new File(Photo_MenuScreen.ImagePath.get(index));
                                    BitmapFactory.Options options = new BitmapFactory.Options();

                                    // Decode the image file
                                    Bitmap bitmap = BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), options);
                                    Photo_CompressProgressDialog.updatetext(compressimageSize, filecopycount, false);
                                    // Status 2 marks a skipped file; its row keeps the source path
                                    // and shows the source size and dimensions.
                                    AddResultIteam(new File(Photo_MenuScreen.ImagePath.get(index)), "" + bitmap.getWidth(), "" + bitmap.getHeight(), 2);
                                }

                            }

                        } catch (Exception e) {
                            Log.e("abcd", "" + e);
                            // The failed file counts toward progress and is kept as an error row.
                            filecopycount = index + 1;
                            Photo_CompressProgressDialog.updatetext(compressimageSize, filecopycount, false);
                            AddResultIteam(new File(Photo_MenuScreen.ImagePath.get(index)), "0", "0", 3);
                        }
                }
            };
        } catch (Exception e) {
            Log.e("abcde", "" + e);
        }
        thread.start();

    }

    /**
     * Builds one result row and appends it to the shared list. Status 1 means compressed, 2
     * skipped and 3 error. The return value is the shared list itself.
     */
    public ArrayList<Photo_CompressResult> AddResultIteam(File file, String width, String height, int status) {


        final Photo_CompressResult compressResult = new Photo_CompressResult();
        // Every row carries the skip message with the current threshold, whatever its status.
        compressResult.setSelectionSkipPhotoSize("The size of photo is less then " + Photo_SettingUtility.getInstance(mactivity).getSkipphoto() + "K");
        compressResult.setStatus(status);
        if (status == 1) {

            // For a compressed file the size reads "original → compressed", with the second size
            // taken from the path field.
            compressResult.setSize(Photo_FolderUtility.FileSize(file.length(), mactivity) + " \u2192 " + Photo_FolderUtility.FileSize((new File(path).length()), mactivity));
            compressResult.setImahePath(path);

        } else {

            compressResult.setImahePath("" + file.getPath());
            compressResult.setSize(Photo_FolderUtility.FileSize(file.length(), mactivity) + " " + width + "x" + height);

        }
        System.out.println("compressResult==" + compressResult);
        compressResultList.add(compressResult);

        return compressResultList;
    }

}
