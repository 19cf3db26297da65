/*
 * Holds the compression options for the whole process, reached through getInstance. The first call
 * creates the single instance and sets the static save folder from Photo_FolderUtility. Handlers
 * and screens read and write the same object, so a value set by one, such as setSizeInKb in the
 * compress handler, is what the next reader sees. Quality and KB size are stored as strings, and
 * callers parse them.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

import android.content.Context;
import android.util.Log;

import com.telvizo.imageconverterpngtojpg.utility.Photo_FolderUtility;

public class Photo_SettingUtility {
    /**
     * Created on the first getInstance call and then reused.
     */
    public static Photo_SettingUtility settingUtility;
    /**
     * Static, so setSaveImageFolderPath on the instance changes the value that every caller reads.
     */
    public static String saveImageFolderPath;
    public boolean IsDeleteOrignalPhoto = false;
    public boolean IsmainRation = true;
    /**
     * Null until set; the compress handler parses it per file when compressType is not 1, and a
     * parse failure marks that file as an error.
     */
    public String qualiotyPercentage;
    public String sizeInKb;
    public String resultPhotoFormate = "JPEG";
    /**
     * Threshold in KB; the compress handler compresses only files whose whole-KB size is strictly
     * greater.
     */
    public int skipphoto = 0;
    public float ImageWidth;
    public float ImageHeight;

    public boolean isDeleteOrignalPhoto() {
        return IsDeleteOrignalPhoto;
    }

    public String getSaveImageFolderPath() {
        return saveImageFolderPath;
    }

    public String getResultPhotoFormate() {
        return resultPhotoFormate;
    }

    public int getSkipphoto() {
        return skipphoto;
    }

    public void setDeleteOrignalPhoto(boolean deleteOrignalPhoto) {
        IsDeleteOrignalPhoto = deleteOrignalPhoto;
    }

    public void setSaveImageFolderPath(String saveImageFolderPath) {
        this.saveImageFolderPath = saveImageFolderPath;
    }

    public void setResultPhotoFormate(String resultPhotoFormate) {
        this.resultPhotoFormate = resultPhotoFormate;
    }

    public void setSkipphoto(int skipphoto) {
        this.skipphoto = skipphoto;
    }



    public String getQualiotyPercentage() {
        return qualiotyPercentage;
    }

    public String getSizeInKb() {
        return sizeInKb;
    }

    public void setQualiotyPercentage(String qualiotyPercentage) {
        this.qualiotyPercentage = qualiotyPercentage;
    }

    public void setSizeInKb(String sizeInKb) {
        this.sizeInKb = sizeInKb;
    }


    public float getImageWidth() {
        return ImageWidth;
    }

    public float getImageHeight() {
        return ImageHeight;
    }

    public void setImageWidth(float imageWidth) {
        ImageWidth = imageWidth;
    }

    public void setImageHeight(float imageHeight) {
        ImageHeight = imageHeight;
    }

    public boolean isIsmainRation() {
        return IsmainRation;
    }

    public void setIsmainRation(boolean ismainRation) {
        IsmainRation = ismainRation;
    }

    /**
     * The folder path is computed only on the first call, using the context passed then; later
     * contexts are ignored.
     */
    public static Photo_SettingUtility getInstance(Context context) {

        if (settingUtility == null) {
            settingUtility = new Photo_SettingUtility();
            saveImageFolderPath = Photo_FolderUtility.mainfolder(context).getPath();
            Log.e("saveImageFolderPath12", "" + saveImageFolderPath);
        }
        return settingUtility;
    }
}
