/* Stand-in for android-magick (ImageMagick for Android), which no registry serves: called members only. It decodes, scales and encodes through android.graphics; it writes jpg/jpeg, png and webp, chosen by the file's extension. */
package magick;

public class MagickException extends Exception {
    public MagickException(String message) {
        super(message);
    }
}
