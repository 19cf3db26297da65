/*
 * Runs one Photo_DeviceImageManager query off the main thread, passing the activity and the
 * OnPhoneImagesObtained listener straight to it. The mode given at construction picks the query.
 * The task's own result is always an empty string, and its pre- and post-execute hooks are empty.
 */
package com.telvizo.imageconverterpngtojpg.utility;

import android.app.Activity;
import android.net.Uri;
import android.os.AsyncTask;

import com.telvizo.imageconverterpngtojpg.photo_allimage.OnPhoneImagesObtained;
import com.telvizo.imageconverterpngtojpg.photo_allimage.Photo_DeviceImageManager;

public class Photo_AllImageAsyncTask extends AsyncTask<Uri, Void, String> {
    Activity mconContext;
    OnPhoneImagesObtained monPhoneImagesObtained;
    Photo_DeviceImageManager deviceImageManager;
    int mode;

    public Photo_AllImageAsyncTask(Activity activity, OnPhoneImagesObtained onPhoneImagesObtained, Photo_DeviceImageManager photo_DeviceImages, int mode) {
        monPhoneImagesObtained = onPhoneImagesObtained;
        mconContext = activity;
        deviceImageManager = photo_DeviceImages;
        this.mode = mode;

    }

    public void onPreExecute() {
    }

    public String doInBackground(Uri... params) {
    // Mode 1 reads the work folder and mode 0 the photo list. Mode 3 and any other value,
    // including 2, call getLargeImageFile. The Uri arguments are ignored.
    if (mode ==1){

        deviceImageManager.getMyWorkfolder(mconContext, monPhoneImagesObtained);
    }
        else if (mode ==0){

            deviceImageManager.getPhotoList(mconContext, monPhoneImagesObtained);
        }
        else if (mode ==3){

            deviceImageManager.getLargeImageFile(mconContext, monPhoneImagesObtained);
        }
        else {
            deviceImageManager.getLargeImageFile(mconContext, monPhoneImagesObtained);

        }
    return "";

    }

    @Override
    public void onPostExecute(String s) {

    }
}
