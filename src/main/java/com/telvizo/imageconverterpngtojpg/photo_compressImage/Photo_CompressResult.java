/*
 * Holds one row of batch output: status, size text, image path and skip message.
 * Photo_CompressImageHandler fills each row and adds it to its static list.
 */
package com.telvizo.imageconverterpngtojpg.photo_compressImage;

public class Photo_CompressResult {
    /**
     * Defaults to 1; the handler sets 1 for compressed, 2 for skipped and 3 for failed files.
     */
    private int status = 1;
    private String size;
    /**
     * The compressed output path for status 1 and the source path otherwise.
     */
    private String imahePath;
    private String selectionSkipPhotoSize;

    public int getStatus() {
        return status;
    }

    public String getSize() {
        return size;
    }

    public String getImahePath() {
        return imahePath;
    }

    public String getSelectionSkipPhotoSize() {
        return selectionSkipPhotoSize;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setImahePath(String imahePath) {
        this.imahePath = imahePath;
    }

    public void setSelectionSkipPhotoSize(String selectionSkipPhotoSize) {
        this.selectionSkipPhotoSize = selectionSkipPhotoSize;
    }
}
