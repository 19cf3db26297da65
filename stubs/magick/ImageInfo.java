/* Stand-in for android-magick (ImageMagick for Android), which no registry serves: called members only. It decodes, scales and encodes through android.graphics; it writes jpg/jpeg, png and webp, chosen by the file's extension. */
package magick;

public class ImageInfo {
    private final String fileName;

    public ImageInfo(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }
}
